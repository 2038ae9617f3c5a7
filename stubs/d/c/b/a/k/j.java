package d.c.b.a.k;

import com.google.android.gms.tasks.TaskExecutors;

import java.util.concurrent.Executor;

/** Shim: the minified name of com.google.android.gms.tasks.TaskExecutors; a is MAIN_THREAD. */
public class j {
    public static final Executor a = TaskExecutors.MAIN_THREAD;
}
