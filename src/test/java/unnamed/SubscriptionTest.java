/*
 * Starts Main for a user whose credentials are already saved, so sign-in happens silently and the
 * subscription check decides what follows. savedCredentials reuses FirstLaunchTest's reset, loads
 * the native library and sets AppVersion.versionCode from the package info. It then initializes,
 * fills and saves Settings, and exit delegates to FirstLaunchTest's shutdown. One test presses the
 * failure dialog's button and checks for sign-out, erased credentials and a finishing Main. The
 * other places a FakePlayStore purchase and checks that the store is queried exactly once and the
 * menu stays disabled.
 */
package unnamed;

import android.app.AlertDialog;
import android.preference.PreferenceManager;

import com.google.firebase.auth.FirebaseAuth;
import com.pelverex.babymonitor.R;
import com.pelverex.fitnessheartrate.AppHarness;
import com.pelverex.fitnessheartrate.Application;
import com.pelverex.fitnessheartrate.Main;
import com.pelverex.fitnessheartrate.Settings;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.junit.Assert.*;
import static unnamed.FirstLaunchTest.*;

/** The subscription check stays in force; its failure dialog's button signs out. */
@RunWith(RobolectricTestRunner.class)
public class SubscriptionTest {
    final FirstLaunchTest first = new FirstLaunchTest();

    /** A user who signed in before: the credentials are saved, the microphone granted. */
    @Before
    public void savedCredentials() throws Exception {
        first.signedOut();
        System.loadLibrary("native"); // as the service does before its settings
        android.app.Application app = AppHarness.app();
        AppVersion.versionCode = app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionCode;
        Settings.ensureInitialized();
        Settings.Application.Email = "old.user@example.org";
        Settings.Application.Password = "secret12";
        // Saved to shared preferences so that the launch finds the credentials there.
        Settings.save(app);
    }

    @After
    public void exit() {
        first.exit();
    }

    @Test
    public void withoutSubscriptionTheFailureDialogSignsOut() {
        Main main = first.app.launch(true);
        assertTrue(AppHarness.idleUntil(() -> says(R.string.license_subscription_failed_message), 3000));
        assertEquals(1, ShadowAlertDialog.getShownDialogs().size()); // signed in silently, no sign-in dialog
        assertTrue(signedIn());
        assertFalse(main.presenter.menuEnabled);

        press(dialog(), AlertDialog.BUTTON_POSITIVE);
        assertFalse(signedIn());
        assertNull(Settings.Application.Email);
        // With the Email field null, Gson's default output leaves the key out entirely, so the
        // saved JSON must not mention Email at all.
        assertFalse(PreferenceManager.getDefaultSharedPreferences(main)
                .getString(Application.class.getName(), "").contains("Email"));
        assertTrue(main.isFinishing());
    }

    @Test
    public void aPurchaseFromTheStoreStillFailsVerification() {
        FakePlayStore store = FakePlayStore.install();
        // A purchase of the first product in Application.zeroList with a fixed signature string;
        // the failure message must appear even so.
        store.addPurchase(Application.zeroList.get(0), "c2lnbmF0dXJl");
        Main main = first.app.launch(true);
        assertTrue(AppHarness.idleUntil(() -> says(R.string.license_subscription_failed_message), 3000));
        // Exactly one purchase query shows that the check asked the store and did not retry.
        assertEquals(1, store.purchaseQueries);
        assertFalse(main.presenter.menuEnabled);
    }
}
