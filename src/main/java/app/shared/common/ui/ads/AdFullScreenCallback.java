package app.shared.common.ui.ads;

import android.util.Log;

/**
 * Full-screen callback of an interstitial ad, set by the load callback that received the ad.
 */
public class AdFullScreenCallback extends d.c.b.a.a.k {
    public AdFullScreenCallback(d.c.b.a.a.c0.b_2 loadCallback) {
    }

    @Override
    public void b() {
        Log.d("AdFullScreenCallback", "The ad was dismissed.");
    }

    @Override
    public void c(d.c.b.a.a.a error) {
        Log.d("AdFullScreenCallback", "The ad failed to show: " + error.b);
    }

    @Override
    public void e() {
        Log.d("AdFullScreenCallback", "The ad was shown.");
    }
}
