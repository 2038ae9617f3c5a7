package app.setup;

import com.google.android.gms.tasks.OnFailureListener;

import remind.charging.wallpaper.MainActivity;

/**
 * Failure listener of the charging listing; it drops every error without any action.
 */
public class ChargingListFailureListener implements OnFailureListener {
    /**
     * The activity is not kept, because dropping a failure needs nothing from it.
     */
    public ChargingListFailureListener(MainActivity activity) {
    }


    /**
     * Empty on purpose, so the failure is ignored.
     */
    @Override
    public void onFailure(Exception exc) {
    }
}
