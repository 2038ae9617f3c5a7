/*
 * Sets up the main screen. It wires the bottom navigation to three top-level destinations, asks
 * for a batch of runtime permissions and for the overlay permission, and creates the
 * DynamicAnimations folder tree. It then starts listing the "reminder/" and "charging/" folders in
 * Firebase Storage, with each result handed to downloader or failure listeners on the main thread.
 * Finally it decides from stored preferences whether to show a rating dialog. The static fields
 * animationsDir, appContext and the launch/rating flags are set here and live for the whole
 * process.
 */
package remind.charging.wallpaper;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.Toast;

import app.setup.ChargingDownloader;
import app.setup.ChargingListFailureListener;
import app.setup.DismissClickListener;
import app.setup.DontShowAgainListener;
import app.setup.PermissionClickListener;
import app.setup.RateAppClickListener;
import app.setup.ReminderDownloader;
import app.setup.ReminderListFailureListener;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.ui.AppBarConfiguration;
import androidx.navigation.ui.NavigationUI;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.ListResult;
import com.google.firebase.storage.StorageReference;

import java.io.File;
import java.util.concurrent.Executor;

public class MainActivity extends AppCompatActivity {
    /**
     * Set in onCreate, so it stays null until MainActivity has created it.
     */
    public static File animationsDir;
    public File subDir;
    public static Context appContext;
    public StorageReference reminderRef;
    public StorageReference chargingRef;
    /**
     * notFirstLaunch becomes true on any launch after the first and, being static, stays true for
     * the process. ratingReady is only read in the code shown.
     */
    public static boolean notFirstLaunch, ratingReady;
    public SharedPreferences prefs;
    /**
     * Starts true. onCreate changes it only when the "dontshowagain" preference is present.
     */
    public static boolean showRatingDialog = true;

    public Activity activity;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Kept in a static field so code without an activity reference, such as the toast in
        // onRequestPermissionsResult, can use it.
        appContext = getApplicationContext();

        activity = MainActivity.this;
        BottomNavigationView navView = findViewById(R.id.nav_view);

        // These three destinations count as top level, so the action bar shows no Up arrow on
        // them.
        AppBarConfiguration.Builder configurationBuilder = new AppBarConfiguration.Builder(
                R.id.navigation_charging, R.id.navigation_reminders, R.id.navigation_lockscreen
        );
        AppBarConfiguration appBarConfiguration = configurationBuilder.build();

        View hostView;
        // requireViewById exists only from API 28 and throws when the id is not found. The older
        // branch does the same check by hand, so both paths fail the same way.
        if (Build.VERSION.SDK_INT >= 28) {
            hostView = requireViewById(R.id.nav_host_fragment);
        } else {
            hostView = findViewById(R.id.nav_host_fragment);
            if (hostView == null) {
                throw new IllegalArgumentException("ID does not reference a View inside this Activity");
            }
        }

        // Walk up from the host view and take the first NavController attached to it or a parent.
        // With no controller found, an exception stops onCreate before any permission or
        // download work runs.
        NavController navController = Navigation.findNavController(hostView);
        if (navController == null) {
            throw new IllegalStateException("Activity " + this + " does not have a NavController set on " + R.id.nav_host_fragment);
        }

        NavigationUI.setupActionBarWithNavController(this, navController, appBarConfiguration);
        NavigationUI.setupWithNavController(navView, navController);



        // checkSelfPermission returns PERMISSION_GRANTED (0) or PERMISSION_DENIED (-1), so the sum
        // of the 13 checks is 0 only when all are granted. For example, two denials give -2 and
        // the request branch runs.
        int permissionCheck = ContextCompat.checkSelfPermission(activity,
                Manifest.permission.SET_WALLPAPER);
        permissionCheck += ContextCompat.checkSelfPermission(activity,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        permissionCheck += ContextCompat.checkSelfPermission(activity,
                Manifest.permission.FOREGROUND_SERVICE);
        permissionCheck += ContextCompat.checkSelfPermission(activity,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        permissionCheck += ContextCompat.checkSelfPermission(activity,
                Manifest.permission.VIBRATE);
        permissionCheck += ContextCompat.checkSelfPermission(activity,
                Manifest.permission.RECEIVE_BOOT_COMPLETED);
        permissionCheck += ContextCompat.checkSelfPermission(activity,
                Manifest.permission.READ_PHONE_STATE);
        permissionCheck += ContextCompat.checkSelfPermission(activity,
                Manifest.permission.BATTERY_STATS);
        permissionCheck += ContextCompat.checkSelfPermission(activity,
                Manifest.permission.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS);
        permissionCheck += ContextCompat.checkSelfPermission(activity,
                Manifest.permission.INTERNET);
        permissionCheck += ContextCompat.checkSelfPermission(activity,
                Manifest.permission.ACCESS_NETWORK_STATE);
        permissionCheck += ContextCompat.checkSelfPermission(activity,
                Manifest.permission.SYSTEM_ALERT_WINDOW);
        permissionCheck += ContextCompat.checkSelfPermission(activity,
                Manifest.permission.SCHEDULE_EXACT_ALARM);


        if (permissionCheck != PackageManager.PERMISSION_GRANTED) {

            // If any one permission would show a rationale, a dialog appears first and its OK
            // button hands over to PermissionClickListener. Otherwise the request is made
            // directly.
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity,
                    Manifest.permission.SET_WALLPAPER) || ActivityCompat.shouldShowRequestPermissionRationale(activity,
                    Manifest.permission.READ_EXTERNAL_STORAGE) || ActivityCompat.shouldShowRequestPermissionRationale(activity,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE) || ActivityCompat.shouldShowRequestPermissionRationale(activity,
                    Manifest.permission.VIBRATE) || ActivityCompat.shouldShowRequestPermissionRationale(activity,
                    Manifest.permission.RECEIVE_BOOT_COMPLETED) || ActivityCompat.shouldShowRequestPermissionRationale(activity,
                    Manifest.permission.READ_PHONE_STATE) || ActivityCompat.shouldShowRequestPermissionRationale(activity,
                    Manifest.permission.BATTERY_STATS) || ActivityCompat.shouldShowRequestPermissionRationale(activity,
                    Manifest.permission.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS) || ActivityCompat.shouldShowRequestPermissionRationale(activity,
                    Manifest.permission.INTERNET) || ActivityCompat.shouldShowRequestPermissionRationale(activity,
                    Manifest.permission.FOREGROUND_SERVICE) || ActivityCompat.shouldShowRequestPermissionRationale(activity,
                    Manifest.permission.SYSTEM_ALERT_WINDOW) || ActivityCompat.shouldShowRequestPermissionRationale(activity,
                    Manifest.permission.ACCESS_NETWORK_STATE) || ActivityCompat.shouldShowRequestPermissionRationale(activity,
                    Manifest.permission.SCHEDULE_EXACT_ALARM)) {
                AlertDialog.Builder dialog = new AlertDialog.Builder(activity);
                dialog.setMessage("Camera, Read Contacts and Write External Storage permissions are required to do the task.");
                dialog.setTitle("Please grant those permissions");
                dialog.setPositiveButton("OK", new PermissionClickListener(this));
                // Cancel has no listener, so it only closes the dialog and no request is made.
                dialog.setNeutralButton("Cancel", null);
                AlertDialog alertDialog = dialog.create();
                alertDialog.show();
            } else {
                // The request is answered asynchronously in onRequestPermissionsResult under code
                // 123, and onCreate carries on without waiting.
                ActivityCompat.requestPermissions(activity,
                        new String[]{Manifest.permission.SET_WALLPAPER,
                                Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.VIBRATE,
                                Manifest.permission.RECEIVE_BOOT_COMPLETED,
                                Manifest.permission.READ_PHONE_STATE,
                                Manifest.permission.BATTERY_STATS,
                                Manifest.permission.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS,
                                Manifest.permission.INTERNET,
                                Manifest.permission.ACCESS_NETWORK_STATE,
                                Manifest.permission.FOREGROUND_SERVICE,
                                Manifest.permission.SYSTEM_ALERT_WINDOW,
                                Manifest.permission.SCHEDULE_EXACT_ALARM},
                        123);
            }
        }
        // The overlay permission is granted on a system settings screen rather than through
        // requestPermissions. Returning from that screen reaches onActivityResult with code 122.
        if (!Settings.canDrawOverlays(this)) {
            startActivityForResult(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + getPackageName())), 122);
        }
        try {
            // mkdir creates only one level, so the parent folder must exist before the three
            // subfolders below. A failed mkdir returns false without throwing, so only thrown
            // exceptions reach the catch.
            animationsDir = new File(getExternalFilesDir(null) + "/DynamicAnimations");
            Log.e("files", animationsDir.toString());
            if (!animationsDir.exists()) {
                animationsDir.mkdir();
            }
            //sub directiories
            subDir = new File(getExternalFilesDir(null) + "/DynamicAnimations/charging");
            if (!subDir.exists()) {
                subDir.mkdir();
            }
            // subDir is reused for each subfolder and ends up holding the custom path.
            subDir = new File(getExternalFilesDir(null) + "/DynamicAnimations/reminder");
            if (!subDir.exists()) {
                subDir.mkdir();
            }
            subDir = new File(getExternalFilesDir(null) + "/DynamicAnimations/custom");
            if (!subDir.exists()) {
                subDir.mkdir();
            }


        } catch (Exception e) {
            Toast.makeText(this, e.getMessage().toString(), Toast.LENGTH_LONG).show();

        }

        // Both references are relative to the default bucket root. listAll on each starts the
        // listing at once, and the two tasks may finish in either order.
        reminderRef = FirebaseStorage.getInstance().getReference().child("reminder/");
        chargingRef = FirebaseStorage.getInstance().getReference().child("charging/");

        Task<ListResult> reminderListTask = reminderRef.listAll();
        // Running the listeners on the main thread lets them touch views and show toasts directly.
        Executor mainExecutor = TaskExecutors.MAIN_THREAD;
        reminderListTask.addOnSuccessListener(mainExecutor, new ReminderDownloader(this));
        reminderListTask.addOnFailureListener(mainExecutor, new ReminderListFailureListener(this));


        Task<ListResult> chargingListTask = chargingRef.listAll();
        chargingListTask.addOnSuccessListener(mainExecutor, new ChargingDownloader(this));
        chargingListTask.addOnFailureListener(mainExecutor, new ChargingListFailureListener(this));

        prefs = getSharedPreferences("MyPrefsFile2",
                MODE_PRIVATE);
        // The default of true makes a missing key count as the first launch. commit writes
        // synchronously, so the flag is stored before onCreate goes on.
        if (prefs.getBoolean("my_first_time", true)) {
            prefs.edit().putBoolean("my_first_time", false).commit();
        } else {
            notFirstLaunch = true;
        }
        // A missing value shows the dialog and "true" hides it. Any other value leaves the static
        // flag as it was.
        String DontShowRatingDialog = prefs.getString("dontshowagain",null);
        if(DontShowRatingDialog==null){
            showRatingDialog=true;
        }else if(DontShowRatingDialog.equals("true")){
            showRatingDialog=false;
        }
        // All three flags must hold. On the very first run notFirstLaunch is still false, so the
        // dialog does not appear.
        if (notFirstLaunch && ratingReady && showRatingDialog) {
            View checkboxLayout = View.inflate(this, R.layout.checkbox, null);
            CheckBox checkBox = checkboxLayout.findViewById(R.id.checkyboxy);
            // The checkbox state is handled by DontShowAgainListener, and the Yes/No buttons below
            // by RateAppClickListener and DismissClickListener.
            checkBox.setOnCheckedChangeListener(new DontShowAgainListener(this));
            checkBox.setText("Don't Show Again!");
            AlertDialog.Builder rateDialog = new AlertDialog.Builder(this);
            rateDialog.setTitle("Rate Us on Play Store");
            rateDialog.setMessage("We would love to know your precious feedback regarding the App.");
            rateDialog.setCancelable(true);
            rateDialog.setView(checkboxLayout);
            rateDialog.setPositiveButton("Yes", new RateAppClickListener(this));
            rateDialog.setNegativeButton("No", new DismissClickListener(this));
            AlertDialog alertDialog = rateDialog.create();
            alertDialog.show();
        }


    }






    @Override
    public void onActivityResult(int requestCode, int
            resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode,
                data);
        // Code 122 is the return from the overlay settings screen started in onCreate.
        if (requestCode == 122) {
            Settings.canDrawOverlays(this);
        }
    }

    @Override
    public void onBackPressed() {
        // The task is moved to the background instead of finishing this activity, so its state is
        // kept.
        moveTaskToBack(true);
    }



    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only code 123, the permission request from onCreate, is handled. Any other code falls
        // through with nothing done.
        switch (requestCode) {
            case 123: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0 && (grantResults[0] + grantResults[1] + grantResults[2]
                        == PackageManager.PERMISSION_GRANTED)) {
                } else {
                    // Reached when the array is empty or any of the first three results, for
                    // SET_WALLPAPER, READ_EXTERNAL_STORAGE and WRITE_EXTERNAL_STORAGE in request
                    // order, is denied. For example, [0, -1, 0] sums to -1.
                    Toast.makeText(appContext, "Permissions denied.", Toast.LENGTH_SHORT)
                            .show();
                }
                return;
            }
        }
    }


}
