package d.c.d.w;

/**
 * Stand-in for FirebaseStorage, a server that can't be had here: the folder that the system
 * property firebase.storage.dir names stands for the bucket. a() is getInstance, c() the root.
 */
public class b_2 {
    public static b_2 a() {
        return new b_2();
    }

    public h_2 c() {
        return new h_2("");
    }
}
