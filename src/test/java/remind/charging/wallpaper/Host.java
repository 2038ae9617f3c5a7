package remind.charging.wallpaper;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.startup.InitializationProvider;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/**
 * Does the host's part of a start in Robolectric: creates the startup provider, starts the
 * launcher activity from the manifest's MAIN/LAUNCHER intent, then each activity of this app that
 * the app asks for, while the clock runs. Returns the activity started last.
 */
public final class Host {
    private Host() {
    }

    public static Activity launch(Duration time) throws Exception {
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        Robolectric.setupContentProvider(InitializationProvider.class, app.getPackageName() + ".androidx-startup");
        Activity top = start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        for (long ms = 0; ms <= time.toMillis(); ms += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Intent next;
            while ((next = shadowOf(app).getNextStartedActivity()) != null) {
                if (next.getComponent() != null && next.getComponent().getPackageName().equals(app.getPackageName())) {
                    top = start(next);
                }
            }
        }
        return top;
    }

    public static Activity start(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        // The window manager's part: Robolectric does not mark an added window visible on SDK 35.
        activity.getWindow().getDecorView().getViewRootImpl().dispatchAppVisibility(true);
        return activity;
    }
}
