package d.c.b.a.a;

/** Stand-in for the ads SDK's FullScreenContentCallback: b dismissed, c failed to show, e shown. */
public abstract class k {
    public void b() {
    }

    public void c(a error) {
    }

    public void e() {
    }
}
