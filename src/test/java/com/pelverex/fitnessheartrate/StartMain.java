package com.pelverex.fitnessheartrate;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.Menu;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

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
        ActivityController<Main> controller = Robolectric.buildActivity(Main.class).create();
        Main main = controller.get();
        startRequestedServices(main);
        controller.start().postCreate(null).resume().visible();
        for (int i = 0; i < 20; i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            startRequestedServices(main);
        }
        System.out.println("Title: " + main.getTitle());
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

    /** Android starts each service that the app asked for; Robolectric only records the request. */
    static void startRequestedServices(Context context) {
        Intent intent;
        while ((intent = Shadows.shadowOf((android.app.Application) context.getApplicationContext()).getNextStartedService()) != null) {
            Robolectric.buildService(ServiceProcess.class, intent).create().startCommand(0, 1);
        }
    }
}
