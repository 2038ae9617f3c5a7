package d.c.b.a.k;

import com.google.android.gms.tasks.Task;

import java.util.concurrent.Executor;

/**
 * Shim: the Task that a TaskCompletionSource hands out; d and c add the success and failure
 * listeners to the real com.google.android.gms.tasks.Task.
 */
public class b0<T> implements h_2<T> {
    public final Task<T> task;

    public b0(Task<T> task) {
        this.task = task;
    }

    public b0<T> d(Executor executor, f_2 listener) {
        task.addOnSuccessListener(executor, listener);
        return this;
    }

    public b0<T> c(Executor executor, e_2 listener) {
        task.addOnFailureListener(executor, listener);
        return this;
    }
}
