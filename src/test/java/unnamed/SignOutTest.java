/*
 * Follows one child device from listening while signed in, through sign-out, to a fresh start. The
 * test feeds a loud tone through ChildMonitoringTest and signs in with AppHarness.enter. It then
 * waits until the graph exists and the stop button is enabled. After switch_device, pressing stop
 * writes a data node under the account path taken from AnalyticsReporter. Sign-out is tried twice:
 * the negative button keeps the user, while the positive one clears the credentials, finalizes the
 * service, finishes Main and removes the data and this device's sender entry. A second launch that
 * signs in again shows the listen label and writes no data.
 */
package unnamed;

import android.app.AlertDialog;
import android.widget.Button;

import com.pelverex.babymonitor.R;
import com.pelverex.fitnessheartrate.AppHarness;
import com.pelverex.fitnessheartrate.ChildMonitoringTest;
import com.pelverex.fitnessheartrate.Main;
import com.pelverex.fitnessheartrate.ServiceStatus;
import com.pelverex.fitnessheartrate.Settings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Map;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static unnamed.FirstLaunchTest.*;

/**
 * Behind the check ActivityStartTask builds the screen; then sign out from the menu
 * while a child listens: its stop lands in the account before the sign-out, and a new sign-in records nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class SignOutTest {
    @Test
    public void listeningChildSignsOutIntoItsAccountAndStartsQuietAgain() {
        ChildMonitoringTest.amplitude = 10000;
        ChildMonitoringTest.feedTone();
        AppHarness app = new AppHarness();
        Main main = app.launch(true);
        // Stop starts disabled; it becoming enabled after sign-in, together with a graph, shows
        // that monitoring started.
        assertFalse(main.findViewById(R.id.stop_button).isEnabled());
        app.enter("child@example.org");
        assertNotNull(main.presenter.graph);
        assertTrue(main.findViewById(R.id.stop_button).isEnabled());
        // The account path is captured while signed in, because the reads after sign-out must
        // still address this account.
        String account = AnalyticsReporter.getBasePath();
        shadowOf(main).clickMenuItem(R.id.switch_device);
        AppHarness.idle(100);
        main.findViewById(R.id.stop_button).performClick();
        assertTrue(AppHarness.idleUntil(() -> AppHarness.read(account + "data") != null, 5000));
        // Credentials are placed in Settings so the test can see sign-out clear them.
        Settings.Application.Email = "child@example.org";
        Settings.Application.Password = "secret12";

        assertTrue(shadowOf(main).clickMenuItem(R.id.sign_out));
        AppHarness.idle(100);
        assertTrue(says(R.string.sign_out_message));
        press(dialog(), AlertDialog.BUTTON_NEGATIVE);
        assertTrue(signedIn());
        assertTrue(shadowOf(main).clickMenuItem(R.id.sign_out));
        AppHarness.idle(100);
        press(dialog(), AlertDialog.BUTTON_POSITIVE);
        assertNull(Settings.Application.Email);
        // FirebaseAuth sign-out can finish after the dialog closes, so the test waits up to 5000
        // ms for it.
        assertTrue(AppHarness.idleUntil(() -> !signedIn(), 5000));
        assertEquals(ServiceStatus.Finalized, AppController.serviceStatus.status);
        assertTrue(AppHarness.idleUntil(main::isFinishing, 3000));
        assertNull(AppHarness.read(account + "data"));
        Map<?, ?> node = (Map<?, ?>) AppHarness.read(account + "Application");
        assertFalse(node.get("Senders") instanceof List && ((List<?>) node.get("Senders")).contains(DeviceId.id));
        assertEquals(false, node.get("Listen"));
        // Nothing may be written under a null user id once the uid is gone.
        assertNull(AppHarness.read("/users/null"));

        // The first activity is torn down through its Robolectric controller before a second
        // harness launches a fresh Main.
        app.controller.pause().stop().destroy();
        AppHarness again = new AppHarness();
        main = again.launch(true);
        again.enter("child@example.org");
        AppHarness.idle(500);
        assertEquals(main.getString(R.string.listen), ((Button) main.findViewById(R.id.stop_button)).getText().toString());
        // A quiet start: the button offers to listen and no data node appears in the account.
        assertNull(AppHarness.read(account + "data"));
    }
}
