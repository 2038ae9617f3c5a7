package d.c.b.a.a.w;

import android.app.Activity;
import android.content.Context;

import d.c.b.a.a.f_2;
import d.c.b.a.a.k;
import d.c.b.a.a.l;

/**
 * Stand-in for the ads SDK's AppOpenAd. A load answers that no ad is to be had; an ad that a test
 * hands over reports itself shown, then dismissed, through its full-screen callback.
 */
public class a {
    public k callback;

    public static void b(Context context, String unitId, f_2 request, int orientation, a_2 loadCallback) {
        loadCallback.a(new l("No ad to show."));
    }

    public void c(k callback) {
        this.callback = callback;
    }

    public void d(Activity activity) {
        if (callback != null) {
            callback.e();
            callback.b();
        }
    }

    /** The AppOpenAdLoadCallback: b loaded, a failed to load. */
    public abstract static class a_2 {
        public abstract void b(Object ad);

        public abstract void a(l error);
    }
}
