package app.setup;

import com.google.android.gms.tasks.OnFailureListener;

import remind.charging.wallpaper.MainActivity;

/**
 * Failure listener of the reminder listing; it ignores every failure, so errors never reach the
 * user.
 */
public class ReminderListFailureListener implements OnFailureListener {
    /**
     * The activity argument is not stored, so this listener keeps no reference to it once built.
     */
    public ReminderListFailureListener(MainActivity activity) {
    }


    /**
     * Left empty on purpose, which means the failure is dropped silently.
     */
    @Override
    public void onFailure(Exception exc) {
    }
}
