package app.setup;

import android.net.Uri;
import android.widget.Toast;

import app.animlist.AnimationDownloadTask;

/**
 * Runs once a charging file's download URI has been resolved, and starts the file download.
 */
public class ChargingDownloadSuccess implements d.c.b.a.k.f_2 {
    public final String fileName;
    public final ChargingDownloader owner;

    public ChargingDownloadSuccess(ChargingDownloader owner, String fileName) {
        this.owner = owner;
        this.fileName = fileName;
    }

    @Override
    public void c(Object obj) {
        // The result is cast to Uri, so any other result type throws a ClassCastException here.
        String uri = ((Uri) obj).toString();
        try {
            // The category "charging" sends the file into the charging subfolder.
            new AnimationDownloadTask(owner.activity, fileName, "charging").execute(new String[]{uri});
        } catch (Exception e) {
            Toast.makeText(owner.activity, e.toString(), 0).show();
        }
    }
}
