/*
 * Exercises the service and Main status machines through TrySetStatus, and AppController.onStatus,
 * without starting any component. The service machine is walked one step at a time through its
 * consecutive constants and then restarted. Main is walked through a start, pause and resume cycle
 * and then a stop. The last test registers an observer on the shared registry, queues actions and
 * idles the main looper to count runs and updates.
 */
package com.pelverex.fitnessheartrate;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.AppController;
import unnamed.Component;
import unnamed.StateListener;
import unnamed.StatusMachine;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The status machines' transitions and onStatus's once-per-change action, which start and exit rest on. */
@RunWith(RobolectricTestRunner.class)
public class StatusRulesTest {
    @Test
    public void serviceMovesOnlyInItsOrderAndMayFinalizeUnstarted() {
        StatusMachine s = new ServiceStatus();
        assertFalse(s.TrySetStatus(ServiceStatus.Running, false));
        // For each status in order: skipping one ahead fails (or wrapping to Initializing, from
        // the step before Finalized), the next status succeeds, and repeating it fails.
        for (int next = ServiceStatus.Initializing; next <= ServiceStatus.Finalized; next++) {
            assertFalse(s.TrySetStatus(next + 1 > ServiceStatus.Finalized ? ServiceStatus.Initializing : next + 1, false));
            assertTrue(s.TrySetStatus(next, false));
            assertFalse(s.TrySetStatus(next, false));
        }
        // From Finalized the machine may start over at Initializing.
        assertTrue(s.TrySetStatus(ServiceStatus.Initializing, false));
        assertTrue(s.TrySetStatus(ServiceStatus.Initialized, false));
        // An initialized but unstarted service cannot be told to stop, only to finalize.
        assertFalse(s.TrySetStatus(ServiceStatus.ShouldStop, false));
        assertTrue(s.TrySetStatus(ServiceStatus.ShouldFinalize, false));
        assertFalse(s.TrySetStatus(0, false));
    }

    @Test
    public void mainPausesAndResumesAndStopsFromAnyLiveStatus() {
        StatusMachine m = new MainStatus();
        for (int next : new int[] {MainStatus.Initialized, MainStatus.ShouldStart, MainStatus.Starting, MainStatus.Started,
                MainStatus.Running, MainStatus.Paused, MainStatus.Running, MainStatus.Paused})
            assertTrue(m.TrySetStatus(next, false));
        assertFalse(m.TrySetStatus(MainStatus.Started, false));
        // Paused must pass through ShouldStop before Stopping.
        assertFalse(m.TrySetStatus(MainStatus.Stopping, false));
        assertTrue(m.TrySetStatus(MainStatus.ShouldStop, false));
        // Unlike the service, Main accepts ShouldStop twice in a row.
        assertTrue(m.TrySetStatus(MainStatus.ShouldStop, false));
        assertFalse(m.TrySetStatus(MainStatus.Running, false));
        assertTrue(m.TrySetStatus(MainStatus.Stopping, false));
        assertTrue(m.TrySetStatus(MainStatus.Stopped, false));
        assertFalse(m.TrySetStatus(MainStatus.ShouldStop, false));
        assertTrue(m.TrySetStatus(MainStatus.Initialized, false));
    }

    @Test
    public void onStatusRunsItsActionOncePerChangeAndNotifiesOnlyWhenAsked() {
        int[] runs = {0}, updates = {0};
        StateListener observer = component -> updates[0]++;
        AppController.registry.register(Component.Main, observer);
        Runnable action = () -> runs[0]++;

        AppController.onStatus(MainStatus.Initialized, action, true, false);
        AppController.onStatus(MainStatus.Initialized, action, true, false);
        // Actions run on the main looper, so nothing has run before it idles; the repeated
        // Initialized request adds no second run.
        assertEquals(0, runs[0]);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, runs[0]);
        assertEquals(1, updates[0]);

        AppController.onStatus(MainStatus.ShouldStart, action, false, true);
        AppController.onStatus(MainStatus.Running, action, true, true);
        shadowOf(Looper.getMainLooper()).idle();
        // Running is refused from ShouldStart, so the status stays there. The ShouldStart change
        // ran the action without an observer update, because its third argument was false.
        assertEquals(MainStatus.ShouldStart, AppController.mainStatus.status);
        assertEquals(2, runs[0]);
        assertEquals(1, updates[0]);
        // The registry is shared across tests, so the observer is removed.
        AppController.registry.unregister(Component.Main, observer);
    }
}
