package d.c.b.a.a;

/** Stand-in for the ads SDK's AdError: b is its message. */
public class a {
    public final String b;

    public a(String b) {
        this.b = b;
    }
}
