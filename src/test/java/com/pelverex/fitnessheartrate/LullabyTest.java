package com.pelverex.fitnessheartrate;

import android.app.AlertDialog;
import android.media.MediaPlayer;
import android.widget.ListView;

import com.pelverex.babymonitor.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import unnamed.AnalyticsReporter;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowMediaPlayer.State.END;
import static org.robolectric.shadows.ShadowMediaPlayer.State.STARTED;

/** The chosen lullaby is stored and loops on the listening child; 0 or leaving the role stops it. */
@RunWith(RobolectricTestRunner.class)
public class LullabyTest {
    @Test
    public void chosenLullabyLoopsOnTheListeningChild() {
        // The host's media player: any sound plays; a source is known by its offset in the package.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        DataSource.setFileDescriptorTransform((fd, offset) -> "raw@" + offset);
        AppHarness app = new AppHarness();
        Main main = app.launch(true);
        app.enter("child@example.org");
        AppHarness.choose(main, R.id.switch_device);
        main.findViewById(R.id.stop_button).performClick();
        AppHarness.idle(200);

        pick(main, 3);
        assertEquals(3L, AppHarness.read(AnalyticsReporter.getBasePath() + "Application/Lullaby"));
        MediaPlayer player = Settings.Application.Lullaby.player;
        assertEquals(STARTED, shadowOf(player).getState());
        assertTrue(player.isLooping());
        long offset = main.getResources().openRawResourceFd(R.raw.fechando_os_olhinhos).getStartOffset();
        assertEquals(DataSource.toDataSource("raw@" + offset), shadowOf(player).getDataSource());

        // Another saved setting fires every listener again: the loop plays on.
        AppHarness.choose(main, R.id.gain).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppHarness.idle(200);
        assertSame(player, Settings.Application.Lullaby.player);

        pick(main, 0);
        assertEquals(END, shadowOf(player).getState());
        assertNull(Settings.Application.Lullaby.player);

        pick(main, 5);
        player = Settings.Application.Lullaby.player;
        assertEquals(STARTED, shadowOf(player).getState());
        main.findViewById(R.id.stop_button).performClick();
        AppHarness.idle(200);
        assertEquals(END, shadowOf(player).getState());
    }

    /** Opens the dialog, which marks the stored choice, and taps row index. */
    static void pick(Main main, int index) {
        ListView list = AppHarness.choose(main, R.id.lullaby).getListView();
        assertEquals((long) Settings.Application.Lullaby.Get(), list.getCheckedItemPosition());
        list.performItemClick(null, index, index);
        AppHarness.idle(200);
        assertEquals(index, (long) Settings.Application.Lullaby.Get());
    }
}
