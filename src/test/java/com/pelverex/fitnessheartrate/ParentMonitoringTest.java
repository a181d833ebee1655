package com.pelverex.fitnessheartrate;

import android.app.AlertDialog;
import android.app.Notification;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.Spinner;

import com.pelverex.babymonitor.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import unnamed.AnalyticsReporter;
import unnamed.Database;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** With the notification settings, the parent alerts on the last sender's crying record and draws its curve. */
@RunWith(RobolectricTestRunner.class)
public class ParentMonitoringTest {
    static final String CHILD = "child-1";

    /** Starts a parent device behind the check, presses Listen, and the child makes itself the last sender. */
    static Main startParent(AppHarness app) {
        Main main = app.launch(true);
        app.enter("parent@example.org");
        main.findViewById(R.id.stop_button).performClick();
        AppHarness.idle(200);
        String path = AnalyticsReporter.getBasePath() + "Application";
        HashMap<String, Object> node = new HashMap<>((Map) AppHarness.read(path));
        node.put("Children", new ArrayList<>(Collections.singletonList(CHILD)));
        node.put("Senders", new ArrayList<>(Collections.singletonList(CHILD)));
        Database.setBlocking(path, node);
        AppHarness.idle(200);
        return main;
    }

    /** Writes a record as the child's recorder does; every point of the curve has code c. */
    static void send(String sender, Object type, char c) {
        HashMap<String, Object> r = new HashMap<>();
        r.put("sender", sender); r.put("type", type); r.put("data", String.join("", Collections.nCopies(1024, "" + c)));
        r.put("db", 61.5); r.put("min", 0.0); r.put("skip", 1.0); r.put("mean", 20.0); r.put("nyquist", 4000.0);
        Database.setBlocking(AnalyticsReporter.getBasePath() + "data", r);
        AppHarness.idle(300);
    }

    static Notification alert() {
        return shadowOf(AppHarness.notifications()).getNotification(0);
    }

    static String alertText() {
        Notification n = alert();
        return n == null ? null : String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TEXT));
    }

    /** Whether the alert comes to read text (null: no alert). */
    static boolean shows(String text) {
        return AppHarness.idleUntil(() -> java.util.Objects.equals(text, alertText()), 2000);
    }

    /** The running parent analyzer, found as Android finds it: the receiver of its delete broadcast. */
    static FirebaseServiceAnalyzer analyzer() {
        return (FirebaseServiceAnalyzer) shadowOf(AppHarness.app())
                .getReceiversForIntent(new Intent("babymonitorSubs.notification.deleted")).get(0);
    }

    /** Whether the main screen's graph comes to show the curve of code c (c * skip / (63 * skip)). */
    static boolean drawn(Main main, char c) {
        double y = (c - 'A') / 63.0;
        java.util.List<unnamed.DataPoint> v = main.presenter.graph.series.values;
        return AppHarness.idleUntil(() -> v.size() == 1024 && v.get(5).y == y, 2000);
    }

    static Uri sound(String setting, int n) {
        Uri uri = Uri.parse("content://media/internal/audio/media/" + n);
        android.provider.Settings.System.putString(AppHarness.app().getContentResolver(), setting, uri.toString());
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(AppHarness.app(), uri), new ShadowMediaPlayer.MediaInfo(600000, 0));
        return uri;
    }

    @Test
    public void cryingRecordRaisesAlertWithChosenLightAndSoundAndQuietClearsIt() {
        Uri notificationSound = sound(android.provider.Settings.System.NOTIFICATION_SOUND, 2);
        sound(android.provider.Settings.System.ALARM_ALERT, 3);
        Main main = startParent(new AppHarness());

        AlertDialog dialog = AppHarness.choose(main, R.id.notification);
        ViewGroup rows = (ViewGroup) shadowOf(dialog).getView();
        for (int row = 1; row <= 3; row++) // light colour blue, sound mode looping, sound type notification
            ((Spinner) ((ViewGroup) rows.getChildAt(row)).getChildAt(1)).setSelection(2);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        send(CHILD, 2L, 'F');
        assertTrue(shows("The baby is crying"));
        assertEquals("babymonitorSubs.channel.notification.id.210.2", alert().getChannelId());
        assertEquals(Color.BLUE, alert().ledARGB);
        assertEquals(Color.BLUE, AppHarness.notifications().getNotificationChannel(alert().getChannelId()).getLightColor());
        MediaPlayer player = analyzer().mediaPlayer;
        assertEquals(DataSource.toDataSource(main, notificationSound), shadowOf(player).getDataSource());
        assertTrue(player.isPlaying() && player.isLooping());
        assertTrue(drawn(main, 'F'));

        send(CHILD, 0L, 'K');
        assertTrue(shows(null));
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
        assertTrue(drawn(main, 'K'));
    }
}
