package d.c.b.a.a.a0;

/** Stand-in for the ads SDK's InitializationStatus. */
public class b_2 {
}
