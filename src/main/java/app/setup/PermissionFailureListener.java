package app.setup;

import com.google.android.gms.tasks.OnFailureListener;

import remind.charging.wallpaper.MainActivity;

/**
 * Failure listener that ignores every failure, so errors never reach the user.
 */
public class PermissionFailureListener implements OnFailureListener {
    public PermissionFailureListener(MainActivity activity) {
    }


    /**
     * Left empty on purpose, which means the failure is dropped silently.
     */
    @Override
    public void onFailure(Exception exc) {
    }
}
