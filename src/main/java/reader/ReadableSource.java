/*
 * Closeable source that reads the range described by a DataSpec, with a byte limit per call.
 */
package reader;

import java.io.Closeable;
import java.io.IOException;

public interface ReadableSource extends Closeable {
    @Override
    void close() throws IOException;

    long read(DataSpec dataSpec, long maxBytes);
}
