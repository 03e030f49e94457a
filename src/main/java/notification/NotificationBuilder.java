package notification;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;

import androidx.core.app.NotificationCompat;

/**
 * Builds a notification through NotificationCompat.Builder. The icon, flags, defaults, time and
 * delete intent are kept in the notification field, the rest in the public fields below; callers
 * set them directly or through the setters, and build() hands all of them to the builder. The same
 * builder can be changed and built again to update a posted notification.
 */
public final class NotificationBuilder {
    /**
     * Holds icon, when, defaults, flags and deleteIntent until build(). when starts at the time
     * of creation; 0 shows no time.
     */
    public final Notification notification = new Notification();
    /**
     * COLOR_DEFAULT leaves the system's own colour.
     */
    public int color = NotificationCompat.COLOR_DEFAULT;
    public PendingIntent contentIntent;
    public int priority = NotificationCompat.PRIORITY_DEFAULT;
    public String category;
    /**
     * Ignored below API 26, where notifications have no channels.
     */
    public String channelId;
    /**
     * Keeps the title, text, full-screen intent and actions between builds. build() writes
     * everything else from the fields.
     */
    private final NotificationCompat.Builder builder;

    public NotificationBuilder(Context context, String channelId) {
        this.channelId = channelId;
        // A null channelId is for devices below API 26. From API 26 a notification needs a channel
        // to be shown.
        this.builder = new NotificationCompat.Builder(context, channelId);
    }

    /**
     * For use below API 26, where there are no channels.
     */
    public NotificationBuilder(Context context) {
        this(context, null);
    }

    public void setSmallIcon(int icon) {
        // Kept until build(). A notification without a small icon is rejected when it is posted.
        notification.icon = icon;
    }

    public void setContentTitle(CharSequence title) {
        builder.setContentTitle(title);
    }

    public void setContentText(CharSequence text) {
        builder.setContentText(text);
    }

    public void setColor(int color) {
        this.color = color;
    }

    public void setContentIntent(PendingIntent intent) {
        contentIntent = intent;
    }

    public void setDeleteIntent(PendingIntent intent) {
        notification.deleteIntent = intent;
    }

    /**
     * Shows the intent's activity instead of the notification when the device is in use or
     * locked; the notification is also treated as high priority.
     */
    public void setFullScreenIntent(PendingIntent intent) {
        // Passed to the builder at once, unlike the values that wait for build().
        builder.setFullScreenIntent(intent, true);
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    /**
     * Notification.DEFAULT_SOUND, DEFAULT_VIBRATE and DEFAULT_LIGHTS, or -1 for all three.
     */
    public void setDefaults(int defaults) {
        notification.defaults = defaults;
    }

    public void setAlarmCategory() {
        category = NotificationCompat.CATEGORY_ALARM;
    }

    public void setAutoCancel(boolean autoCancel) {
        setFlag(Notification.FLAG_AUTO_CANCEL, autoCancel);
    }

    public void setOngoing(boolean ongoing) {
        setFlag(Notification.FLAG_ONGOING_EVENT, ongoing);
    }

    /**
     * Sound and vibration play only the first time; later posts under the same id are silent.
     */
    public void setOnlyAlertOnce() {
        setFlag(Notification.FLAG_ONLY_ALERT_ONCE, true);
    }

    /**
     * Sets or clears a Notification.FLAG_ bit, for example FLAG_ONGOING_EVENT (2),
     * FLAG_ONLY_ALERT_ONCE (8) or FLAG_AUTO_CANCEL (16).
     */
    public void setFlag(int mask, boolean value) {
        if (value) {
            // OR keeps the other bits as they are.
            notification.flags |= mask;
        } else {
            // Clears only this bit. For example, flags 18 (ongoing and auto-cancel) with mask 16
            // becomes 2.
            notification.flags &= ~mask;
        }
    }

    public void addAction(int icon, CharSequence title, PendingIntent intent) {
        builder.addAction(icon, title, intent);
    }

    public Notification build() {
        // Every build reapplies all fields, so a changed field or cleared flag reaches the next
        // build. The flags are read back bit by bit because the compat builder takes them as
        // separate booleans.
        builder.setSmallIcon(notification.icon)
                .setWhen(notification.when)
                .setDefaults(notification.defaults)
                .setDeleteIntent(notification.deleteIntent)
                .setOngoing((notification.flags & Notification.FLAG_ONGOING_EVENT) != 0)
                .setAutoCancel((notification.flags & Notification.FLAG_AUTO_CANCEL) != 0)
                .setOnlyAlertOnce((notification.flags & Notification.FLAG_ONLY_ALERT_ONCE) != 0)
                .setColor(color)
                .setContentIntent(contentIntent)
                .setPriority(priority)
                .setCategory(category)
                .setChannelId(channelId);
        // Changes made after this call need another build() and repost before they show.
        return builder.build();
    }
}
