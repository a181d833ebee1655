/* Stand-in for AndroidX NotificationCompat.Builder: builds an android.app.Notification. */
package unnamed;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.os.Build;

import java.util.ArrayList;
import java.util.List;

public class ServiceNotificationBuilder {
    /** Callers set icon, lights, flags and deleteIntent here directly; build copies them. */
    public final Notification notification = new Notification();
    public int priority;
    public PendingIntent contentIntent;
    private final Context context;
    private final String channelId;
    private CharSequence title, text, subText;
    private boolean autoCancel;
    private final List<Object[]> actions = new ArrayList<>();

    public ServiceNotificationBuilder(Context context, String channelId) {
        this.context = context;
        this.channelId = channelId;
        notification.when = System.currentTimeMillis();
    }

    /**
     * Titles and texts are kept as given, whereas NotificationCompat.Builder cuts each one to 5120
     * characters.
     */
    public ServiceNotificationBuilder setTitle(CharSequence title) { this.title = title; return this; }

    public ServiceNotificationBuilder setText(CharSequence text) { this.text = text; return this; }

    public ServiceNotificationBuilder setSubText(CharSequence subText) { this.subText = subText; return this; }

    public ServiceNotificationBuilder setAutoCancel(boolean autoCancel) { this.autoCancel = autoCancel; return this; }

    public ServiceNotificationBuilder addAction(int icon, CharSequence title, PendingIntent intent) {
        actions.add(new Object[] {icon, title, intent});
        return this;
    }

    /**
     * From notification, only icon, when, deleteIntent, sound, lights and flags are carried over,
     * whereas NotificationCompat.Builder also applies fields such as vibrate, defaults and
     * iconLevel.
     */
    @SuppressWarnings("deprecation")
    public Notification build() {
        final Notification.Builder builder = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ?
                new Notification.Builder(context, channelId) : new Notification.Builder(context);
        builder.setSmallIcon(notification.icon)
                .setWhen(notification.when)
                .setContentTitle(title)
                .setContentText(text)
                .setSubText(subText)
                .setContentIntent(contentIntent)
                .setDeleteIntent(notification.deleteIntent)
                .setAutoCancel(autoCancel)
                .setPriority(Math.max(Notification.PRIORITY_MIN, Math.min(Notification.PRIORITY_MAX, priority)));
        if (notification.sound != null)
            builder.setSound(notification.sound);
        if ((notification.flags & Notification.FLAG_SHOW_LIGHTS) != 0)
            builder.setLights(notification.ledARGB, notification.ledOnMS, notification.ledOffMS);
        for (Object[] action : actions)
            builder.addAction((Integer) action[0], (CharSequence) action[1], (PendingIntent) action[2]);
        final Notification result = builder.build();
        result.flags |= notification.flags;
        return result;
    }
}
