package com.pelverex.fitnessheartrate;

import android.content.Intent;
import android.graphics.Color;
import android.media.MediaPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;

import static com.pelverex.fitnessheartrate.ParentMonitoringTest.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The rules behind the parent's alerts, walked in one parent session (the failure path ends it). */
@RunWith(RobolectricTestRunner.class)
public class ParentMonitoringAlertsTest {
    static final String CRYING = "The baby is crying";

    @Test
    public void alertRules() {
        android.net.Uri alarm = sound(android.provider.Settings.System.ALARM_ALERT, 3);
        Main main = startParent(new AppHarness());

        // A record from a device that is not the last sender is neither alerted nor drawn.
        send("stranger", 2L, 'F');
        assertNull(alertText());
        assertTrue(main.presenter.graph.series.values.isEmpty());

        // Default settings: red light, sound type 0 = alarm played once; dismissing the alert stops the sound only.
        send(CHILD, 2L, 'F');
        assertTrue(shows(CRYING));
        assertEquals(Color.RED, alert().ledARGB);
        MediaPlayer player = analyzer().mediaPlayer;
        assertEquals(DataSource.toDataSource(main, alarm), shadowOf(player).getDataSource());
        assertTrue(player.isPlaying() && !player.isLooping());
        AppHarness.app().sendBroadcast(new Intent("babymonitorSubs.notification.deleted"));
        AppHarness.idle(50);
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
        assertEquals(CRYING, alertText());
        send(CHILD, 3L, 'B');
        assertTrue(shows(null));

        // Status 0: never alert, though the curve is drawn; status 2: alert only while the screen is off.
        Settings.Application.NotificationStatus = 0L;
        send(CHILD, 2L, 'G');
        assertTrue(drawn(main, 'G'));
        assertNull(alertText());
        Settings.Application.NotificationStatus = 2L;
        send(CHILD, 2L, 'H');
        assertTrue(drawn(main, 'H'));
        assertNull(alertText());
        AppHarness.app().sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        send(CHILD, 2L, 'I');
        assertTrue(shows(CRYING));
        send(CHILD, 0L, 'A');
        assertTrue(shows(null));

        // No record for ChildTimeout: the offline alert.
        ShadowSystemClock.advanceBy(Duration.ofMillis(Settings.Application.ChildTimeout + 1000));
        assertTrue(shows("The other device is offline"));

        // A malformed record: failure reported, alerts cleared, and no later record is taken or drawn.
        send(CHILD, "2", 'J');
        assertEquals(main.getString(com.pelverex.babymonitor.R.string.fail_message), ShadowToast.getTextOfLatestToast());
        assertTrue(shows(null));
        send(CHILD, 2L, 'K');
        assertNull(alertText());
        assertTrue(drawn(main, 'A'));
    }
}
