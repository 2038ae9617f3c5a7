/*
 * Dialog button handler that cancels the dialog its button belongs to.
 */
package app.setup;

import android.content.DialogInterface;

import remind.charging.wallpaper.MainActivity;

public class DismissClickListener implements DialogInterface.OnClickListener {
    public DismissClickListener(MainActivity activity) {
    }


    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
