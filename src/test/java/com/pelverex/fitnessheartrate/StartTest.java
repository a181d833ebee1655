package com.pelverex.fitnessheartrate;

import android.app.Notification;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.AppController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Main opens with its role's title; the service runs in the foreground, its notification shown with Open (Main)
 * and Exit. With no auto-start screen on the device the menu offers no auto-start item.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void mainOpensAndServiceRunsInForeground() {
        AppHarness app = new AppHarness();
        Main main = app.launch(true);
        app.enter("parent@example.org");

        assertEquals(ServiceStatus.Running, AppController.serviceStatus.status);
        assertEquals(main.getString(com.pelverex.babymonitor.R.string.parent_device), main.getTitle().toString());
        Notification ongoing = shadowOf(AppHarness.service.get()).getLastForegroundNotification();
        assertTrue(shadowOf(AppHarness.notifications()).getAllNotifications().contains(ongoing));
        assertEquals("Baby Monitor is running", ongoing.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals(2, ongoing.actions.length);
        assertEquals("Open", ongoing.actions[0].title.toString());
        assertEquals(Main.class.getName(), shadowOf(ongoing.actions[0].actionIntent).getSavedIntent().getComponent().getClassName());
        assertEquals("Exit", ongoing.actions[1].title.toString());
        assertNull(AppHarness.menu(main).findItem(com.pelverex.babymonitor.R.id.auto_start));
    }
}
