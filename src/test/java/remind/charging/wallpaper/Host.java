package remind.charging.wallpaper;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.startup.AppInitializer;
import androidx.startup.InitializationProvider;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Does the host's part of a start in Robolectric: creates the startup provider, starts the
 * launcher activity from the manifest's MAIN/LAUNCHER intent, then each activity of this app that
 * the app asks for, while the clock runs.
 */
public final class Host {
    /**
     * Every started activity is kept so that end() can stop and destroy it.
     */
    private static final List<ActivityController<? extends Activity>> controllers = new ArrayList<>();
    /**
     * Reset by end(), so each test gets its own provider setup.
     */
    private static boolean processStarted;

    private Host() {
    }

    /** Starts the app from its launcher and returns the activity started last. */
    public static Activity launch(Duration time) throws Exception {
        MyApplication app = startProcess();
        Activity top = start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        // The loop counts both ends, so a two-second run idles 21 steps of 100 ms, 2.1 s of looper
        // time.
        for (long ms = 0; ms <= time.toMillis(); ms += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Intent next;
            // Drains every start queued in the step. Only this app's activities are started, and
            // others such as a store link are dropped.
            while ((next = shadowOf(app).getNextStartedActivity()) != null) {
                if (next.getComponent() != null && next.getComponent().getPackageName().equals(app.getPackageName())) {
                    top = start(next);
                }
            }
        }
        return top;
    }

    /** Starts MainActivity the way the splash screen does, in a started process. */
    public static MainActivity startMain() throws Exception {
        MyApplication app = startProcess();
        return (MainActivity) start(new Intent(app, MainActivity.class));
    }

    public static MyApplication startProcess() {
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        // A process creates its providers once.
        if (!processStarted) {
            Robolectric.setupContentProvider(InitializationProvider.class, app.getPackageName() + ".androidx-startup");
            processStarted = true;
        }
        return app;
    }

    public static Activity start(Intent intent) throws ClassNotFoundException {
        // The intent must name a component whose class is an Activity, or asSubclass throws.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
        controllers.add(controller);
        // The window manager's part: Robolectric does not mark an added window visible on SDK 35.
        controller.get().getWindow().getDecorView().getViewRootImpl().dispatchAppVisibility(true);
        return controller.get();
    }

    /** Runs the main looper until the condition holds, for at most ten seconds. */
    public static void runUntil(BooleanSupplier condition) throws InterruptedException {
        // 200 rounds of 50 ms make the ten seconds. It returns without error when time runs out,
        // so callers assert afterwards.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            // The real sleep lets background threads make progress between looper runs.
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    /**
     * Ends the process as the system would: every activity is stopped and destroyed, so the
     * process lifecycle moves to the background and forgets this app, and the next start runs the
     * startup anew.
     */
    public static void end() {
        for (ActivityController<? extends Activity> controller : controllers) {
            // Runs the lifecycle in order, pause then stop then destroy, as the system does.
            controller.pause().stop().destroy();
        }
        controllers.clear();
        // Gives the process lifecycle's delayed move to the background time to run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The application object outlives a test, so its observer is dropped before the next start
        // registers it again.
        ProcessLifecycleOwner.get().getLifecycle().removeObserver((MyApplication) RuntimeEnvironment.getApplication());
        // Clearing the singleton makes the next provider setup run the startup initializers again.
        ReflectionHelpers.setStaticField(AppInitializer.class, "sInstance", null);
        processStarted = false;
        // The static flags go back to the values a fresh process starts with, since the tests rely
        // on them.
        MainActivity.notFirstLaunch = false;
        MainActivity.ratingReady = false;
        MainActivity.showRatingDialog = true;
    }
}
