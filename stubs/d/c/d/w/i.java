package d.c.d.w;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/** Stand-in for the storage task scheduler: c runs the requests off the main thread. */
public class i {
    public static final i a_4 = new i();
    public static final Executor c = Executors.newCachedThreadPool(runnable -> {
        Thread thread = new Thread(runnable, "storage");
        thread.setDaemon(true);
        return thread;
    });
}
