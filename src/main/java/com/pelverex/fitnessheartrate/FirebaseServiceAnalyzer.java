/*
 * Processes data that another device posts to the remote "data" node. Each matching snapshot is
 * copied into the shared static state; each update call passes that state through the native
 * ParentAnalyzer and publishes the result. start must run before update and stop, because it
 * creates statusReport, registers the receivers and attaches the data listener. The listener
 * thread and update hand off through the dataListener monitor. analysisLock guards the state and
 * the native calls, and notificationLock guards the alert flags, the sound player and the screen
 * state.
 */
package com.pelverex.fitnessheartrate;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.SystemClock;

import androidx.annotation.Keep;

import com.pelverex.babymonitor.R;

import java.util.HashMap;
import java.util.Locale;

import unnamed.Analyzer;
import unnamed.AnalyticsReporter;
import unnamed.AppController;
import unnamed.DataSnapshot;
import unnamed.DatabaseError;
import unnamed.DeviceStatusReport;
import unnamed.ReceivedData;
import unnamed.ServiceNotificationBuilder;
import unnamed.ValueEventListener;

import wrapper.ParentAnalyzer;
import wrapper.ParentAnalyzer_WrapperJNI;

@SuppressWarnings({"WeakerAccess", "FieldCanBeLocal"})
public class FirebaseServiceAnalyzer extends Analyzer {

    // Guards state, lastDataTime and the native analyzer calls, which run on both the listener
    // thread and the update caller.
    public static final Object analysisLock = new Object();

    // Guards notificationShown, alertResId, screenOff and mediaPlayer. Java monitors are
    // reentrant, so showAlert can call cancelNotification and stopSound while holding it.
    public static final Object notificationLock = new Object();

    // state is static, so all instances share the last received data; ready false marks data not
    // yet analyzed, and update sets it true when it consumes the data.
    public static ReceivedData state = new ReceivedData();

    public final ValueEventListener dataListener = new ValueEventListener() {
        @Override
        public void onCancelled(DatabaseError error) {}

        @Override
        public void onDataChange(DataSnapshot snapshot) {
            // notifyAll wakes an update that is blocked in its 100 ms wait as soon as new data has
            // been stored.
            synchronized (dataListener) {
                updateState(FirebaseServiceAnalyzer.this, (HashMap)snapshot.getValue());
                dataListener.notifyAll();
            }
        }
    };

    // This is set when a snapshot cannot be read; from then on update only clears any alert and
    // returns, until start runs again.
    public boolean analyzerFailed;

    public boolean notificationShown;

    public boolean screenOff;

    public int alertResId;

    // Holds the elapsedRealtime of the last consumed data, which is the base for the offline
    // timeout.
    public long lastDataTime;

    public DeviceStatusReport statusReport;

    public PendingIntent deletePendingIntent;

    public MediaPlayer mediaPlayer;

    @Keep
    public FirebaseServiceAnalyzer(ServiceProcess service) {
        super(service);
    }

    @Override
    public void start() {
        synchronized (analysisLock) {
            // A fresh ParentAnalyzer wrapper is created for each native call here, in update and
            // in stop; the call receives both its pointer and the wrapper.
            ParentAnalyzer analyzer = ParentAnalyzer.create();
            ParentAnalyzer_WrapperJNI.ParentAnalyzer_Start(analyzer.nativePtr, analyzer);
            analyzerFailed = false;
            statusReport = new DeviceStatusReport(this.process);
            AnalyticsReporter.addListener("data", dataListener);
            notificationShown = false;
            screenOff = false;
            // The delete intent sends the same action this receiver listens for, so dismissing the
            // alert leads to stopSound in onReceive.
            deletePendingIntent = PendingIntent.getBroadcast(this.process, 0,
                    new Intent("babymonitorSubs.notification.deleted"), 0);
            this.process.registerReceiver(this,
                    new IntentFilter("babymonitorSubs.notification.deleted"));
            this.process.registerReceiver(this,
                    new IntentFilter(Intent.ACTION_SCREEN_OFF));
            this.process.registerReceiver(this,
                    new IntentFilter(Intent.ACTION_SCREEN_ON));
            // Starting the clock here means the offline check in update measures from start until
            // the first data is consumed.
            lastDataTime = SystemClock.elapsedRealtime();
        }
    }

    @Override
    public void update() {
        // After a read failure the data listener has already been removed, so no more data can
        // arrive; any alert is just cleared.
        if (analyzerFailed) {
            cancelNotification();
            return;
        }

        synchronized (dataListener) {
            try {
                // This waits at most 100 ms for the listener's notifyAll, so when no data comes
                // each update call blocks for about that long; an interrupt is swallowed.
                dataListener.wait(100L);
            } catch (Exception ignore) {}
        }

        synchronized (analysisLock) {
            // ready false means updateState stored data that update has not handled yet; setting
            // it true first makes sure each snapshot is analyzed only once.
            if (!state.ready) {
                state.ready = true;
                lastDataTime = SystemClock.elapsedRealtime();
                // Type 2 raises the crying alert, types 0 and 3 clear any alert, and type 1 leaves
                // the current alert in place; other values change nothing here.
                switch ((int)state.type) {
                    case 0:
                        cancelNotification();
                        break;
                    case 1:
                        break;
                    case 2:
                        showAlert(R.string.baby_is_crying);
                        break;
                    case 3:
                        cancelNotification();
                        break;
                }

                ParentAnalyzer analyzer = ParentAnalyzer.create();
                // mean and nyquist keep their previous values when the type is 0, because
                // updateState reads them only for nonzero types.
                double[] result = ParentAnalyzer_WrapperJNI.ParentAnalyzer_Analyze(analyzer.nativePtr, analyzer,
                        state.data, state.minValue, state.skipValue,
                        state.meanValue, state.nyquistValue, state.type);

                // The result array and the db value go out together in one MeasurementUpdate.
                AppController.publish(new MeasurementUpdate(result, state.dbValue));
            } else if (SystemClock.elapsedRealtime() - lastDataTime > Settings.Application.ChildTimeout) {
                // This is only reached when no new data is waiting: with ChildTimeout at 60000, a
                // gap of more than 60 s since the last consumed data shows the offline alert, and
                // showAlert drops the repeat while that alert is still shown.
                showAlert(R.string.parent_or_child_device_offline);
            }
        }
    }

    @Override
    public void stop() {
        synchronized (analysisLock) {
            // The shared state is replaced first, so a later start does not analyze old data.
            state = new ReceivedData();
            cancelNotification();

            try {
                // unregisterReceiver throws if the receiver is not registered, and that exception
                // is ignored here.
                this.process.unregisterReceiver(this);
            } catch (Exception ignore) {}

            // statusReport comes from start, so stop depends on start having run first.
            statusReport.sendReports();
            ParentAnalyzer analyzer = ParentAnalyzer.create();
            ParentAnalyzer_WrapperJNI.ParentAnalyzer_Stop(analyzer.nativePtr, analyzer);
            AnalyticsReporter.removeListener("data", dataListener);
        }
    }

    // A repeat of the alert already shown is dropped, so the offline check that runs on every
    // update does not restart the sound. A different message cancels the current alert before the
    // new one is considered.
    public final void showAlert(int resId) {
        synchronized (notificationLock) {
            if (notificationShown) {
                if (resId == alertResId) {
                    return;
                }

                cancelNotification();
            }

            // status 0 disables alerts, status 2 alerts only while the screen is off
            if (!(Settings.Application.NotificationStatus == 0 ||
                    (Settings.Application.NotificationStatus == 2 && !screenOff))) {
                // alertResId is set before showNotification runs, because showNotification reads
                // it for the notification text.
                notificationShown = true;
                alertResId = resId;
                showNotification();
            }
        }
    }

    public final void showNotification() {
        NotificationManager manager = (NotificationManager)
                this.process.getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager == null) {
            return;
        }

        // The channel id carries the color code, so each color gets its own channel
        // (NotificationColor 1 gives an id ending in ".1"). This matters because the light color
        // of an existing channel cannot be changed by the app.
        String channelId = String.format(Locale.US, "%s.%d",
                "babymonitorSubs.channel.notification.id.210",
                Settings.Application.NotificationColor);
        String channelName = String.format(Locale.US, "%s.%s",
                this.process.getString(R.string.notification),
                this.process.getString(
                        Settings.Application.NotificationColor == 1 ? R.string.green_light :
                        (Settings.Application.NotificationColor == 2 ? R.string.blue_light : R.string.red_light)
                ));

        // Mode 0 gives no uri; otherwise the chosen type's default uri is tried, and if it is
        // missing, the alarm, ringtone and notification uris are tried in turn.
        Uri uri = Settings.Application.NotificationSoundMode == 0 ? null :
                RingtoneManager.getActualDefaultRingtoneUri(this.process,
                        (int)Settings.Application.NotificationSoundType.longValue() == 1 ? RingtoneManager.TYPE_RINGTONE :
                        ((int)Settings.Application.NotificationSoundType.longValue() == 2 ? RingtoneManager.TYPE_NOTIFICATION :
                        RingtoneManager.TYPE_ALARM));
        if (uri == null) {
            uri = RingtoneManager.getActualDefaultRingtoneUri(this.process, RingtoneManager.TYPE_ALARM);
        }

        if (uri == null) {
            uri = RingtoneManager.getActualDefaultRingtoneUri(this.process, RingtoneManager.TYPE_RINGTONE);
        }

        if (uri == null) {
            uri = RingtoneManager.getActualDefaultRingtoneUri(this.process, RingtoneManager.TYPE_NOTIFICATION);
        }

        // The fallbacks above run even when the mode is 0, which is why the mode is tested again
        // here.
        if (uri == null || Settings.Application.NotificationSoundMode == 0) {}
        else
        try {
            this.mediaPlayer = new MediaPlayer();
            this.mediaPlayer.setDataSource(this.process, uri);
            this.mediaPlayer.prepare();
            this.mediaPlayer.setVolume(1, 1);
            // Mode 2 loops until stopSound runs; other modes play the sound once.
            this.mediaPlayer.setLooping(Settings.Application.NotificationSoundMode == 2);
            this.mediaPlayer.start();
        }
        catch (Exception ignore) {
            // A player that failed to open or prepare is released, not kept.
            if (this.mediaPlayer != null) {
                this.mediaPlayer.release();
                this.mediaPlayer = null;
            }
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(
                    channelId, channelName, NotificationManager.IMPORTANCE_HIGH);
            channel.enableLights(true);
            channel.enableVibration(true);
            channel.setBypassDnd(true);
            channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
            channel.setLightColor(Settings.Application.getNotificationArgb());
            // The channel has no sound of its own, so the MediaPlayer is the only sound source and
            // stopSound can silence it.
            channel.setSound(null, null);

            manager.createNotificationChannel(channel);
        }
        ServiceNotificationBuilder builder = new ServiceNotificationBuilder(this.process, channelId);

        builder.notification.icon = R.drawable.notification_icon;
        builder.setTitle(this.process.getString(R.string.app_name));
        builder.setText(this.process.getString(alertResId));
        int argb = Settings.Application.getNotificationArgb();
        Notification notification = builder.notification;
        notification.ledARGB = argb;
        notification.ledOnMS = 100;
        notification.ledOffMS = 100;
        // & binds tighter than |, so this clears FLAG_SHOW_LIGHTS and then sets it, leaving the
        // other flags as they were; the net effect is that the flag is set.
        notification.flags = notification.flags & ~Notification.FLAG_SHOW_LIGHTS | Notification.FLAG_SHOW_LIGHTS;
        builder.priority = 4;
        builder.setSubText(null);
        builder.setAutoCancel(true);
        builder.notification.deleteIntent = deletePendingIntent;

        // The id is always 0, so each alert replaces the previous one; cancelNotification removes
        // them with cancelAll.
        manager.notify(0, builder.build());
    }

    public final void cancelNotification() {
        synchronized (notificationLock) {
            if (!notificationShown) {
                return;
            }

            // stopSound runs before notificationShown turns false, because it returns early when
            // nothing is shown.
            stopSound();
            notificationShown = false;
            NotificationManager manager = (NotificationManager)
                    this.process.getSystemService(Context.NOTIFICATION_SERVICE);
            if (manager != null) {
                try {
                    manager.cancelAll();
                } catch (Exception ignore) {}
            }
        }
    }

    public final void stopSound() {
        synchronized (notificationLock) {
            // When no alert is shown, the player is left as it is.
            if (!notificationShown) {
                return;
            }

            try {
                if (mediaPlayer != null) {
                    mediaPlayer.stop();
                    mediaPlayer.release();
                    mediaPlayer = null;
                }
            } catch (Exception ignore) {}
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // A switch on a null String throws NullPointerException, so a null action returns first.
        if (intent.getAction() == null) {
            return;
        }

        synchronized (notificationLock) {
            switch (intent.getAction()) {
                case "babymonitorSubs.notification.deleted":
                    stopSound();
                    break;

                case Intent.ACTION_SCREEN_OFF:
                    screenOff = true;
                    break;

                case Intent.ACTION_SCREEN_ON:
                    screenOff = false;
                    break;
            }
        }
    }

    // A snapshot is accepted only when its sender equals the last entry of Senders. When Senders
    // is empty the comparison is against null, which a non-null sender never equals, so all data
    // is ignored.
    public static void updateState(FirebaseServiceAnalyzer instance, HashMap map) {
        synchronized (analysisLock) {
            try {
                if (map != null) {
                    String sender = (String) map.get("sender");
                    if (sender != null && sender.equals(Settings.Application.Senders.isEmpty() ? null :
                            Settings.Application.Senders.getLast())) {
                        state.type = (Long) map.get("type");
                        state.data = (String) map.get("data");
                        state.dbValue = instance.readValue(map, "db");
                        state.minValue = instance.readValue(map, "min");
                        state.skipValue = instance.readValue(map, "skip");
                        // ready false marks the new data for update, and mean and nyquist are read
                        // only when the type is nonzero.
                        state.ready = false;
                        if (state.type != 0l) {
                            state.meanValue = instance.readValue(map, "mean");
                            state.nyquistValue = instance.readValue(map, "nyquist");
                        }
                    }
                }
            }
            catch (Exception ignore) {
                // A missing or wrongly typed field ends up here: the state is reset, analysis
                // stops for good and the listener is removed, so no further snapshots arrive.
                state = new ReceivedData();
                instance.analyzerFailed = true;
                AnalyticsReporter.removeListener("data", instance.dataListener);
                AppController.reportFailure();
            }
        }
    }

    // Numbers can come back as Long or Double; a Long such as 3 becomes 3.0. A missing field
    // throws NullPointerException and any other type throws ClassCastException, and updateState
    // catches both.
    public final double readValue(HashMap map, String field) {
        Object value = map.get(field);
        return value instanceof Long ?
                ((Long)value).longValue() : ((Double)value).doubleValue();
    }
}
