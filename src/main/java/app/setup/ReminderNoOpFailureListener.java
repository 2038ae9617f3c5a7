package app.setup;

import remind.charging.wallpaper.MainActivity;

/**
 * Failure listener that drops every error without any action.
 */
public class ReminderNoOpFailureListener implements d.c.b.a.k.e_2 {
    public ReminderNoOpFailureListener(MainActivity activity) {
    }


    /**
     * Empty on purpose, so the failure is ignored.
     */
    @Override
    public void d(Exception exc) {
    }
}
