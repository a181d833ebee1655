/*
 * Plays a looping raw sound resource chosen by the listener's Long value through the single
 * MediaPlayer held in player. OnDataChange turns the value into a sound index and forces it to 0,
 * meaning silence, unless the application is active and this device is the last sender. It
 * rebuilds the player only when that index differs from currentSound. Finalize stops and releases
 * the player and resets the index.
 */
package unnamed;

import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;

import com.pelverex.fitnessheartrate.Application;
import com.pelverex.fitnessheartrate.BaseListener;
import com.pelverex.fitnessheartrate.Settings;

/**
 * a listener that plays a looping sound on value change
 */
public class SoundPlayerListener extends BaseListener<Long> {

    public MediaPlayer player = null;
    /**
     * Index of the sound now playing, 0 for none, compared with each new index to skip restarting
     * the same sound.
     */
    public int currentSound = 0;

    public SoundPlayerListener(Long value) {
        super(value);
    }

    @Override
    public void Finalize()
    {
        super.Finalize();
        try
        {
            currentSound = 0;
            if (player != null) {
                player.stop();
                player.release();
                player = null;
            }
        }
        catch (Exception ignored)
        {
            //intentionally left blank
        }
    }

    @Override
    public void OnDataChange() {
        int newSound =(int)(long)value;
        if (!Settings.Application.isActive() || !Settings.Application.Senders.isLast(DeviceId.id)) {
            newSound = 0;
        }
        if (newSound == currentSound)
            return;

        try {
            // The old player is stopped and released before any new one is made, so at most one
            // player is held at a time.
            currentSound = 0;
            if (player != null) {
                player.stop();
                player.release();
                player = null;
            }
        }
        catch (Exception ignored)
        {
            //intentionally left blank
        }

        if (newSound == 0)
            return;

        // currentSound is set before the player is built, so after a failed start the same index
        // is not retried until the value changes.
        currentSound = newSound;
        try {
            player = new MediaPlayer();
            // The sound index selects a raw resource id from Application.lullabyResources, opened
            // through the service's application context.
            AssetFileDescriptor afd = super.service.getApplicationContext().getResources().openRawResourceFd(Application.lullabyResources.get(newSound));
            try {
                player.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
            } finally {
                // The descriptor can be closed once setDataSource has returned or thrown.
                afd.close();
            }
            // prepare is synchronous, so the player is ready by the time volume, looping and start
            // are applied.
            player.prepare();
            player.setVolume(1f, 1f);
            player.setLooping(true);
            player.start();
        } catch (Exception e)
        {
            // A player that failed to open or prepare is released, not kept.
            if (player != null) {
                player.release();
                player = null;
            }
        }
    }
}
