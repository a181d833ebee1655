/*
 * Drives a first start of Main under Robolectric through AppHarness, from the microphone
 * permission request to the sign-in dialog. startAnswering is the shared entry point: it checks
 * that RECORD_AUDIO is the only permission asked before any dialog appears, then feeds back the
 * given answer. The static helpers dialog, says, press and signedIn read the latest showing
 * AlertDialog and the FirebaseAuth user, and SignOutTest and SubscriptionTest import them. Each
 * test relies on signedOut running before it and exit after it, because the FirebaseAuth instance
 * and Settings.Application are static and would otherwise carry over to the next test.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.pm.PackageManager;
import android.preference.PreferenceManager;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.google.firebase.auth.FirebaseAuth;
import com.pelverex.babymonitor.R;
import com.pelverex.fitnessheartrate.AppHarness;
import com.pelverex.fitnessheartrate.Application;
import com.pelverex.fitnessheartrate.Main;
import com.pelverex.fitnessheartrate.MainStatus;
import com.pelverex.fitnessheartrate.ServiceStatus;
import com.pelverex.fitnessheartrate.Settings;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import static android.Manifest.permission.RECORD_AUDIO;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** A new user's first start: microphone permission, sign-in dialog, then the subscription check. */
@RunWith(RobolectricTestRunner.class)
public class FirstLaunchTest {
    /**
     * One harness per test object; SubscriptionTest reaches this one through its own
     * FirstLaunchTest instance.
     */
    final AppHarness app = new AppHarness();

    /** Static program state outlives a test: start each one signed out with nothing saved. */
    @Before
    public void signedOut() {
        FirebaseAuth.getInstance().signOut();
        // Settings.Application can still be null when no earlier test has initialized settings, so
        // it is checked first; the chained assignment clears both fields.
        if (Settings.Application != null) Settings.Application.Email = Settings.Application.Password = null;
    }

    /** The user leaves the app, so that the next test starts it afresh. */
    @After
    public void exit() {
        AppController.shutdown();
        // Waits up to 5000 ms for both the service and the main screen to stop. Asserting the
        // result makes a hung shutdown fail this test instead of spilling into the next one.
        assertTrue(AppHarness.idleUntil(() -> AppController.serviceStatus.status == ServiceStatus.Finalized
                && AppController.mainStatus.status == MainStatus.Stopped, 5000));
    }

    static AlertDialog dialog() {
        AlertDialog d = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        // getLatestDialog still returns a dialog after it is dismissed, so a hidden one counts as
        // none here; this lets tests see that a button press closed it.
        return d != null && d.isShowing() ? d : null;
    }

    static boolean says(int message) {
        // Resolves the resource id to its text and compares it with the showing dialog's message;
        // gives false when no dialog is showing.
        return dialog() != null && dialog().getContext().getString(message).equals(String.valueOf(shadowOf(dialog()).getMessage()));
    }

    static void press(AlertDialog d, int button) {
        d.getButton(button).performClick();
        // The 200 ms idle lets click handlers and posted work finish before the next assertion.
        AppHarness.idle(200);
    }

    static boolean signedIn() {
        return FirebaseAuth.getInstance().getCurrentUser() != null;
    }

    Main startAnswering(int permissionAnswer) {
        Main main = app.launch(false);
        ShadowActivity.PermissionsRequest asked = shadowOf(main).getLastRequestedPermission();
        assertArrayEquals(new String[] {RECORD_AUDIO}, asked.requestedPermissions);
        assertNull(dialog());
        // A grant is also recorded on the shadow application, so that a later permission check by
        // the app agrees with the answer in the result array.
        if (permissionAnswer == PackageManager.PERMISSION_GRANTED) shadowOf(AppHarness.app()).grantPermissions(RECORD_AUDIO);
        // Passes back the request code and permissions from the recorded request, so Main can
        // match the answer to what it asked.
        main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[] {permissionAnswer});
        AppHarness.idle(200);
        return main;
    }

    @Test
    public void newUserGrantsMicrophoneAndSignsIn() {
        Main main = startAnswering(PackageManager.PERMISSION_GRANTED);
        AlertDialog signIn = dialog();
        assertEquals(main.getString(R.string.sign_in_title), String.valueOf(shadowOf(signIn).getTitle()));
        LinearLayout fields = (LinearLayout) shadowOf(signIn).getView();
        // The dialog's layout order matters: child 0 is the email field and child 1 the password
        // field.
        EditText email = (EditText) fields.getChildAt(0), password = (EditText) fields.getChildAt(1);

        // With both fields empty, the positive button gives the empty-email message; once that is
        // dismissed, the same sign-in dialog must be showing again.
        press(signIn, AlertDialog.BUTTON_POSITIVE);
        assertTrue(says(R.string.email_empty_message));
        assertFalse(signedIn());
        press(dialog(), AlertDialog.BUTTON_POSITIVE);
        assertSame(signIn, dialog());

        email.setText("new.user@example.org");
        // The neutral button with only an email filled in gives the password-reset message,
        // because the stub FirebaseAuth answers a reset for any well-formed address.
        press(signIn, AlertDialog.BUTTON_NEUTRAL);
        assertTrue(says(R.string.password_reset_message));
        press(dialog(), AlertDialog.BUTTON_POSITIVE);
        assertSame(signIn, dialog());

        password.setText("secret12");
        // "secret12" has 8 characters, so it clears the stub's minimum of 6 and the sign-in
        // succeeds.
        press(signIn, AlertDialog.BUTTON_POSITIVE);
        assertEquals("new.user@example.org", FirebaseAuth.getInstance().getCurrentUser().getEmail());
        String saved = PreferenceManager.getDefaultSharedPreferences(main).getString(Application.class.getName(), "");
        Application stored = new com.google.gson.Gson().fromJson(saved, Application.class);
        // The saved preference JSON must not hold the email or password as plain text, yet
        // Settings.decrypt must recover both from the stored fields.
        assertFalse(saved.contains("new.user") || saved.contains("secret12"));
        assertEquals("new.user@example.org", Settings.decrypt(stored.Email));
        assertEquals("secret12", Settings.decrypt(stored.Password));
        // the chain goes on to the subscription check, which stays in force
        assertTrue(says(R.string.license_subscription_failed_message));
    }

    @Test
    public void refusedMicrophoneEndsTheStartWithoutSignIn() {
        Main main = startAnswering(PackageManager.PERMISSION_DENIED);
        // A refused microphone leaves no dialog and no user, and Main is finishing.
        assertNull(dialog());
        assertFalse(signedIn());
        assertTrue(main.isFinishing());
    }

    @Test
    public void wrongPasswordIsRefusedAndNothingSaved() {
        startAnswering(PackageManager.PERMISSION_GRANTED);
        AlertDialog signIn = dialog();
        LinearLayout fields = (LinearLayout) shadowOf(signIn).getView();
        ((EditText) fields.getChildAt(0)).setText("new.user@example.org");
        ((EditText) fields.getChildAt(1)).setText("123");
        // "123" has only 3 characters, so the stub refuses the sign-in; the failure message shows
        // and Settings keeps no email.
        press(signIn, AlertDialog.BUTTON_POSITIVE);
        assertTrue(says(R.string.sign_in_failed_message));
        assertFalse(signedIn());
        assertNull(Settings.Application.Email);
    }
}
