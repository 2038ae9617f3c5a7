/*
 * Opens the app's store page, built from its own package name, through an ACTION_VIEW intent, then
 * cancels the dialog.
 */
package app.setup;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import remind.charging.wallpaper.MainActivity;

public class RateAppClickListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;

    public RateAppClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // startActivity throws ActivityNotFoundException if nothing on the device can open the
        // link.
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + activity.getPackageName())));
        dialogInterface.cancel();
    }
}
