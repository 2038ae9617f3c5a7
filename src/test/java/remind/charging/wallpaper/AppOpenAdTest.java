/*
 * Tests the app-open ad manager in MyApplication. A fake ad is placed straight into the manager
 * together with a load time set back by a chosen age. The manager's rules are read from its log
 * lines under the tag AppOpenAdManager and from its appOpenAd and isShowing fields. The tests
 * cover showing on coming to the foreground, the expiry of a loaded ad, refusing to show twice,
 * releasing the caller's callback, and the splash timer waiting until the ad is done.
 */
package remind.charging.wallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import app.setup.SplashTimer;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class AppOpenAdTest {
    @After
    public void end() {
        Host.end();
    }

    /** An ad as the ads service would hand one over; it records where it is shown. */
    static class Ad extends AppOpenAd {
        /**
         * Every activity passed to show, in order; the tests use it to count how often and where
         * an ad appeared.
         */
        final List<Activity> shownIn = new ArrayList<>();
        /**
         * When true, show also calls the AppOpenAd's own show, which, judging by the logs in the
         * first test, runs the showed and dismissed callbacks at once. When false, the ad stays up
         * until a test calls its callback.
         */
        final boolean dismissAtOnce;

        Ad(boolean dismissAtOnce) {
            this.dismissAtOnce = dismissAtOnce;
        }

        @Override
        public void show(Activity activity) {
            shownIn.add(activity);
            if (dismissAtOnce) {
                super.show(activity);
            }
        }
    }

    /**
     * Sets loadTime to now minus age in milliseconds. For example, 4*60*60*1000+1000 = 14,401,000
     * makes the ad four hours and one second old, which isAdAvailable rejects; an age of 0 makes
     * it fresh.
     */
    private static Ad hand(MyApplication.AppOpenAdManager manager, Ad ad, long age) {
        manager.appOpenAd = ad;
        manager.loadTime = new Date().getTime() - age;
        return ad;
    }

    private static List<String> logs() {
        return ShadowLog.getLogsForTag("AppOpenAdManager").stream().map(log -> log.msg).collect(Collectors.toList());
    }

    @Test
    public void comingToTheForegroundShowsAReadyAdOnceInTheActivityLastStarted() throws Exception {
        MyApplication app = Host.startProcess();
        Ad ad = hand(app.adManager, new Ad(true), 0);
        MainActivity main = Host.startMain();
        assertEquals(List.of(main), ad.shownIn);
        // After the dismissal the manager drops the ad and starts a new load, which logs the last
        // line.
        assertEquals(List.of("Will show ad.", "onAdShowedFullScreenContent.", "onAdDismissedFullScreenContent.",
                "onAdFailedToLoad: No ad to show."), logs());
        assertNull(app.adManager.appOpenAd);
        assertFalse(app.adManager.isShowing);
    }

    @Test
    public void managerLoadsAndShowsByItsRules() throws Exception {
        MainActivity main = Host.startMain();
        MyApplication.AppOpenAdManager manager = new MyApplication.AppOpenAdManager();
        int[] released = {0};
        MyApplication.AdCallback callback = () -> released[0]++;
        // Clears the logs from starting MainActivity, so only this manager's lines are counted
        // below.
        ShadowLog.clear();

        manager.showAdIfReady(main, callback);
        assertEquals(1, released[0]);
        assertEquals(List.of("The app open ad is not ready yet.", "onAdFailedToLoad: No ad to show."), logs());

        // A load already in progress, and an ad already held, each make loadAd log nothing; the
        // count stays at the two earlier lines.
        manager.isLoadingAd = true;
        manager.loadAd(main);
        manager.isLoadingAd = false;
        Ad ad = hand(manager, new Ad(false), 0);
        manager.loadAd(main);
        assertEquals(2, logs().size());

        hand(manager, ad, 4 * 60 * 60 * 1000 + 1000);
        assertFalse(manager.isAdAvailable());
        hand(manager, ad, 0);
        manager.showAdIfReady(main, callback);
        // A second call while the ad is showing shows nothing more and does not release the
        // callback.
        manager.showAdIfReady(main, callback);
        assertEquals(List.of(main), ad.shownIn);
        assertEquals(1, released[0]);

        // A failure to show releases the callback, clears the ad and the showing flag, and starts
        // a load that logs its failure.
        ad.callback.onAdFailedToShowFullScreenContent(new AdError("busy"));
        assertEquals(2, released[0]);
        assertNull(manager.appOpenAd);
        assertFalse(manager.isShowing);
        assertEquals("onAdFailedToLoad: No ad to show.", logs().get(logs().size() - 1));
    }

    @Test
    public void splashTimerOpensMainOnlyWhenTheAdFlowIsDone() throws Exception {
        MyApplication app = Host.startProcess();
        SplashActivity splash = (SplashActivity) Host.start(new Intent(app, SplashActivity.class));
        // Clears whatever SplashActivity started on its own, so the check below sees only what the
        // timer starts.
        shadowOf(app).clearNextStartedActivities();
        Ad ad = hand(app.adManager, new Ad(false), 0);

        // Finishing the timer shows the ready ad in the splash and holds back MainActivity until
        // the ad is dismissed.
        new SplashTimer(splash, 5000, 1000).onFinish();
        assertEquals(List.of(splash), ad.shownIn);
        assertNull(shadowOf(app).getNextStartedActivity());
        ad.callback.onAdDismissedFullScreenContent();
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
