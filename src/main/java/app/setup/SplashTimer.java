/*
 * Splash screen countdown whose ticks do nothing. When it finishes, it opens MainActivity after
 * the app's open-ad flow reports that it is done, or at once if the application object is not a
 * MyApplication.
 */
package app.setup;

import android.app.Application;
import android.content.Intent;
import android.os.CountDownTimer;
import android.util.Log;

import remind.charging.wallpaper.MainActivity;
import remind.charging.wallpaper.MyApplication;
import remind.charging.wallpaper.SplashActivity;

public class SplashTimer extends CountDownTimer {
    public final SplashActivity activity;
    @Override
    public void onFinish() {
        Application application = activity.getApplication();
        // Without MyApplication there is no ad manager, so the splash moves on directly instead of
        // waiting.
        if (!(application instanceof MyApplication)) {
            Log.e("SplashActivity", "Failed to cast application to MyApplication.");
            activity.startActivity(new Intent(activity, MainActivity.class));
            return;
        }
        MyApplication myApplication = (MyApplication) application;
        MyApplication.AdCallback callback = new MyApplication.AdCallback() {
            @Override
            public void onAdFlowDone() {
                activity.startActivity(new Intent(activity, MainActivity.class));
            }
        };
        // MainActivity starts only from the callback, so navigation waits until the ad manager
        // calls onAdFlowDone.
        myApplication.adManager.showAdIfReady(activity, callback);
    }

    @Override
    public void onTick(long millisUntilFinished) {
    }
    public SplashTimer(SplashActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }
}
