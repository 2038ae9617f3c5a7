package app.setup;

import android.widget.Toast;

/**
 * Shows the failure of a reminder download as a short toast.
 */
public class ReminderFailureToast implements d.c.b.a.k.e_2 {

    public final ReminderDownloader owner;

    public ReminderFailureToast(ReminderDownloader owner) {
        this.owner = owner;
    }

    @Override
    public void d(Exception exc) {
        // The duration argument 0 is the short toast length, and the text is the raw exception
        // string.
        Toast.makeText(owner.activity, exc.toString(), 0).show();
    }
}
