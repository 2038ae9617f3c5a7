/*
 * Receives the resolved download URL for one reminder animation and starts an
 * AnimationDownloadTask that saves it under the reminder folder, with the owner's activity as the
 * dialog context.
 */
package app.setup;

import android.net.Uri;
import android.widget.Toast;

import app.animlist.AnimationDownloadTask;

import com.google.android.gms.tasks.OnSuccessListener;

public class ReminderDownloadSuccess implements OnSuccessListener<Uri> {
    public final String fileName;
    public final ReminderDownloader owner;

    public ReminderDownloadSuccess(ReminderDownloader owner, String fileName) {
        this.owner = owner;
        this.fileName = fileName;
    }

    @Override
    public void onSuccess(Uri result) {
        String uri = result.toString();
        try {
            // AsyncTask.execute must run on the UI thread, which holds here because the owner
            // registers this listener on the main-thread executor.
            new AnimationDownloadTask(owner.activity, fileName, "reminder").execute(new String[]{uri});
        } catch (Exception e) {
            Toast.makeText(owner.activity, e.toString(), Toast.LENGTH_SHORT).show();
        }
    }
}
