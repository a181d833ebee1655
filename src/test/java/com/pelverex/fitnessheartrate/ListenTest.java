/*
 * Presses the listen button twice as parent, switches to the child role and presses twice again.
 * After each press, assertSaved reads the saved Application node and the in-memory settings and
 * expects both to agree with the button's state.
 */
package com.pelverex.fitnessheartrate;

import android.widget.Button;

import com.pelverex.babymonitor.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Map;

import unnamed.AnalyticsReporter;
import unnamed.DeviceId;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The listen button puts this device in its role's list with Listen on, saved, and takes it out again. */
@RunWith(RobolectricTestRunner.class)
public class ListenTest {
    @Test
    public void listenButtonTurnsListeningOnAndOffInEitherRole() {
        AppHarness app = new AppHarness();
        Main main = app.launch(true);
        app.enter("listen@example.org");
        Button button = main.findViewById(R.id.stop_button);

        button.performClick();
        assertSaved("Parents", true);
        assertEquals(main.getString(R.string.stop), button.getText().toString());
        button.performClick();
        assertSaved("Parents", false);
        assertEquals(main.getString(R.string.listen), button.getText().toString());

        // After the switch, the same button adds the device to Senders instead, as the last entry.
        shadowOf(main).clickMenuItem(R.id.switch_device);
        AppHarness.idle(100);
        button.performClick();
        assertSaved("Senders", true);
        assertTrue(Settings.Application.Senders.isLast(DeviceId.id));
        button.performClick();
        assertSaved("Senders", false);
        // Leaving Senders does not clear hasChildren.
        assertTrue(Settings.Application.hasChildren());
    }

    /** The Application node (and so the settings restored from it) lists this device and Listen as expected. */
    static void assertSaved(String list, boolean on) {
        // Idles first so the write from the click lands. A missing list counts as not containing
        // the device, and Listen, the restored setting and hasAnyDevice must all equal on.
        AppHarness.idle(100);
        Map<?, ?> node = (Map<?, ?>) AppHarness.read(AnalyticsReporter.getBasePath() + "Application");
        List<?> devices = (List<?>) node.get(list);
        assertEquals(on, devices != null && devices.contains(DeviceId.id));
        assertEquals(on, node.get("Listen"));
        assertEquals(on, Settings.Application.Listen.Get());
        assertEquals(on, Settings.Application.hasAnyDevice());
    }
}
