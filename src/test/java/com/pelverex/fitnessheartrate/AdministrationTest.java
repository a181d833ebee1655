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
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.TimeZone;

import unnamed.ActivityStartTask;
import unnamed.AnalyticsReporter;
import unnamed.AppUtils;
import unnamed.Database;

import static org.junit.Assert.*;

/**
 * Job 14 for an admin (AppUtils.ADMIN_ACCOUNTS; RoleSwitchTest sees the item absent for others): clear users
 * removes those whose newest report is older than the number of days, force user lists the users holding
 * both Application and data, and choosing one recreates the screen on that user's node.
 */
@RunWith(RobolectricTestRunner.class)
public class AdministrationTest {
    static HashMap<String, Object> map(Object... pairs) {
        HashMap<String, Object> m = new HashMap<>();
        for (int i = 0; i < pairs.length; i += 2) m.put((String) pairs[i], pairs[i + 1]);
        return m;
    }

    static ListView forceUserList(AlertDialog administration) {
        AppHarness.view(administration, Button.class, "Force user").performClick();
        AppHarness.idle(100);
        return ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
    }

    @Test
    public void adminClearsOldUsersAndForcesOne() {
        AppHarness app = new AppHarness();
        Main main = app.launch(true);
        app.enter(AppUtils.ADMIN_ACCOUNTS.get(0));
        String own = AnalyticsReporter.getBasePath();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss:SSS", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        String old = "2000-01-01 00:00:00:000", recent = format.format(new Date());
        HashMap<String, Object> settings = map("Listen", true), record = map("db", 40L);
        Database.setBlocking("/users/gone", map("Application", settings, "data", record));
        Database.setBlocking("/users/active", map("Application", settings, "data", record));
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

        // The recreated screen passes the subscription check again; behind it the forced user is
        // preselected, and "No User" gives the admin's own node back.
        main = app.controller.get();
        new ActivityStartTask(main, main).run();
        AppHarness.idle(200);
        users = forceUserList(AppHarness.choose(main, R.id.administration));
        assertEquals(1, users.getCheckedItemPosition());
        users.performItemClick(null, 0, 0);
        AppHarness.idle(300);
        assertNull(Settings.Application.ForceUser);
        assertEquals(own, AnalyticsReporter.getBasePath());
    }
}
