/*
 * Writes a debug log line under the tag AdFullScreenCallback for each full-screen event of an
 * interstitial ad: shown, dismissed, or failed to show.
 */
package app.shared.common.ui.ads;

import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * Full-screen callback of an interstitial ad, set by the load callback that received the ad.
 */
public class AdFullScreenCallback extends FullScreenContentCallback {
    public AdFullScreenCallback(InterstitialAdLoadCallback loadCallback) {
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        Log.d("AdFullScreenCallback", "The ad was dismissed.");
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError error) {
        // getMessage returns the text the AdError was built with, so an error made with "busy"
        // logs "The ad failed to show: busy".
        Log.d("AdFullScreenCallback", "The ad failed to show: " + error.getMessage());
    }

    @Override
    public void onAdShowedFullScreenContent() {
        Log.d("AdFullScreenCallback", "The ad was shown.");
    }
}
