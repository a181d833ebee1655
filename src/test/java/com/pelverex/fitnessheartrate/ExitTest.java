/*
 * Walks two exits. After the auto-start step and the start of listening, Exit from the menu must
 * stop the service, alarms, notification, analyzer receivers and activity, and leave no device
 * saved. A fresh launch then exits through the ongoing notification's second action.
 * assertEverythingStopped is shared with ExitBeforeCheckTest, and ongoing, alarms and
 * analyzerReceivers read state through the shadows.
 */
package com.pelverex.fitnessheartrate;

import android.app.AlarmManager;
import android.app.Notification;
import android.content.Context;
import android.content.Intent;

import com.pelverex.babymonitor.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowApplication;

import unnamed.AppController;
import unnamed.SetupStep;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The auto-start item, on a device that has the auto-start screen; Exit from the menu, then from a new start through the notification, stops everything. */
@RunWith(RobolectricTestRunner.class)
public class ExitTest {
    @Test
    public void autoStartThenExitFromMenuThenFromNotification() throws Exception {
        // Registering the auto-start activity makes the device look like one that has that screen,
        // which is what sets AutoStartNeeded.
        shadowOf(AppHarness.app().getPackageManager()).addActivityIfNotPresent(SetupStep.autoStartComponent());
        AppHarness app = new AppHarness();
        Main main = app.launch(true);
        app.enter("exit@example.org");
        assertTrue(Settings.Application.AutoStartNeeded);
        AppHarness.choose(main, R.id.auto_start);
        assertEquals(SetupStep.autoStartComponent(), shadowOf(main).getNextStartedActivity().getComponent());

        // Listening, the loop's update switches to the parent's analyzer, which starts (its receivers).
        main.findViewById(R.id.stop_button).performClick();
        assertTrue(AppHarness.idleUntil(() -> analyzerReceivers() > 0, 3000));
        // An alarm is pending while listening, so its absence after Exit shows that Exit cancelled
        // it.
        assertNotNull(shadowOf(alarms()).peekNextScheduledAlarm());
        AppHarness.choose(main, R.id.exit);
        assertEverythingStopped(main);
        assertEquals(0, analyzerReceivers());
        assertFalse(Settings.Application.hasAnyDevice());

        // The first activity is torn down before the second harness launches, and entering again
        // brings the service to Running before the notification exit.
        app.controller.pause().stop().destroy();
        AppHarness again = new AppHarness();
        main = again.launch(true);
        again.enter("exit@example.org");
        assertEquals(ServiceStatus.Running, AppController.serviceStatus.status);
        ongoing().actions[1].actionIntent.send();
        assertEverythingStopped(main);
    }

    static void assertEverythingStopped(Main main) {
        assertTrue(AppHarness.idleUntil(() -> AppController.serviceStatus.status == ServiceStatus.Finalized, 5000));
        // A short extra idle lets the steps after Finalized, stopping itself and leaving the
        // foreground, run before they are checked.
        AppHarness.idle(50);
        assertTrue(shadowOf(AppHarness.service.get()).isStoppedBySelf());
        assertTrue(shadowOf(AppHarness.service.get()).isForegroundStopped());
        assertNull(ongoing());
        assertNull(shadowOf(alarms()).peekNextScheduledAlarm());
        assertEquals(MainStatus.Stopped, AppController.mainStatus.status);
        assertTrue(main.isFinishing());
    }

    static Notification ongoing() {
        // Returns the first posted notification that has actions, or null when none does.
        for (Notification n : shadowOf(AppHarness.notifications()).getAllNotifications())
            if (n.actions != null) return n;
        return null;
    }

    static AlarmManager alarms() {
        return (AlarmManager) AppHarness.app().getSystemService(Context.ALARM_SERVICE);
    }

    static int analyzerReceivers() {
        int n = 0;
        // Counts receivers listening for screen-off, which the test takes as the analyzer's
        // receivers.
        for (ShadowApplication.Wrapper w : shadowOf(AppHarness.app()).getRegisteredReceivers())
            if (w.intentFilter.hasAction(Intent.ACTION_SCREEN_OFF)) n++;
        return n;
    }
}
