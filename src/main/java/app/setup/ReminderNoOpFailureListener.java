package app.setup;

import com.google.android.gms.tasks.OnFailureListener;

import remind.charging.wallpaper.MainActivity;

/**
 * Failure listener that drops every error without any action.
 */
public class ReminderNoOpFailureListener implements OnFailureListener {
    public ReminderNoOpFailureListener(MainActivity activity) {
    }


    /**
     * Empty on purpose, so the failure is ignored.
     */
    @Override
    public void onFailure(Exception exc) {
    }
}
