package c.i.b;

import android.app.Activity;
import android.view.View;

import androidx.core.app.ActivityCompat;

/** Shim: the minified name of androidx.core.app.ActivityCompat. */
public class b_2 {
    public static void d(Activity activity, String[] permissions, int requestCode) {
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }

    public static boolean e(Activity activity, String permission) {
        return ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
    }

    public static class d_2 {
        public static <T extends View> T a(Activity activity, int id) {
            return ActivityCompat.requireViewById(activity, id);
        }
    }
}
