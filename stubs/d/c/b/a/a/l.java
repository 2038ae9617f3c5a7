package d.c.b.a.a;

/** Stand-in for the ads SDK's LoadAdError. */
public class l extends a {
    public l(String b) {
        super(b);
    }
}
