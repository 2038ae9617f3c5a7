/*
 * Stores "dontshowagain" as "true" in the activity's preferences when the box is ticked; unticking
 * writes nothing, so the flag stays set.
 */
package app.setup;

import android.widget.CompoundButton;

import remind.charging.wallpaper.MainActivity;

public class DontShowAgainListener implements CompoundButton.OnCheckedChangeListener {
    public final MainActivity activity;

    public DontShowAgainListener(MainActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        if (z) {
            // commit writes to storage right away, before the call returns.
            activity.prefs.edit().putString("dontshowagain", "true").commit();
        }
    }
}
