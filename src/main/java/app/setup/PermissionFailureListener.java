package app.setup;

import remind.charging.wallpaper.MainActivity;

/**
 * Failure listener that ignores every failure, so errors never reach the user.
 */
public class PermissionFailureListener implements d.c.b.a.k.e_2 {
    public PermissionFailureListener(MainActivity activity) {
    }


    /**
     * Left empty on purpose, which means the failure is dropped silently.
     */
    @Override
    public void d(Exception exc) {
    }
}
