/*
 * Launches the app from its launcher intent for two seconds and checks that it ends on
 * MainActivity with the Charging tab selected and "Charging" as the action bar title.
 */
package remind.charging.wallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    @After
    public void end() {
        Host.end();
    }

    @Test
    public void launcherShowsSplashThenMainOnChargingTab() throws Exception {
        // Host.launch starts the splash, then every activity of this app that it asks for, and
        // returns the last one started.
        Activity shown = Host.launch(Duration.ofSeconds(2));
        assertTrue(shown instanceof MainActivity);
        BottomNavigationView navView = shown.findViewById(R.id.nav_view);
        assertEquals(R.id.navigation_charging, navView.getSelectedItemId());
        assertEquals("Charging", ((MainActivity) shown).getSupportActionBar().getTitle().toString());
    }
}
