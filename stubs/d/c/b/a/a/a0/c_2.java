package d.c.b.a.a.a0;

/** Stand-in for the ads SDK's OnInitializationCompleteListener. */
public interface c_2 {
    void a(b_2 status);
}
