package com.pelverex.fitnessheartrate;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.view.Menu;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.io.File;

/**
 * The start command (README): does the host's part that Android does for a user who taps the icon.
 * It starts Main, starts the service Main asks for, lets the loopers run, prints what the screen shows
 * and saves a screenshot to target/screenshot.png. Run with: mvn test -Dtest=StartMain
 */
@RunWith(RobolectricTestRunner.class)
public class StartMain {
    @Test
    public void start() throws Exception {
        Main main = new AppHarness().launch(false);
        AppHarness.idle(1500);
        System.out.println("Title: " + main.getTitle());
        org.robolectric.shadows.ShadowActivity.PermissionsRequest asked = Shadows.shadowOf(main).getLastRequestedPermission();
        if (asked != null) System.out.println("Permission asked: " + String.join(", ", asked.requestedPermissions));
        Menu menu = AppHarness.menu(main);
        StringBuilder items = new StringBuilder();
        for (int i = 0; i < menu.size(); i++) items.append(i == 0 ? "" : ", ").append(menu.getItem(i).getTitle());
        System.out.println("Menu: " + (items.length() > 0 ? items : "(none until the screen is built)"));
        NotificationManager nm = (NotificationManager) main.getSystemService(Context.NOTIFICATION_SERVICE);
        for (Notification n : Shadows.shadowOf(nm).getAllNotifications()) {
            StringBuilder actions = new StringBuilder();
            if (n.actions != null) for (Notification.Action a : n.actions) actions.append(" [").append(a.title).append("]");
            System.out.println("Notification: " + n.extras.getCharSequence(Notification.EXTRA_TITLE) + " - "
                    + n.extras.getCharSequence(Notification.EXTRA_TEXT) + actions);
        }
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) System.out.println("Dialog shown: " + Shadows.shadowOf(dialog).getTitle());
        File out = new File("target/screenshot.png");
        AppHarness.screenshot(main, out);
        System.out.println("Screenshot: " + out.getAbsolutePath());
    }
}
