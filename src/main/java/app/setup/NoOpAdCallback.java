/*
 * Ad callback that takes no action when the ad flow finishes.
 */
package app.setup;

import remind.charging.wallpaper.MyApplication;

public class NoOpAdCallback implements MyApplication.AdCallback {
    public NoOpAdCallback(MyApplication.AppOpenAdManager manager) {
    }

    @Override
    public void onAdFlowDone() {
    }
}
