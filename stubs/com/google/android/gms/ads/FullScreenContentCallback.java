/*
 * Empty hooks; subclasses override only the ad events they need.
 */
package com.google.android.gms.ads;

/** Stand-in for the ads SDK's FullScreenContentCallback. */
public abstract class FullScreenContentCallback {
    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError error) {
    }

    public void onAdShowedFullScreenContent() {
    }
}
