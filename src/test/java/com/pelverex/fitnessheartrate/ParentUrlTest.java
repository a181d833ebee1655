/*
 * Opens the parent URL dialog from the menu three times and presses one named button each time.
 * Every button must close the dialog; only Copy may touch the clipboard, and only Open may start
 * an activity, a view intent for the URL.
 */
package com.pelverex.fitnessheartrate;

import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Button;

import com.pelverex.babymonitor.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The parent URL dialog; Copy puts the URL on the clipboard, Open views it, Close only shuts. */
@RunWith(RobolectricTestRunner.class)
public class ParentUrlTest {
    @Test
    public void copyOpenAndClose() {
        AppHarness app = new AppHarness();
        Main main = app.launch(true);
        app.enter("parent@example.org");
        // The expected URL, checked both as the dialog's message and as the copied or opened
        // value.
        String url = "https://babymonitor.example";
        ClipboardManager clipboard = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);

        AlertDialog dialog = AppHarness.choose(main, R.id.parent_url);
        assertEquals(url, shadowOf(dialog).getMessage().toString());
        // Buttons are found by their visible text through the harness.
        AppHarness.view(dialog, Button.class, "Copy").performClick();
        assertFalse(dialog.isShowing());
        assertEquals(url, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertNull(shadowOf(main).getNextStartedActivity());

        dialog = AppHarness.choose(main, R.id.parent_url);
        AppHarness.view(dialog, Button.class, "Open").performClick();
        assertFalse(dialog.isShowing());
        Intent view = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(Uri.parse(url), view.getData());

        // The clipboard is emptied first, so a clip after Close could only have come from Close.
        clipboard.clearPrimaryClip();
        dialog = AppHarness.choose(main, R.id.parent_url);
        AppHarness.view(dialog, Button.class, "Close").performClick();
        assertFalse(dialog.isShowing());
        assertNull(shadowOf(main).getNextStartedActivity());
        assertFalse(clipboard.hasPrimaryClip());
    }
}
