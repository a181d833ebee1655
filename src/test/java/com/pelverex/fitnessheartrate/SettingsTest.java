/*
 * Covers saving settings to the default SharedPreferences as one JSON string per section class,
 * keyed by that class name. The first test seeds preferences as an older install would and
 * launches. It then edits values and destroys Main to save them, shuts the service down, and
 * rebuilds Settings and the service to check that the values return. The second test calls
 * Settings.save directly, with the version code lowered for that call.
 */
package com.pelverex.fitnessheartrate;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.pelverex.babymonitor.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.HashSet;

import unnamed.AdSettings;
import unnamed.AppController;
import unnamed.AppVersion;

import static org.junit.Assert.*;

/** Settings kept across restarts. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    /**
     * Key of the Application section's JSON in preferences.
     */
    static final String APP = Application.class.getName();

    static SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(AppHarness.app());
    }

    /** An old per-class key moves at version 172 and a corrupt section keeps its defaults; settings saved on Main.onDestroy come back in a new service. */
    @Test
    public void settingsKeptAcrossRestart() {
        final String versionKey = AppHarness.app().getString(R.string.version_code);
        // The Report value is cut off after its first key, so it cannot be parsed.
        prefs().edit().clear().putInt(versionKey, 172)
                .putString("com.pelverex.fitnessheartrate.tuner.Tuner", "{\"NotificationColor\":2}")
                .putString(Report.class.getName(), "{\"Users\":").commit();
        AppHarness app = new AppHarness();
        app.launch(true);
        // A section stored corrupt keeps its defaults.
        assertEquals(0L, (long) Settings.Report.Users);
        // The legacy key's value moved into Application and the key was removed; the version key
        // now holds 220.
        assertEquals(2L, (long) Settings.Application.NotificationColor);
        assertFalse(prefs().contains("com.pelverex.fitnessheartrate.tuner.Tuner"));
        assertEquals(220, prefs().getInt(versionKey, 0));

        app.enter("parent@example.org");
        Settings.Application.Email = "parent@example.org";
        Settings.Application.Password = "secret12";
        Settings.Application.DisplaySkip = 7L;
        Settings.Report.Users = 1L;
        app.controller.pause().stop().destroy();
        String stored = prefs().getString(APP, "");
        assertTrue(stored.contains("\"Email\""));
        // The Email key is written, but the email and password do not appear as plain text.
        assertFalse(stored.contains("parent@example.org") || stored.contains("secret12"));

        AppController.shutdown();
        // Waits up to 5000 ms for the service to reach Finalized before reloading.
        assertTrue(AppHarness.idleUntil(() -> AppController.serviceStatus.status == ServiceStatus.Finalized, 5000));
        // Clearing the flag makes ensureInitialized reload, as a fresh process would.
        Settings.initialized = false;
        Settings.ensureInitialized();
        Robolectric.buildService(ServiceProcess.class).create();
        AppHarness.idle(100);
        assertEquals("parent@example.org", Settings.Application.Email);
        assertEquals("secret12", Settings.Application.Password);
        assertEquals(7L, (long) Settings.Application.DisplaySkip);
        assertEquals(2L, (long) Settings.Application.NotificationColor);
        assertEquals(1L, (long) Settings.Report.Users);
    }

    /** Only the @Stored statics are saved, each under its class name, without fields above the version. */
    @Test
    public void saveKeepsStoredSectionsWithinVersion() {
        System.loadLibrary("native");
        Settings.ensureInitialized();
        prefs().edit().clear().commit();
        final int version = AppVersion.versionCode;
        // Lowered only for this save and restored right after, so later code sees the real
        // version.
        AppVersion.versionCode = 0xd5;
        Settings.save(AppHarness.app());
        AppVersion.versionCode = version;
        assertEquals(new HashSet<>(Arrays.asList(APP, AdSettings.class.getName(), General.class.getName(),
                Report.class.getName())), prefs().getAll().keySet());
        String json = prefs().getString(APP, "");
        assertTrue(json.contains("\"DisplayPoints\""));
        // DisplayPoints is kept, while DisplaySkip and Threshold, both fields of the Application
        // section, are left out at this version.
        assertFalse(json.contains("DisplaySkip") || json.contains("Threshold"));
    }
}
