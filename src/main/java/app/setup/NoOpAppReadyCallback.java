package app.setup;

import remind.charging.wallpaper.MyApplication;

/**
 * Ad callback that does nothing once the ad flow has finished.
 */
public class NoOpAppReadyCallback implements MyApplication.AdCallback {
    public NoOpAppReadyCallback(MyApplication.AppOpenAdManager manager) {
    }

    @Override
    public void onAdFlowDone() {
    }
}
