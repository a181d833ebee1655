package com.pelverex.fitnessheartrate;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.google.firebase.auth.FirebaseAuth;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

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

    public static void startRequestedServices() {
        Intent intent;
        while ((intent = shadowOf(app()).getNextStartedService()) != null) {
            Robolectric.buildService(ServiceProcess.class, intent).create().startCommand(0, 1);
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
        return Database.repo.read(new DatabasePath(path));
    }

    public static NotificationManager notifications() {
        return (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
    }
}
