/*
 * Launches without entering an account, so the service remains Initialized, then fires the ongoing
 * notification's second action and expects the same full shutdown that
 * ExitTest.assertEverythingStopped checks after a normal start.
 */
package com.pelverex.fitnessheartrate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.AppController;

import static org.junit.Assert.*;

/** Exit from the notification before the subscription check passes: the never-started service finalizes. */
@RunWith(RobolectricTestRunner.class)
public class ExitBeforeCheckTest {
    @Test
    public void notificationExitWhileServiceWaitsForTheCheck() throws Exception {
        AppHarness app = new AppHarness();
        Main main = app.launch(true);
        assertEquals(ServiceStatus.Initialized, AppController.serviceStatus.status);
        ExitTest.ongoing().actions[1].actionIntent.send();
        ExitTest.assertEverythingStopped(main);
    }
}
