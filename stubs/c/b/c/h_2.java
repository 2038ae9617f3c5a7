package c.b.c;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

/**
 * Shim: the minified name of androidx.appcompat.app.AlertDialog. Nested {@code a} is its Builder,
 * whose field {@code a} holds the builder's params ({@code b}), and {@code a()} is create().
 */
public class h_2 {
    public final AlertDialog dialog;

    public h_2(AlertDialog dialog) {
        this.dialog = dialog;
    }

    public void show() {
        dialog.show();
    }

    public static class a {
        public final Context context;
        public final b a = new b();

        public a(Context context) {
            this.context = context;
        }

        public h_2 a() {
            return new h_2(new AlertDialog.Builder(context).setTitle(a.d).setMessage(a.f)
                    .setPositiveButton(a.g, a.h).setNegativeButton(a.i, a.j).setNeutralButton(a.k, a.l)
                    .setCancelable(a.m).setView(a.q).create());
        }
    }

    /** The builder's AlertParams: title, message, the three buttons, cancelable and a view. */
    public static class b {
        public CharSequence d, f, g, i, k;
        public DialogInterface.OnClickListener h, j, l;
        public boolean m = true;
        public View q;
    }
}
