/*
 * Shows a short toast on the downloader's activity when resolving a charging animation's download
 * URL fails.
 */
package app.setup;

import android.widget.Toast;

import com.google.android.gms.tasks.OnFailureListener;

public class ChargingFailureToast implements OnFailureListener {

    public final ChargingDownloader owner;

    public ChargingFailureToast(ChargingDownloader owner) {
        this.owner = owner;
    }

    @Override
    public void onFailure(Exception exc) {
        // The text is the raw exception string.
        Toast.makeText(owner.activity, exc.toString(), Toast.LENGTH_SHORT).show();
    }
}
