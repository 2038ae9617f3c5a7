package d.c.d.w;

import java.util.List;

/** Stand-in for a ListResult of the storage stand-in: b holds the listed items. */
public class e_2 {
    public final List<h_2> b;

    public e_2(List<h_2> b) {
        this.b = b;
    }
}
