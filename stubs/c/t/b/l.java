package c.t.b;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.recyclerview.widget.DividerItemDecoration;

/** Shim: the minified name of androidx.recyclerview.widget.DividerItemDecoration. */
public class l extends DividerItemDecoration {
    public l(Context context, int orientation) {
        super(context, orientation);
    }

    public void g(Drawable drawable) {
        setDrawable(drawable);
    }
}
