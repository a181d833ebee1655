package com.pelverex.fitnessheartrate;

import android.app.AlertDialog;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import com.pelverex.babymonitor.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import unnamed.ActivityStartTask;
import unnamed.AnalyticsReporter;
import unnamed.AppUtils;
import unnamed.Database;
import unnamed.DeviceId;

import static org.junit.Assert.*;

/**
 * Administration for an admin (AppUtils.ADMIN_ACCOUNTS; RoleSwitchTest sees the item absent for others): clear users
 * removes those whose newest report is older than the number of days, force user lists the users holding
 * both Application and data, and choosing one recreates the screen on that user's node, which the running
 * service follows: its settings are read, Listen joins its parents and its child's crying is alerted on.
 */
@RunWith(RobolectricTestRunner.class)
public class AdministrationTest {
    static HashMap<String, Object> map(Object... pairs) {
        HashMap<String, Object> m = new HashMap<>();
        for (int i = 0; i < pairs.length; i += 2) m.put((String) pairs[i], pairs[i + 1]);
        return m;
    }

    static ArrayList<String> list(String... items) {
        return new ArrayList<>(Arrays.asList(items));
    }

    static ListView forceUserList(AlertDialog administration) {
        AppHarness.view(administration, Button.class, "Force user").performClick();
        AppHarness.idle(100);
        return ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
    }

    @Test
    @SuppressWarnings("unchecked")
    public void adminClearsOldUsersAndForcesOne() {
        AppHarness app = new AppHarness();
        Main main = app.launch(true);
        app.enter(AppUtils.ADMIN_ACCOUNTS.get(0));
        String own = AnalyticsReporter.getBasePath();
        // The admin listens as a parent to its own child.
        main.findViewById(R.id.stop_button).performClick();
        AppHarness.idle(200);
        HashMap<String, Object> ownNode = new HashMap<>((Map<String, Object>) AppHarness.read(own + "Application"));
        ownNode.put("Senders", list("own-child"));
        Database.setBlocking(own + "Application", ownNode);
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss:SSS", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        String old = "2000-01-01 00:00:00:000", recent = format.format(new Date());
        HashMap<String, Object> settings = map("Listen", true), record = map("db", 40L);
        Database.setBlocking("/users/gone", map("Application", settings, "data", record));
        Database.setBlocking("/users/active", map("Application", map("Threshold", 65L, "Gain", 4L, "Lullaby", 7L,
                "Senders", list(ParentMonitoringTest.CHILD), "Children", list(ParentMonitoringTest.CHILD), "Listen", true), "data", record));
        Database.setBlocking("/users/settingsOnly", map("Application", settings));
        Database.setBlocking("/users/dataOnly", map("data", record));
        Database.setBlocking("/reports/users/gone", map("phone (US|en|1)", map(old, map("a", 1L))));
        Database.setBlocking("/reports/users/active", map("phone (US|en|2)", map(recent, map("a", 1L))));
        Database.setBlocking("/reports/users/settingsOnly", map("tablet (US|en|3)", map(old, map("a", 1L)),
                "phone (US|en|3)", map(recent, map("a", 1L))));

        AlertDialog administration = AppHarness.choose(main, R.id.administration);
        Button clear = AppHarness.view(administration, Button.class, "Clear users");
        clear.performClick();
        AppHarness.idle(100);
        assertNotNull(AppHarness.read("/users/gone"));
        AppHarness.view(administration, EditText.class, null).setText("30");
        clear.performClick();
        AppHarness.idle(100);
        assertNull(AppHarness.read("/users/gone"));
        assertNull(AppHarness.read("/reports/users/gone"));
        assertNotNull(AppHarness.read("/users/settingsOnly"));
        assertNotNull(AppHarness.read("/reports/users/active"));

        ListView users = forceUserList(administration);
        assertEquals(2, users.getCount());
        assertEquals("No User", users.getItemAtPosition(0));
        assertEquals("active", users.getItemAtPosition(1));
        users.performItemClick(null, 1, 1);
        AppHarness.idle(300);
        assertEquals("active", Settings.Application.ForceUser);
        assertTrue(main.isDestroyed());
        assertEquals("/users/active/", AnalyticsReporter.getBasePath());
        // The running service follows: the forced user's settings are read, none written over them.
        assertEquals(65.0, Settings.Application.Threshold.Get(), 0);
        assertEquals(4L, (long) Settings.Application.Gain.Get());
        assertEquals(7L, (long) Settings.Application.Lullaby.Get());
        assertEquals(50L, ((Map<?, ?>) AppHarness.read(own + "Application")).get("Threshold"));

        // The recreated screen passes the subscription check again; behind it Listen joins the forced
        // user's parents, and its child's crying is alerted on.
        main = app.controller.get();
        new ActivityStartTask(main, main).run();
        AppHarness.idle(200);
        main.findViewById(R.id.stop_button).performClick();
        AppHarness.idle(300);
        Map<?, ?> active = (Map<?, ?>) AppHarness.read("/users/active/Application");
        assertEquals(list(DeviceId.id), active.get("Parents"));
        assertEquals(list(ParentMonitoringTest.CHILD), active.get("Senders"));
        assertEquals(65L, active.get("Threshold"));
        ParentMonitoringTest.send(ParentMonitoringTest.CHILD, 2L, 'z');
        assertTrue(ParentMonitoringTest.shows(main.getString(R.string.baby_is_crying)));

        // The forced user is preselected; "No User" gives the admin's own node and values back.
        users = forceUserList(AppHarness.choose(main, R.id.administration));
        assertEquals(1, users.getCheckedItemPosition());
        users.performItemClick(null, 0, 0);
        AppHarness.idle(300);
        assertNull(Settings.Application.ForceUser);
        assertEquals(own, AnalyticsReporter.getBasePath());
        assertEquals(50.0, Settings.Application.Threshold.Get(), 0);
        ParentMonitoringTest.send("own-child", 0L, 'A');
        assertTrue(ParentMonitoringTest.shows(null));
    }
}
