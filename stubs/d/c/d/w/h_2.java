package d.c.d.w;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Stand-in for a StorageReference: a path in the bucket folder (see b_2). c(child) is child(),
 * e() the name, g() lists the files right under it on the storage scheduler (i.c).
 */
public class h_2 {
    public final String path;

    public h_2(String path) {
        this.path = path.replaceAll("/+", "/").replaceAll("^/|/$", "");
    }

    public h_2 c(String child) {
        return new h_2(path + "/" + child);
    }

    public String e() {
        return path.substring(path.lastIndexOf('/') + 1);
    }

    /** The file or folder this reference names, or null when no bucket folder is set. */
    public File file() {
        String bucket = System.getProperty("firebase.storage.dir");
        return bucket == null ? null : new File(bucket, path);
    }

    public d.c.b.a.k.h_2<e_2> g() {
        d.c.b.a.k.i<e_2> source = new d.c.b.a.k.i<>();
        i.c.execute(() -> {
            File folder = file();
            File[] files = folder == null ? null : folder.listFiles(File::isFile);
            if (files == null) {
                source.source.setException(new IOException("Cannot list " + path + ": no bucket folder"));
                return;
            }
            Arrays.sort(files);
            List<h_2> items = new ArrayList<>();
            for (File item : files) {
                items.add(c(item.getName()));
            }
            source.source.setResult(new e_2(items));
        });
        return source.a;
    }
}
