package d.c.b.a.k;

import com.google.android.gms.tasks.OnSuccessListener;

/** Shim: the minified name of com.google.android.gms.tasks.OnSuccessListener; c is onSuccess. */
public interface f_2 extends OnSuccessListener<Object> {
    void c(Object result);

    @Override
    default void onSuccess(Object result) {
        c(result);
    }
}
