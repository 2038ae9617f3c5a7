/*
 * Launches the app through Host for a run time read from start.seconds, then prints the activity
 * shown and its title. It also prints the files in each animation folder and any dialog or toast
 * on screen. The showing dialog's window, or else the activity's, is drawn into a bitmap with
 * native graphics and saved as a PNG.
 */
package remind.charging.wallpaper;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.Arrays;

/**
 * Starts the app in Robolectric as a device would (see README), runs it for start.seconds
 * (default 6), prints what it shows and saves the screen to target/screen.png. Not a test: it runs
 * only when named, with -Dtest=StartApp.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        // Long.getLong reads the system property start.seconds and falls back to 6 when it is
        // unset or not a number.
        Activity shown = Host.launch(Duration.ofSeconds(Long.getLong("start.seconds", 6)));
        // AppCompat activities show their title in the support action bar; others fall back to the
        // window title.
        CharSequence title = shown instanceof AppCompatActivity ? ((AppCompatActivity) shown).getSupportActionBar().getTitle() : shown.getTitle();
        System.out.println("Shown: " + shown.getClass().getName() + ", title: " + title);
        File animations = new File(shown.getExternalFilesDir(null), "DynamicAnimations");
        for (String folder : new String[]{"charging", "reminder", "custom"}) {
            System.out.println("Stored in " + folder + ": " + Arrays.toString(new File(animations, folder).list()));
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            TextView dialogTitle = dialog.findViewById(androidx.appcompat.R.id.alertTitle);
            // AppCompat dialogs hold their title in alertTitle; other dialogs report it through
            // their shadow.
            System.out.println("Dialog: " + (dialogTitle != null ? dialogTitle.getText() : shadowOf(dialog).getTitle()));
        }
        if (ShadowToast.getLatestToast() != null) {
            System.out.println("Toast: " + ShadowToast.getTextOfLatestToast());
        }
        // A dialog showing on top is what the screen shows, so its window is drawn instead of the
        // activity's.
        View screen = (dialog != null && dialog.isShowing() ? dialog.getWindow() : shown.getWindow()).getDecorView();
        // The bitmap takes the decor view's laid-out size; GraphicsMode NATIVE makes the draw
        // produce real pixels.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // Relative to the working directory; FileOutputStream fails if the target folder does not
        // exist.
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen saved to target/screen.png");
    }
}
