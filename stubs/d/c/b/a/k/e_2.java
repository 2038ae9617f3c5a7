package d.c.b.a.k;

import com.google.android.gms.tasks.OnFailureListener;

/** Shim: the minified name of com.google.android.gms.tasks.OnFailureListener; d is onFailure. */
public interface e_2 extends OnFailureListener {
    void d(Exception exception);

    @Override
    default void onFailure(Exception exception) {
        d(exception);
    }
}
