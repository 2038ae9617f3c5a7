package d.c.b.a.a.c0;

import android.app.Activity;
import android.content.Context;

import d.c.b.a.a.f_2;
import d.c.b.a.a.k;
import d.c.b.a.a.l;

/**
 * Stand-in for the ads SDK's InterstitialAd. A load answers that no ad is to be had; an ad that a
 * test hands over reports itself shown, then dismissed, through its full-screen callback.
 */
public class a {
    public k callback;

    public static void b(Context context, String unitId, f_2 request, b_2 loadCallback) {
        loadCallback.a(new l("No ad to show."));
    }

    public void c(k callback) {
        this.callback = callback;
    }

    public void e(Activity activity) {
        if (callback != null) {
            callback.e();
            callback.b();
        }
    }
}
