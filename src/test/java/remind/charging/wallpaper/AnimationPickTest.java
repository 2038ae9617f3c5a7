/*
 * Robolectric tests of how animations are picked. The chooser lists the reminder animations from
 * its folder and returns result code 3 with the picked name in the "anim" extra. Custom picks go
 * through CustomActivity under request code 5, and the chooser forwards them. Pickers stop
 * listening for local broadcasts once destroyed. A charging row broadcasts its name when tapped.
 * Each test first starts MainActivity through Host and copies the splash.json asset into
 * DynamicAnimations subfolders; after each test, Host.end tears everything down.
 */
package remind.charging.wallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.view.ViewGroup;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.animlist.AnimationAdapter;
import app.animlist.AnimationItem;

import com.airbnb.lottie.LottieAnimationView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import remind.charging.wallpaper.ui.Reminders.chooseanim;

@RunWith(RobolectricTestRunner.class)
public class AnimationPickTest {
    /**
     * Set by openChooser or by the test itself; store reads this activity's external files dir, so
     * it must be set before store is called.
     */
    private MainActivity main;

    @After
    public void end() {
        // Destroys every activity this test started and resets the process and MainActivity
        // statics, so the next test starts fresh.
        Host.end();
    }

    /** Stores a copy of the splash animation as DynamicAnimations/name. */
    private void store(String name) throws Exception {
        // The target folder must already exist; MainActivity creates charging, reminder and custom
        // on start. Files.copy throws if the target file already exists, so each name may be
        // stored only once per test.
        try (InputStream in = main.getAssets().open("splash.json")) {
            Files.copy(in, new File(main.getExternalFilesDir(null), "DynamicAnimations/" + name).toPath());
        }
    }

    private static LottieAnimationView row(RecyclerView list, int position) throws Exception {
        // Lottie loads a composition asynchronously, so the row is polled until it exists and has
        // its composition. If that never happens, runUntil gives up after its limit and the click
        // or cast that follows fails.
        Host.runUntil(() -> list.getChildCount() > position
                && ((LottieAnimationView) list.getChildAt(position)).getComposition() != null);
        return (LottieAnimationView) list.getChildAt(position);
    }

    private chooseanim openChooser() throws Exception {
        main = Host.startMain();
        store("reminder/x.json");
        store("reminder/y.json");
        // A file that is not JSON; the item count of 2 asserted below shows that the chooser
        // leaves it out.
        Files.writeString(new File(main.getExternalFilesDir(null), "DynamicAnimations/reminder/notes.txt").toPath(), "");
        return (chooseanim) Host.start(new Intent(main, chooseanim.class));
    }

    @Test
    public void reminderPickReturnsResult3WithTheFileName() throws Exception {
        chooseanim chooser = openChooser();
        RecyclerView list = chooser.findViewById(R.id.recyclerview0);
        assertEquals(3, ((GridLayoutManager) list.getLayoutManager()).getSpanCount());
        // Compared as sets because the order of the folder listing is not fixed.
        assertEquals(Set.of("x.json", "y.json"), Set.of(chooser.animations.get(0).name, chooser.animations.get(1).name));
        assertEquals(2, list.getAdapter().getItemCount());

        row(list, 1).performClick();
        // Idling the main looper runs the work the click posted, so the finish and the result are
        // in place before they are checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(chooser.isFinishing());
        assertEquals(3, shadowOf(chooser).getResultCode());
        assertEquals(chooser.animations.get(1).name, shadowOf(chooser).getResultIntent().getStringExtra("anim"));
    }

    @Test
    public void customPickComesBackThroughTheChooser() throws Exception {
        chooseanim chooser = openChooser();
        // Stored after the chooser is open; CustomActivity, started below, still lists z.json in
        // its rows.
        store("custom/z.json");
        chooser.customButton.performClick();
        ShadowActivity.IntentForResult request = shadowOf(chooser).getNextStartedActivityForResult();
        assertEquals(5, request.requestCode);

        CustomActivity custom = (CustomActivity) Host.start(request.intent);
        // Backing out returns code 5 without a name, and the chooser must stay open when it
        // receives that result.
        custom.onBackPressed();
        assertEquals(5, shadowOf(custom).getResultCode());
        assertNull(shadowOf(custom).getResultIntent().getStringExtra("anim"));
        // Hands the custom result to the chooser as the system would deliver it after
        // CustomActivity closes.
        shadowOf(chooser).receiveResult(request.intent, 5, shadowOf(custom).getResultIntent());
        assertFalse(chooser.isFinishing());

        custom = (CustomActivity) Host.start(request.intent);
        row(custom.findViewById(R.id.recyclerview2), 0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(custom.isFinishing());
        assertEquals(5, shadowOf(custom).getResultCode());
        assertEquals("z.json", shadowOf(custom).getResultIntent().getStringExtra("anim"));
        // This time the result carries z.json, so the chooser finishes and re-sends the name under
        // its own code 3.
        shadowOf(chooser).receiveResult(request.intent, 5, shadowOf(custom).getResultIntent());
        assertTrue(chooser.isFinishing());
        assertEquals(3, shadowOf(chooser).getResultCode());
        assertEquals("z.json", shadowOf(chooser).getResultIntent().getStringExtra("anim"));
    }

    @Test
    public void closedPickersStopListening() throws Exception {
        openChooser();
        Host.start(new Intent(main, CustomActivity.class));
        Host.end();
        // LocalBroadcastManager.sendBroadcast returns false when no receiver matches, so false for
        // both actions shows that both pickers unregistered when destroyed.
        assertFalse(LocalBroadcastManager.getInstance(main).sendBroadcast(new Intent("chooseanim")));
        assertFalse(LocalBroadcastManager.getInstance(main).sendBroadcast(new Intent("customactivity")));
    }

    @Test
    public void chargingRowsLoadFromTheirFolderAndBroadcastATap() throws Exception {
        main = Host.startMain();
        store("charging/c.json");
        RecyclerView list = new RecyclerView(main);
        list.setLayoutManager(new LinearLayoutManager(main));
        // The adapter is built directly. gone.json has no file in the charging folder, so its row
        // cannot load.
        list.setAdapter(new AnimationAdapter(main, List.of(new AnimationItem("c.json"), new AnimationItem("gone.json")), "charging"));
        main.addContentView(list, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        List<String> picked = new ArrayList<>();
        // Listens for the action "charging", the same string passed to the adapter, and records
        // each "anim" extra it receives.
        LocalBroadcastManager.getInstance(main).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                picked.add(intent.getStringExtra("anim"));
            }
        }, new IntentFilter("charging"));

        row(list, 0).performClick();
        // LocalBroadcastManager delivers on the main looper, so the looper is idled before the
        // picked list is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("c.json"), picked);
        // The missing file leaves row 1 without a composition, and an error log names the missing
        // file.
        assertNull(((LottieAnimationView) list.getChildAt(1)).getComposition());
        assertNotNull(ShadowLog.getLogsForTag("error").stream()
                .filter(log -> log.msg.contains("gone.json")).findFirst().orElse(null));
    }
}
