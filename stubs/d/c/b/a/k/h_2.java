package d.c.b.a.k;

/** Shim: the minified name of com.google.android.gms.tasks.Task, as a type; b0 holds the real one. */
public interface h_2<T> {
}
