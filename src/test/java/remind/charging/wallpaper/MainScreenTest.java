/*
 * Robolectric tests of MainActivity as started through Host. They cover bottom-navigation tabs,
 * the permission and overlay requests on start, the rationale dialog, the denial toast, and the
 * animation folders. They also cover the rating prompt over several starts within one process.
 * Host.end runs after each test and resets MainActivity's static flags.
 */
package remind.charging.wallpaper;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.provider.Settings;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.navigation.Navigation;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    /**
     * The exact set and order MainActivity requests; assertArrayEquals fails if either changes.
     */
    private static final String[] PERMISSIONS = {Manifest.permission.SET_WALLPAPER,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.VIBRATE, Manifest.permission.RECEIVE_BOOT_COMPLETED,
            Manifest.permission.READ_PHONE_STATE, Manifest.permission.BATTERY_STATS,
            Manifest.permission.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS, Manifest.permission.INTERNET,
            Manifest.permission.ACCESS_NETWORK_STATE, Manifest.permission.FOREGROUND_SERVICE,
            Manifest.permission.SYSTEM_ALERT_WINDOW, Manifest.permission.SCHEDULE_EXACT_ALARM};

    @After
    public void end() {
        Host.end();
    }

    /**
     * Idles the main looper after the click, so work posted by the button's listener has run.
     */
    private static void click(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String title(Dialog dialog) {
        // Reads the title from appcompat's alert title view rather than from a shadow.
        return ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString();
    }

    @Test
    public void tabsMoveTheNavControllerAndTitle() throws Exception {
        MainActivity main = Host.startMain();
        BottomNavigationView navView = main.findViewById(R.id.nav_view);
        // Selecting a tab must move the navigation controller's destination and also update the
        // action bar title.
        navView.setSelectedItemId(R.id.navigation_lockscreen);
        assertEquals(R.id.navigation_lockscreen,
                Navigation.findNavController(main, R.id.nav_host_fragment).getCurrentDestination().getId());
        assertEquals("Lockscreen", main.getSupportActionBar().getTitle().toString());
        assertEquals("Reminders", navView.getMenu().getItem(1).getTitle().toString());
    }

    @Test
    public void missingPermissionsAreAskedWithCode123AndOverlayWith122() throws Exception {
        MainActivity main = Host.startMain();
        // With nothing granted, a start requests all 13 permissions under code 123. It then opens
        // the overlay settings for this package, for a result, under code 122.
        ShadowActivity.PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
        assertEquals(123, request.requestCode);
        assertArrayEquals(PERMISSIONS, request.requestedPermissions);
        ShadowActivity.IntentForResult overlay = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(122, overlay.requestCode);
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, overlay.intent.getAction());
        assertEquals("package:remind.charging.wallpaper", overlay.intent.getDataString());
    }

    @Test
    public void rationaleDialogAsksOnOk() throws Exception {
        // Set before MainActivity starts, because MainActivity decides between asking at once and
        // first showing the rationale dialog during its start.
        shadowOf(Host.startProcess().getPackageManager())
                .setShouldShowRequestPermissionRationale(Manifest.permission.SCHEDULE_EXACT_ALARM, true);
        MainActivity main = Host.startMain();
        // No request is made until the user accepts the dialog; OK then requests under the same
        // code 123.
        assertNull(shadowOf(main).getLastRequestedPermission());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Please grant those permissions", title(dialog));
        click(dialog, DialogInterface.BUTTON_POSITIVE);
        assertEquals(123, shadowOf(main).getLastRequestedPermission().requestCode);
    }

    @Test
    public void onlyADenialShowsTheToast() throws Exception {
        MainActivity main = Host.startMain();
        int granted = PackageManager.PERMISSION_GRANTED;
        // Only grants, even in a results array shorter than the permission list, produce no toast;
        // a single denial does.
        main.onRequestPermissionsResult(123, PERMISSIONS, new int[]{granted, granted, granted});
        assertNull(ShadowToast.getLatestToast());
        main.onRequestPermissionsResult(123, PERMISSIONS, new int[]{granted, PackageManager.PERMISSION_DENIED, granted});
        assertEquals("Permissions denied.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void animationFoldersAreMade() throws Exception {
        MainActivity main = Host.startMain();
        // MainActivity creates all three DynamicAnimations subfolders on start.
        for (String folder : new String[]{"charging", "reminder", "custom"}) {
            assertTrue(folder, new File(main.getExternalFilesDir(null), "DynamicAnimations/" + folder).isDirectory());
        }
    }

    @Test
    public void ratingPromptFromTheSecondStartUntilDontShowAgain() throws Exception {
        // Set by hand before the first start; Host.end resets it after the test.
        MainActivity.ratingReady = true;
        Host.startMain();
        // Host.end is not called between these starts, so they run in one process. The first start
        // shows no prompt; every later start shows it until "Don't Show Again!" is checked.
        assertNull(ShadowDialog.getLatestDialog());

        MainActivity main = Host.startMain();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Rate Us on Play Store", title(dialog));
        // The negative button only closes the dialog.
        click(dialog, DialogInterface.BUTTON_NEGATIVE);
        assertFalse(dialog.isShowing());

        main = Host.startMain();
        dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        click(dialog, DialogInterface.BUTTON_POSITIVE);
        Intent store = shadowOf(main.getApplication()).getNextStartedActivity();
        // Skips other activities started by these starts, such as the overlay settings, until the
        // store view intent is found.
        while (!Intent.ACTION_VIEW.equals(store.getAction())) {
            store = shadowOf(main.getApplication()).getNextStartedActivity();
        }
        assertEquals("https://play.google.com/store/apps/details?id=remind.charging.wallpaper", store.getDataString());

        main = Host.startMain();
        dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        CheckBox box = dialog.findViewById(R.id.checkyboxy);
        assertEquals("Don't Show Again!", box.getText().toString());
        box.setChecked(true);
        // Checking the box saves the string "true" under dontshowagain in MainActivity's
        // preferences.
        assertEquals("true", main.prefs.getString("dontshowagain", null));

        // Clears the latest dialog, so a null below means the fifth start showed none.
        ShadowDialog.reset();
        Host.startMain();
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void backMovesTheTaskBack() throws Exception {
        MainActivity main = Host.startMain();
        // Back must not finish MainActivity.
        main.onBackPressed();
        assertFalse(main.isFinishing());
    }
}
