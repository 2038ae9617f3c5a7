/*
 * Dialog button handler that asks the system for all of the app's listed permissions in one
 * request. Request code 123 lets the activity's permission result handler match the answer.
 */
package app.setup;

import android.content.DialogInterface;

import androidx.core.app.ActivityCompat;

import remind.charging.wallpaper.MainActivity;

public class PermissionClickListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;
    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Only runtime permissions in this list bring up a system prompt; the others are settled
        // through the manifest.
        ActivityCompat.requestPermissions(activity.activity,new String[]{
                android.Manifest.permission.SET_WALLPAPER,
                android.Manifest.permission.READ_EXTERNAL_STORAGE,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                android.Manifest.permission.VIBRATE,
                android.Manifest.permission.RECEIVE_BOOT_COMPLETED,
                android.Manifest.permission.READ_PHONE_STATE,
                android.Manifest.permission.BATTERY_STATS,
                android.Manifest.permission.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS,
                android.Manifest.permission.INTERNET,
                android.Manifest.permission.ACCESS_NETWORK_STATE,
                android.Manifest.permission.FOREGROUND_SERVICE,
                android.Manifest.permission.SYSTEM_ALERT_WINDOW,
                android.Manifest.permission.SCHEDULE_EXACT_ALARM,
        },123);
    }

    public PermissionClickListener(MainActivity activity) {
        this.activity = activity;
    }
}
