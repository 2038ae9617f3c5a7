package d.c.b.a.k;

import com.google.android.gms.tasks.TaskCompletionSource;

/** Shim: the minified name of com.google.android.gms.tasks.TaskCompletionSource; a is its task. */
public class i<T> {
    public final TaskCompletionSource<T> source = new TaskCompletionSource<>();
    public final b0<T> a = new b0<>(source.getTask());
}
