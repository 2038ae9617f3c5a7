package d.c.d.w;

import android.net.Uri;

import java.io.File;
import java.io.FileNotFoundException;

/**
 * Stand-in for the storage's download-URL request: completes its source with the item's file://
 * Uri, or with an exception when the item does not exist in the bucket folder.
 */
public class d_2 implements Runnable {
    public final h_2 reference;
    public final d.c.b.a.k.i<Object> source;

    public d_2(h_2 reference, d.c.b.a.k.i<Object> source) {
        this.reference = reference;
        this.source = source;
    }

    @Override
    public void run() {
        File file = reference.file();
        if (file != null && file.isFile()) {
            source.source.setResult(Uri.fromFile(file));
        } else {
            source.source.setException(new FileNotFoundException("Object does not exist at location: " + reference.path));
        }
    }
}
