/*
 * Drives role switches two ways: through the launched app, reading the account's Application node
 * back after each step, and directly on an Application object with a no-op callback. The first
 * test starts as a listening parent, switches to child, starts sending and switches back. The
 * second checks which list entries a switch keeps. Both tests rely on DeviceId.id being the entry
 * this device writes.
 */
package com.pelverex.fitnessheartrate;

import android.view.Menu;

import com.pelverex.babymonitor.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;

import unnamed.AnalyticsReporter;
import unnamed.AuthHolder;
import unnamed.Database;
import unnamed.DeviceId;
import unnamed.SwitchDeviceCallback;

import static org.junit.Assert.*;

/** The menu's switch device moves this device between the roles; lists, title and menu follow. */
@RunWith(RobolectricTestRunner.class)
public class RoleSwitchTest {
    @Test
    public void listeningParentBecomesChildAndBack() {
        AppHarness app = new AppHarness();
        Main main = app.launch(true);
        app.enter("someone@example.org");
        // Role lists and the Listen flag live as children of this node; an emptied list reads back
        // as null, as the asserts after each switch show.
        String node = AnalyticsReporter.getBasePath() + "Application/";
        Object me = Collections.singletonList(DeviceId.id);
        // As a parent, pressing the stop button puts this device's id into Parents.
        main.findViewById(R.id.stop_button).performClick();
        AppHarness.idle(200);
        assertEquals(me, AppHarness.read(node + "Parents"));

        AppHarness.choose(main, R.id.switch_device);
        AppHarness.idle(200);
        // Switching to child moves the id from Parents to Children and turns Listen off.
        assertEquals(me, AppHarness.read(node + "Children"));
        assertNull(AppHarness.read(node + "Parents"));
        assertEquals(false, AppHarness.read(node + "Listen"));
        assertEquals(main.getString(R.string.child_device), main.getTitle().toString());
        // The menu is rebuilt for each role: the child gets threshold but no notification item,
        // and parent_url stays in both roles.
        Menu menu = AppHarness.menu(main);
        assertNotNull(menu.findItem(R.id.threshold));
        assertNull(menu.findItem(R.id.notification));
        assertNotNull(menu.findItem(R.id.parent_url));

        main.findViewById(R.id.stop_button).performClick();
        AppHarness.idle(200);
        // As a child, the same button puts the device in Senders instead.
        assertEquals(me, AppHarness.read(node + "Senders"));
        AppHarness.choose(main, R.id.switch_device);
        AppHarness.idle(200);
        // Switching back removes the id from both child lists and leaves Listen off.
        assertNull(AppHarness.read(node + "Children"));
        assertNull(AppHarness.read(node + "Senders"));
        assertEquals(false, AppHarness.read(node + "Listen"));
        assertEquals(main.getString(R.string.parent_device), main.getTitle().toString());
        menu = AppHarness.menu(main);
        assertNotNull(menu.findItem(R.id.notification));
        assertNull(menu.findItem(R.id.threshold));
        assertNotNull(menu.findItem(R.id.parent_url));
        assertNull(menu.findItem(R.id.administration));
    }

    /** Leaving a role takes out only this device; a parent keeps listening while another parent is left. */
    @Test
    public void switchingLeavesTheOtherDevicesEntries() {
        // Fixes the id that the switch adds and removes, so the lists can be compared to literals.
        DeviceId.id = "me";
        if (Database.authHolder == null) Database.authHolder = new AuthHolder();
        Application a = new Application();
        // A no-op callback keeps switchDevice from reaching any screen.
        SwitchDeviceCallback shown = new SwitchDeviceCallback(null) {
            @Override public void run() {}
        };
        a.Children.add("kid");
        a.Parents.add("mum");
        a.Parents.add("me");
        a.Listen.Set(true);
        a.switchDevice(shown);
        assertEquals(Arrays.asList("kid", "me"), a.Children.Get());
        assertEquals(Collections.singletonList("mum"), a.Parents.Get());
        assertTrue(a.Listen.Get());

        a.Senders.add("me");
        a.switchDevice(shown);
        assertEquals(Collections.singletonList("kid"), a.Children.Get());
        assertTrue(a.Senders.isEmpty());
        // Leaving the child role clears Listen even though mum is still in Parents.
        assertFalse(a.Listen.Get());
        assertEquals(Collections.singletonList("mum"), a.Parents.Get());
    }
}
