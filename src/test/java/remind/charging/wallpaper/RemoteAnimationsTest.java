/*
 * Tests downloading animations from Firebase Storage. The system property firebase.storage.dir
 * makes storage read from a temporary folder laid out like the bucket; without the property, the
 * listing fails. Progress dialogs, alerts, toasts and the files left under DynamicAnimations show
 * the outcome of each download: files missing locally are fetched once, existing ones are kept,
 * and a broken or lost download leaves no file behind.
 */
package remind.charging.wallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.ProgressDialog;

import app.animlist.AnimationDownloadTask;
import app.setup.ReminderDownloader;

import com.google.firebase.storage.ListResult;
import com.google.firebase.storage.StorageReference;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RemoteAnimationsTest {
    @Rule
    public TemporaryFolder bucket = new TemporaryFolder();

    @After
    public void end() {
        // Cleared so that a later test starts without a bucket, as the second test needs.
        System.clearProperty("firebase.storage.dir");
        Host.end();
    }

    private static void write(File file, String text) throws Exception {
        // Files.writeString does not create directories, so the parent folders are made first.
        file.getParentFile().mkdirs();
        Files.writeString(file.toPath(), text);
    }

    /**
     * Counts progress dialogs ever shown; with showing true, only those still on screen. Two
     * finished downloads give 2 for false and 0 for true.
     */
    private static long progressDialogs(boolean showing) {
        return ShadowDialog.getShownDialogs().stream()
                .filter(dialog -> dialog instanceof ProgressDialog && (!showing || dialog.isShowing())).count();
    }

    @Test
    public void missingRemoteFilesAreDownloadedOnce() throws Exception {
        write(new File(bucket.getRoot(), "reminder/a.json"), "remote a");
        write(new File(bucket.getRoot(), "reminder/b.json"), "remote b");
        write(new File(bucket.getRoot(), "charging/c.json"), "remote c");
        File local = new File(Host.startProcess().getExternalFilesDir(null), "DynamicAnimations");
        // Local b.json differs from the remote copy, so keeping "stored b" shows that files
        // already present are not downloaded again.
        write(new File(local, "reminder/b.json"), "stored b");
        System.setProperty("firebase.storage.dir", bucket.getRoot().getPath());

        Host.startMain();
        Host.runUntil(() -> progressDialogs(false) == 2 && progressDialogs(true) == 0);

        assertEquals(0, progressDialogs(true));
        // Exactly two dialogs in total: one progress dialog each for a.json and c.json, and
        // nothing else.
        assertEquals(2, ShadowDialog.getShownDialogs().size());
        assertEquals("remote a", Files.readString(new File(local, "reminder/a.json").toPath()));
        assertEquals("stored b", Files.readString(new File(local, "reminder/b.json").toPath()));
        assertEquals("remote c", Files.readString(new File(local, "charging/c.json").toPath()));
    }

    @Test
    public void lostDownloadAlertsAndFailedLookupToasts() throws Exception {
        MainActivity main = Host.startMain();
        // The listing runs off the main thread; the sleep and the idle let its result reach the
        // main looper before the checks.
        Thread.sleep(300);
        shadowOf(main.getMainLooper()).idle();
        // Without a bucket the listing fails quietly.
        assertNull(ShadowToast.getLatestToast());
        assertNull(ShadowDialog.getLatestDialog());

        write(new File(bucket.getRoot(), "reminder/a.json"), "remote a");
        System.setProperty("firebase.storage.dir", bucket.getRoot().getPath());
        File reminderFolder = new File(main.getExternalFilesDir(null), "DynamicAnimations/reminder");
        // File.delete removes only an empty directory, so this also checks that nothing was stored
        // there. With the folder gone, a.json cannot be saved.
        assertTrue(reminderFolder.delete());
        // The listing includes gone.json, which has no file in the bucket; its lookup fails and
        // shows a toast naming the path.
        new ReminderDownloader(main).onSuccess(new ListResult(List.of(
                new StorageReference("reminder/a.json"), new StorageReference("reminder/gone.json"))));
        Host.runUntil(() -> progressDialogs(false) == 1 && progressDialogs(true) == 0 && ShadowToast.getLatestToast() != null);

        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        // The latest alert is the download failure alert, not a progress dialog.
        assertFalse(alert instanceof ProgressDialog);
        assertEquals("Downloading Disturbed!", shadowOf(alert).getMessage().toString());
        assertEquals(0, progressDialogs(true));
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().contains("reminder/gone.json"));
        assertFalse(new File(reminderFolder, "a.json").exists());
    }

    @Test
    public void droppedDownloadKeepsNoPartAndAlerts() throws Exception {
        MainActivity main = Host.startMain();
        // Port 0 takes a free port; the server listens only on loopback.
        ServerSocket server = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        new Thread(() -> {
            // Each request gets the first chunk of a longer answer, then the connection drops.
            try (server) {
                while (true) {
                    try (Socket socket = server.accept()) {
                        socket.getInputStream().read(new byte[4096]);
                        // Promises a chunked body but sends only one 5-byte chunk, with no final
                        // zero chunk, and then closes the socket, so the client sees the body cut
                        // short.
                        socket.getOutputStream().write("HTTP/1.1 200 OK\r\nTransfer-Encoding: chunked\r\n\r\n5\r\npart ".getBytes());
                    }
                }
            } catch (IOException closed) {
            }
        }).start();
        String url = "http://" + server.getInetAddress().getHostAddress() + ":" + server.getLocalPort() + "/a.json";
        new AnimationDownloadTask(main, "a.json", "reminder").execute(new String[]{url});
        Host.runUntil(() -> progressDialogs(false) == 1 && progressDialogs(true) == 0);
        // Closing the server makes accept throw, which ends the server thread through its catch.
        server.close();

        // No partial a.json may remain after the cut-short download; the failure alert is shown
        // instead.
        assertFalse(new File(main.getExternalFilesDir(null), "DynamicAnimations/reminder/a.json").exists());
        assertEquals("Downloading Disturbed!", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }
}
