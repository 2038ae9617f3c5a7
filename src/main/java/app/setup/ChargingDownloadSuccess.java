/*
 * Receives the resolved download URL for one charging animation and starts an
 * AnimationDownloadTask that saves it under the charging folder, with the owner's activity as the
 * dialog context.
 */
package app.setup;

import android.net.Uri;
import android.widget.Toast;

import app.animlist.AnimationDownloadTask;

import com.google.android.gms.tasks.OnSuccessListener;

public class ChargingDownloadSuccess implements OnSuccessListener<Uri> {
    public final String fileName;
    public final ChargingDownloader owner;

    public ChargingDownloadSuccess(ChargingDownloader owner, String fileName) {
        this.owner = owner;
        this.fileName = fileName;
    }

    @Override
    public void onSuccess(Uri result) {
        String uri = result.toString();
        try {
            // AsyncTask.execute must run on the UI thread, which holds here because the owner
            // registers this listener on the main-thread executor.
            new AnimationDownloadTask(owner.activity, fileName, "charging").execute(new String[]{uri});
        } catch (Exception e) {
            Toast.makeText(owner.activity, e.toString(), Toast.LENGTH_SHORT).show();
        }
    }
}
