package app.setup;

import android.net.Uri;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.firebase.storage.ListResult;
import com.google.firebase.storage.StorageReference;

import java.io.File;
import java.util.concurrent.Executor;

import remind.charging.wallpaper.MainActivity;

/**
 * For each remote charging file that is missing on the device, resolves its download URL and
 * fetches it.
 */
public class ChargingDownloader implements OnSuccessListener<ListResult> {
    public final MainActivity activity;

    public ChargingDownloader(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ListResult result) {
        for (StorageReference item : result.getItems()) {
            // The item's name is the file name used both for the local path and for the child
            // reference.
            String fileName = item.getName();
            // Only fetch animations that are not stored locally yet
            if (!new File(activity.getExternalFilesDir(null) + "/DynamicAnimations/charging/" + fileName).exists()) {
                StorageReference childRef = activity.chargingRef.child(fileName);
                // The URL lookup starts right away, and its outcome arrives through the task.
                Task<Uri> task = childRef.getDownloadUrl();
                ChargingDownloadSuccess successListener = new ChargingDownloadSuccess(this, fileName);
                Executor executor = TaskExecutors.MAIN_THREAD;
                // Listeners run on this executor, so the toasts and the task start are issued from
                // there.
                task.addOnSuccessListener(executor, successListener);
                task.addOnFailureListener(executor, new ChargingFailureToast(this));
            }
        }
    }
}
