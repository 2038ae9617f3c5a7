package d.c.b.a.a;

/** Stand-in for the ads SDK's AdRequest; nested a is its Builder. */
public class f_2 {
    public f_2(a builder) {
    }

    public static class a {
    }
}
