package unnamed;

import android.app.AlertDialog;

import com.pelverex.babymonitor.R;
import com.pelverex.fitnessheartrate.AppHarness;
import com.pelverex.fitnessheartrate.Main;
import com.pelverex.fitnessheartrate.Settings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static unnamed.FirstLaunchTest.*;

/** Behind the check ActivityStartTask builds the screen (job 2's end); job 13: sign out from the menu. */
@RunWith(RobolectricTestRunner.class)
public class SignOutTest {
    @Test
    public void startTaskBuildsTheScreenAndMenuSignOutAsksThenSignsOut() {
        AppHarness app = new AppHarness();
        Main main = app.launch(true);
        assertFalse(main.findViewById(R.id.stop_button).isEnabled());
        app.enter("parent@example.org");
        assertNotNull(main.presenter.graph);
        assertTrue(main.findViewById(R.id.stop_button).isEnabled());
        Settings.Application.Email = "parent@example.org";
        Settings.Application.Password = "secret12";

        assertTrue(shadowOf(main).clickMenuItem(R.id.sign_out));
        AppHarness.idle(100);
        assertTrue(says(R.string.sign_out_message));
        press(dialog(), AlertDialog.BUTTON_NEGATIVE);
        assertTrue(signedIn());
        assertTrue(shadowOf(main).clickMenuItem(R.id.sign_out));
        AppHarness.idle(100);
        press(dialog(), AlertDialog.BUTTON_POSITIVE);
        assertFalse(signedIn());
        assertNull(Settings.Application.Email);
        assertTrue(AppHarness.idleUntil(main::isFinishing, 3000));
    }
}
