/*
 * Opens the notification dialog through open, which checks each row's label and returns its
 * spinners. The test compares the JSON string stored in default preferences under the Application
 * class name before and after Cancel and before and after Save.
 */
package com.pelverex.fitnessheartrate;

import android.app.AlertDialog;
import android.preference.PreferenceManager;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import com.pelverex.babymonitor.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The parent's notification dialog shows its four choices; Save stores all four, Cancel none. */
@RunWith(RobolectricTestRunner.class)
public class NotificationSettingsTest {
    /**
     * Row labels in display order; row i holds a label followed by a spinner.
     */
    static final int[] LABELS = {R.string.status, R.string.light_color, R.string.sound_mode, R.string.sound_type};
    AlertDialog dialog;

    @Test
    public void dialogShowsSavesAndCancelsTheFourChoices() {
        AppHarness app = new AppHarness();
        Main main = app.launch(true);
        app.enter("parent@example.org");
        // A snapshot of the stored settings string, used to prove that Cancel writes nothing.
        String kept = PreferenceManager.getDefaultSharedPreferences(main).getString(Application.class.getName(), "");

        Spinner[] spinners = open(main);
        // These are the default selections; all four spinners are then moved to index 2, and
        // Cancel discards the change.
        String[] shown = {"On", "Red", "Play once", "Alarm"};
        for (int i = 0; i < 4; i++) {
            assertEquals(shown[i], spinners[i].getSelectedItem());
            spinners[i].setSelection(2);
        }
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        AppHarness.idle(50);
        // The default status, shown as On, is stored as 1 and survives the Cancel.
        assertEquals(1L, (long) Settings.Application.NotificationStatus);
        assertEquals(kept, PreferenceManager.getDefaultSharedPreferences(main).getString(Application.class.getName(), ""));

        spinners = open(main);
        int[] chosen = {2, 1, 0, 2};
        for (int i = 0; i < 4; i++) spinners[i].setSelection(chosen[i]);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppHarness.idle(50);
        kept = PreferenceManager.getDefaultSharedPreferences(main).getString(Application.class.getName(), "");
        String[] keys = {"Status", "Color", "SoundMode", "SoundType"};
        // Each choice is stored as its spinner index, so Status at index 2 gives
        // "NotificationStatus":2; kept is passed as the failure message.
        for (int i = 0; i < 4; i++) assertTrue(kept, kept.contains("\"Notification" + keys[i] + "\":" + chosen[i]));
    }

    /** Opens the dialog from the menu; returns its spinners after checking each row's label. */
    Spinner[] open(Main main) {
        // Keeps the dialog in the field so the test can press its buttons after open returns.
        dialog = AppHarness.choose(main, R.id.notification);
        ViewGroup rows = (ViewGroup) shadowOf(dialog).getView();
        Spinner[] spinners = new Spinner[4];
        for (int i = 0; i < 4; i++) {
            ViewGroup row = (ViewGroup) rows.getChildAt(i);
            assertEquals(main.getString(LABELS[i]), ((TextView) row.getChildAt(0)).getText().toString());
            spinners[i] = (Spinner) row.getChildAt(1);
        }
        return spinners;
    }
}
