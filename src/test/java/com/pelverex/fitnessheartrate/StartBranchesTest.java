package com.pelverex.fitnessheartrate;

import android.content.Intent;

import com.pelverex.babymonitor.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import unnamed.AppController;
import unnamed.BaseActivity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/**
 * The service restarted by the system without Main (a signed-in user) reaches Running on its own; Main opened
 * while it runs joins it: the subscription check comes at once, without the setup chain.
 */
@RunWith(RobolectricTestRunner.class)
public class StartBranchesTest {
    @Test
    public void serviceAloneRunsAndMainJoinsIt() {
        com.google.firebase.auth.FirebaseAuth.getInstance().signInWithEmailAndPassword("alone@example.org", "secret12");
        AppHarness.app().startService(new Intent(AppHarness.app(), ServiceProcess.class));
        assertTrue(AppHarness.idleUntil(() -> AppController.serviceStatus.status == ServiceStatus.Running, 10000));
        assertEquals(MainStatus.Stopped, AppController.mainStatus.status);

        AppHarness app = new AppHarness();
        Main main = app.launch(true);
        AppHarness.idle(300);
        assertNull(BaseActivity.currentStep);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(main.getString(R.string.license_subscription_failed_title),
                shadowOf(ShadowDialog.getLatestDialog()).getTitle().toString());
        assertEquals(ServiceStatus.Running, AppController.serviceStatus.status);
        assertFalse(main.isFinishing());
    }
}
