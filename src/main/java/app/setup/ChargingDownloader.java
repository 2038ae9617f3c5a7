package app.setup;

import d.c.b.a.k.b0;

import java.io.File;
import java.util.Objects;
import java.util.concurrent.Executor;

import remind.charging.wallpaper.MainActivity;

/**
 * For each remote charging file that is missing on the device, resolves its download URL and
 * fetches it.
 */
public class ChargingDownloader implements d.c.b.a.k.f_2 {
    public final MainActivity activity;

    public ChargingDownloader(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void c(Object obj) {
        for (d.c.d.w.h_2 item : ((d.c.d.w.e_2) obj).b) {
            // The item's e() gives the file name used both for the local path and for the child
            // reference.
            String fileName = item.e();
            // Only fetch animations that are not stored locally yet
            if (!new File(activity.getExternalFilesDir(null) + "/DynamicAnimations/charging/" + fileName).exists()) {
                d.c.d.w.h_2 childRef = activity.chargingRef.c(fileName);
                d.c.b.a.k.i completionSource = new d.c.b.a.k.i();
                d.c.d.w.i scheduler = d.c.d.w.i.a_4;
                d.c.d.w.i sameScheduler = d.c.d.w.i.a_4;
                d.c.d.w.d_2 urlRequest = new d.c.d.w.d_2(childRef, completionSource);
                // The URL lookup starts right away, and its outcome arrives through the completion
                // source's task.
                d.c.d.w.i.c.execute(urlRequest);
                b0 task = completionSource.a;
                ChargingDownloadSuccess successListener = new ChargingDownloadSuccess(this, fileName);
                Objects.requireNonNull(task);
                Executor executor = d.c.b.a.k.j.a;
                // Listeners run on this executor, so the toasts and the task start are issued from
                // there.
                task.d(executor, successListener);
                task.c(executor, new ChargingFailureToast(this));
            }
        }
    }
}
