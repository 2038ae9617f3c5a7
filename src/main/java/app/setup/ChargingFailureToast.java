package app.setup;

import android.widget.Toast;

/**
 * Shows the failure of a charging download as a short toast.
 */
public class ChargingFailureToast implements d.c.b.a.k.e_2 {

    public final ChargingDownloader owner;

    public ChargingFailureToast(ChargingDownloader owner) {
        this.owner = owner;
    }

    @Override
    public void d(Exception exc) {
        // The duration 0 is the short toast length, and the text is the raw exception string.
        Toast.makeText(owner.activity, exc.toString(), 0).show();
    }
}
