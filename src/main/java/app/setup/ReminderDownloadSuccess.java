package app.setup;

import android.net.Uri;
import android.widget.Toast;

import app.animlist.AnimationDownloadTask;

/**
 * Runs once a reminder file's download URI has been resolved, and starts the actual file download.
 */
public class ReminderDownloadSuccess implements d.c.b.a.k.f_2 {
    public final String fileName;
    public final ReminderDownloader owner;

    public ReminderDownloadSuccess(ReminderDownloader owner, String fileName) {
        this.owner = owner;
        this.fileName = fileName;
    }

    @Override
    public void c(Object obj) {
        // The result is cast to Uri, so a result of any other type throws a ClassCastException
        // here.
        String uri = ((Uri) obj).toString();
        try {
            // The category "reminder" is what makes the task write into the reminder subfolder.
            new AnimationDownloadTask(owner.activity, fileName, "reminder").execute(new String[]{uri});
        } catch (Exception e) {
            Toast.makeText(owner.activity, e.toString(), 0).show();
        }
    }
}
