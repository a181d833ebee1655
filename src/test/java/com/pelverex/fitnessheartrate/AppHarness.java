package com.pelverex.fitnessheartrate;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.google.firebase.auth.FirebaseAuth;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;

import java.util.function.BooleanSupplier;

import unnamed.ActivityStartTask;
import unnamed.AppController;
import unnamed.Database;
import unnamed.DatabasePath;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the program as Android does (Main, then the service it asks for) and enters behind the
 * subscription check by running the chain's success step. Each test class runs in its own JVM
 * (surefire reuseForks=false), so the program's static state starts fresh in every class.
 */
public class AppHarness {
    public ActivityController<Main> controller;
    public Main main;

    public static android.app.Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Starts Main as a user's tap does; the service Main requests is created as Android would. */
    public Main launch(boolean grantMicrophone) {
        if (grantMicrophone) shadowOf(app()).grantPermissions(android.Manifest.permission.RECORD_AUDIO);
        controller = Robolectric.buildActivity(Main.class).create();
        main = controller.get();
        startRequestedServices();
        controller.start().postCreate(null).resume().visible();
        idle(300);
        return main;
    }

    /** Signs in through the auth stand-in and runs the step after the subscription check. */
    public void enter(String email) {
        FirebaseAuth.getInstance().signInWithEmailAndPassword(email, "secret12");
        idle(100);
        ActivityStartTask start = new ActivityStartTask(main, main);
        start.firstLaunch = true;
        start.run();
        idleUntil(() -> AppController.serviceStatus.status == ServiceStatus.Running, 5000);
    }

    /** The running service; Android hands later start requests to it until it stops itself. */
    public static ServiceController<ServiceProcess> service;

    public static void startRequestedServices() {
        Intent intent;
        while ((intent = shadowOf(app()).getNextStartedService()) != null) {
            if (service == null || service.get().getApplication() != app() || shadowOf(service.get()).isStoppedBySelf())
                service = Robolectric.buildService(ServiceProcess.class, intent).create();
            service.withIntent(intent).startCommand(0, 1);
        }
    }

    /** Lets the main looper and the service's own thread run for about ms milliseconds. */
    public static void idle(long ms) {
        long end = System.currentTimeMillis() + ms;
        do {
            shadowOf(Looper.getMainLooper()).idle();
            startRequestedServices();
            try { Thread.sleep(5); } catch (InterruptedException e) { return; }
        } while (System.currentTimeMillis() < end);
    }

    public static boolean idleUntil(BooleanSupplier condition, long maxMs) {
        long end = System.currentTimeMillis() + maxMs;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) idle(10);
        return condition.getAsBoolean();
    }

    /** The stand-in database's value at path (Map, List, Long, Double, String, Boolean or null). */
    public static Object read(String path) {
        return Database.getReference("/").repo.read(new DatabasePath(path));
    }

    public static NotificationManager notifications() {
        return (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /** The options menu as Android builds it when the user opens it: a fresh Menu given to onCreateOptionsMenu. */
    public static android.view.Menu menu(android.app.Activity activity) {
        android.view.Menu menu = new android.widget.PopupMenu(activity, activity.getWindow().getDecorView()).getMenu();
        activity.onCreateOptionsMenu(menu);
        return menu;
    }

    /** Chooses the item from the options menu the user opens; returns the dialog shown, if any. */
    public static android.app.AlertDialog choose(android.app.Activity activity, int itemId) {
        activity.onOptionsItemSelected(menu(activity).findItem(itemId));
        idle(50);
        return (android.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
    }

    /** The first view of type in the dialog's window whose text is text (any text when null). */
    public static <T extends android.widget.TextView> T view(android.app.Dialog dialog, Class<T> type, String text) {
        java.util.ArrayDeque<android.view.View> todo = new java.util.ArrayDeque<>();
        todo.add(dialog.getWindow().getDecorView());
        while (!todo.isEmpty()) {
            android.view.View v = todo.poll();
            if (type.isInstance(v) && (text == null || text.equals(((android.widget.TextView) v).getText().toString()))) return type.cast(v);
            if (v instanceof android.view.ViewGroup)
                for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) todo.add(((android.view.ViewGroup) v).getChildAt(i));
        }
        return null;
    }

    /** Lays the window out at 720x1280, draws it and saves the PNG to out. */
    public static android.graphics.Bitmap screenshot(android.app.Activity activity, java.io.File out) throws java.io.IOException {
        android.view.View root = activity.getWindow().getDecorView();
        root.measure(android.view.View.MeasureSpec.makeMeasureSpec(720, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(1280, android.view.View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1280);
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(720, 1280, android.graphics.Bitmap.Config.ARGB_8888);
        root.draw(new android.graphics.Canvas(bitmap));
        try (java.io.FileOutputStream stream = new java.io.FileOutputStream(out)) {
            bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, stream);
        }
        return bitmap;
    }
}
