/*
 * Shows a short toast on the downloader's activity when resolving a reminder animation's download
 * URL fails.
 */
package app.setup;

import android.widget.Toast;

import com.google.android.gms.tasks.OnFailureListener;

public class ReminderFailureToast implements OnFailureListener {

    public final ReminderDownloader owner;

    public ReminderFailureToast(ReminderDownloader owner) {
        this.owner = owner;
    }

    @Override
    public void onFailure(Exception exc) {
        // The text is the raw exception string.
        Toast.makeText(owner.activity, exc.toString(), Toast.LENGTH_SHORT).show();
    }
}
