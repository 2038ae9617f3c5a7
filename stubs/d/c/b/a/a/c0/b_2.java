package d.c.b.a.a.c0;

import d.c.b.a.a.l;

/** Stand-in for the ads SDK's InterstitialAdLoadCallback: a failed to load, b loaded. */
public abstract class b_2 {
    public abstract void a(l error);

    public abstract void b(Object ad);
}
