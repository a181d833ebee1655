package com.pelverex.fitnessheartrate;

import com.pelverex.babymonitor.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import unnamed.AnalyticsReporter;
import unnamed.Database;
import unnamed.DeviceId;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Settings sync between the devices of one account. */
@RunWith(RobolectricTestRunner.class)
public class SyncTest {

    static Object recordType(String base) {
        Object record = AppHarness.read(base + "data");
        return record == null ? null : ((Map<?, ?>) record).get("type");
    }

    /** This device's change reaches the account's node; the other device's Threshold reaches the analysis. */
    @Test
    public void thresholdFromOtherDeviceReachesAnalysis() {
        AppHarness app = new AppHarness();
        Main main = app.launch(true);
        app.enter("child@example.org");
        shadowOf(main).clickMenuItem(R.id.switch_device);
        main.findViewById(R.id.stop_button).performClick();
        final String base = AnalyticsReporter.getBasePath();
        Map<?, ?> node = (Map<?, ?>) AppHarness.read(base + "Application");
        assertEquals(true, node.get("Listen"));
        assertEquals(Collections.singletonList(DeviceId.id), node.get("Senders"));
        assertTrue(AppHarness.idleUntil(() -> Long.valueOf(0).equals(recordType(base)), 5000));

        // The other device lowers the threshold; the silent microphone (0 dB) now counts as crying.
        HashMap<String, Object> change = new HashMap<>();
        change.put("Threshold", 0);
        Database.update(base + "Application", change);
        assertTrue(AppHarness.idleUntil(() -> Long.valueOf(2).equals(recordType(base)), 5000));
        assertEquals(0.0, Settings.Application.Threshold.Get(), 0);
        assertTrue(Settings.Application.hasChildren());
    }

    /** Values a remote map leaves out come from the defaults, as copies; numbers take the field's type. */
    @Test
    public void missingValuesTakeDefaults() {
        Application application = new Application();
        application.Gain.Set(5L);
        application.Children.add("x");
        HashMap<String, Object> remote = new HashMap<>();
        remote.put("Threshold", 7L);
        ListenerBase.restoreFields(application, remote, false);
        assertEquals(7.0, application.Threshold.Get(), 0);
        assertEquals(2L, (long) application.Gain.Get());
        assertTrue(application.Children.isEmpty());
        application.Children.add("y");
        assertTrue(Application.defaults.Children.isEmpty());
    }
}
