/*
 * Shows an app-open ad each time the process comes to the foreground. The application registers
 * itself for activity callbacks to remember the last started activity. It also observes the
 * process lifecycle, so that ON_START calls onMoveToForeground, which asks AppOpenAdManager to
 * show its ad over that activity. The manager holds at most one ad, starts a new load whenever
 * none is usable or after one is dismissed or fails, and treats an ad older than four hours as
 * unusable. Its isShowing flag is shared with onActivityStarted.
 */
package remind.charging.wallpaper;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import app.setup.NoOpAdCallback;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.Date;

public class MyApplication extends Application implements Application.ActivityLifecycleCallbacks, LifecycleObserver {

    /**
     * Created in onCreate after the observer is added. It is dereferenced only from later
     * lifecycle callbacks.
     */
    public AppOpenAdManager adManager;

    public Activity currentActivity;

    @Override
    public void onCreate() {
        super.onCreate();

        this.registerActivityLifecycleCallbacks(this);

        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus status) {

            }

        });
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
        adManager = new AppOpenAdManager();

    }


    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {

    }


    @Override
    public void onActivityStarted(Activity activity) {
        // While an ad is showing, newly started activities are not recorded, so currentActivity
        // keeps the activity the ad was shown over.
        if (!AppOpenAdManager.isAdShowing(adManager)) {
            currentActivity = activity;
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {

    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {

    }


    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onMoveToForeground() {

        // On the first foreground no ad is loaded yet, so this only starts a load. A later
        // foreground within four hours of loading shows it.
        AppOpenAdManager.showAd(adManager, currentActivity);
    }

    /**
     * For each showAdIfReady call, onAdFlowDone runs once when no ad was available or after the ad
     * is dismissed or fails to show. It does not run when an ad is already showing.
     */
    public interface AdCallback {

        void onAdFlowDone();
    }

    public static class AppOpenAdManager {


        public AppOpenAd appOpenAd = null;
        /**
         * Stays true from the start of a load until it succeeds or fails, and blocks a second
         * concurrent load.
         */
        public boolean isLoadingAd = false;
        public boolean isShowing = false;
        /**
         * Milliseconds since the epoch at the last successful load. It starts at 0, but appOpenAd
         * is null then, so no ad counts as available.
         */
        public long loadTime = 0;


        public static void showAd(AppOpenAdManager manager, Activity activity) {
            manager.showAdIfReady(activity, new NoOpAdCallback(manager));
        }

        public static boolean isAdShowing(AppOpenAdManager manager) {
            return manager.isShowing;
        }

        public final boolean isAdAvailable() {

            // The limit is 1000*60*60*4 = 14,400,000 ms, or four hours. An ad loaded 3 hours ago
            // (10,800,000 ms) is usable, while one loaded 5 hours ago is not.
            boolean dateDifference = (new Date().getTime() - this.loadTime) < (1000 * 60 * 60 * 4);
            return appOpenAd != null && dateDifference;
        }

        public final void showAdIfReady(
                Activity activity,

                AdCallback callback) {
            if (isShowing) {
                Log.d("AppOpenAdManager", "The app open ad is already showing.");
                return;
            }

            if (!isAdAvailable()) {
                Log.d("AppOpenAdManager", "The app open ad is not ready yet.");
                callback.onAdFlowDone();
                // The activity serves as the load context, so the next foreground can find an ad
                // ready.
                loadAd(activity);
                return;
            }

            Log.d("AppOpenAdManager", "Will show ad.");
            appOpenAd.setFullScreenContentCallback(
                    new FullScreenContentCallback() {

                        @Override
                        public void onAdDismissedFullScreenContent() {
                            // Set the reference to null so isAdAvailable() returns false.
                            appOpenAd = null;
                            isShowing = false;
                            Log.d("AppOpenAdManager", "onAdDismissedFullScreenContent.");
                            // Signal that the ad flow is finished.
                            callback.onAdFlowDone();
                            // load the next ad
                            loadAd(activity);

                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError error) {
                            appOpenAd = null;
                            isShowing = false;
                            String adError = String.format("onAdFailedToShowFullScreenContent: %s", error.getMessage());
                            Log.d("AppOpenAdManager", adError);
                            callback.onAdFlowDone();
                            loadAd(activity);

                        }

                        @Override
                        public void onAdShowedFullScreenContent() {

                            Log.d("AppOpenAdManager", "onAdShowedFullScreenContent.");
                        }
                    });
            // The flag is set before show, so activities started while the ad opens are not taken
            // as currentActivity.
            isShowing = true;
            appOpenAd.show(activity);

        }

        public final void loadAd(Context context) {
            // Do not load ad if there is an unused ad or one is already loading.
            if (isLoadingAd || isAdAvailable()) {
                return;
            }

            isLoadingAd = true;
            AdRequest request = new AdRequest.Builder().build();
            AppOpenAd.load(
                    context,

                    "ca-app-pub-0000000000000000/0000000000",

                    request,
                    1,

                    new AppOpenAd.AppOpenAdLoadCallback() {

                        @Override
                        public void onAdLoaded(AppOpenAd loadedAd) {
                            // Storing the ad and clearing isLoadingAd together makes isAdAvailable
                            // true and lets later loadAd calls return early.
                            appOpenAd = loadedAd;
                            isLoadingAd = false;
                            loadTime = (new Date()).getTime();
                            Log.d("AppOpenAdManager", "onAdLoaded.");
                        }

                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {

                            // appOpenAd is left unchanged, and clearing the flag lets the next
                            // loadAd call retry.
                            isLoadingAd = false;
                            String error = String.format("onAdFailedToLoad: %s", loadAdError.getMessage());
                            Log.d("AppOpenAdManager", error);
                        }
                    });
        }



    }
}
