/*
 * Listens and stops twice as a parent. The first time every report section is enabled but the
 * general Report switch keeps its start value, and nothing may appear under /reports. The second
 * time Report is 1, and a session entry must appear under date, devices and users. A listener on
 * the Analyzer component counts state changes so that each session is finished before the reads.
 */
package com.pelverex.fitnessheartrate;

import android.view.View;

import com.pelverex.babymonitor.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import unnamed.AppController;
import unnamed.Component;
import unnamed.Database;
import unnamed.DeviceId;
import unnamed.StateListener;

import static org.junit.Assert.*;

/** A parent's listening session is reported under /reports, and not at all when Report is 0. */
@RunWith(RobolectricTestRunner.class)
public class ReportTest {

    /**
     * Incremented by the registered Analyzer listener; volatile so the polling test thread sees
     * each increment.
     */
    static volatile int analyzerChanges;

    /** The parent analyzer starts, then stops (and reports) before the service tells of the next change. */
    static void listenAndStop(View button) {
        // A snapshot, so the waits count only this session's two changes: start, then stop.
        final int changes = analyzerChanges;
        button.performClick();
        assertTrue(AppHarness.idleUntil(() -> analyzerChanges == changes + 1, 3000));
        button.performClick();
        assertTrue(AppHarness.idleUntil(() -> analyzerChanges == changes + 2, 3000));
    }

    @Test
    public void parentSessionReported() {
        AppHarness app = new AppHarness();
        Main main = app.launch(true);
        app.enter("parent@example.org");
        AppController.registry.register(Component.Analyzer, (StateListener) c -> analyzerChanges++);
        Settings.Report.Date = Settings.Report.Devices = Settings.Report.Users = 1L;
        Settings.Report.Configuration = Settings.Report.Settings = 1L;
        View button = main.findViewById(R.id.stop_button);
        listenAndStop(button);
        assertNull(AppHarness.read("/reports"));

        Settings.General.Report = 1L;
        // Colour 2 must reappear as led 2 in the reported settings.
        Settings.Application.NotificationColor = 2L;
        listenAndStop(button);
        String uid = Database.authHolder.userId;
        // Takes the first child of /reports/date and its first entry, whose key ends with the user
        // id in parentheses.
        Map<?, ?> date = (Map<?, ?>) ((Map<?, ?>) AppHarness.read("/reports/date")).values().iterator().next();
        Map.Entry<?, ?> entry = date.entrySet().iterator().next();
        assertTrue(((String) entry.getKey()).endsWith(" (" + uid + ")"));
        Map<?, ?> report = (Map<?, ?>) entry.getValue();
        Map<?, ?> settings = (Map<?, ?>) report.get("settings");
        assertEquals("parent", settings.get("device"));
        assertEquals(2L, settings.get("led"));
        assertEquals(uid, ((Map<?, ?>) report.get("configuration")).get("user_id"));
        String device = (String) ((Map<?, ?>) AppHarness.read("/reports/devices")).keySet().iterator().next();
        // The device key ends with a bar, this device's id and a closing parenthesis, and under
        // the user id it holds the same report as the date entry.
        assertTrue(device.endsWith("|" + DeviceId.id + ")"));
        assertEquals(report, ((Map<?, ?>) AppHarness.read("/reports/devices/" + device + "/" + uid)).values().iterator().next());
        assertNotNull(AppHarness.read("/reports/users/" + uid));
    }
}
