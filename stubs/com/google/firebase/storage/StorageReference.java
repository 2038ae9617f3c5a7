package com.google.firebase.storage;

import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Stand-in for a StorageReference: a path in the bucket folder (see FirebaseStorage). Listing and
 * download-URL requests run off the main thread and complete a task.
 */
public class StorageReference {
    public static final Executor REQUESTS = Executors.newCachedThreadPool(runnable -> {
        Thread thread = new Thread(runnable, "storage");
        thread.setDaemon(true);
        return thread;
    });

    public final String path;

    public StorageReference(String path) {
        this.path = path.replaceAll("/+", "/").replaceAll("^/|/$", "");
    }

    public StorageReference child(String child) {
        return new StorageReference(path + "/" + child);
    }

    public String getName() {
        return path.substring(path.lastIndexOf('/') + 1);
    }

    /** The file or folder this reference names, or null when no bucket folder is set. */
    public File file() {
        String bucket = System.getProperty("firebase.storage.dir");
        return bucket == null ? null : new File(bucket, path);
    }

    /** Lists the files right under this reference. */
    public Task<ListResult> listAll() {
        TaskCompletionSource<ListResult> source = new TaskCompletionSource<>();
        REQUESTS.execute(() -> {
            File folder = file();
            File[] files = folder == null ? null : folder.listFiles(File::isFile);
            // A missing folder gives an error here, while Firebase lists a path with no objects as
            // empty.
            if (files == null) {
                source.setException(new IOException("Cannot list " + path + ": no bucket folder"));
                return;
            }
            Arrays.sort(files);
            List<StorageReference> items = new ArrayList<>();
            for (File item : files) {
                items.add(child(item.getName()));
            }
            source.setResult(new ListResult(items));
        });
        return source.getTask();
    }

    /** The item's file:// Uri, or an exception when the item does not exist in the bucket folder. */
    public Task<Uri> getDownloadUrl() {
        TaskCompletionSource<Uri> source = new TaskCompletionSource<>();
        REQUESTS.execute(() -> {
            File file = file();
            if (file != null && file.isFile()) {
                source.setResult(Uri.fromFile(file));
            } else {
                // Firebase fails with a StorageException here, not a FileNotFoundException.
                source.setException(new FileNotFoundException("Object does not exist at location: " + path));
            }
        });
        return source.getTask();
    }
}
