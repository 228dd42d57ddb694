/*
 * Collects notification settings through chained setters. The time, small icon and flags are
 * written straight into a Notification created in the constructor, and the other settings stay in
 * package-private fields. build passes the builder to NotificationHelper.IMPL, which produces the
 * result.
 */
package com.qihoo.appstore.common.utils.notification;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;
import android.widget.RemoteViews;

import java.util.ArrayList;

public class NotificationBuilder {
    Context context;
    Notification notification;

    CharSequence contentTitle;
    CharSequence contentText;
    PendingIntent contentIntent;
    PendingIntent deleteIntent;
    RemoteViews contentView;
    Bitmap largeIcon;
    CharSequence ticker;
    CharSequence subText;
    int progress;
    int number;
    boolean visible;
    int progressMax;
    boolean progressIndeterminate;
    int priority;


    NotificationStyle style;

    ArrayList actions = new ArrayList();

    /**
     * Defaults: the time is when the builder is constructed, audioStreamType is -1, and priority
     * is PRIORITY_DEFAULT.
     */
    public NotificationBuilder(Context context) {
        notification = new Notification();
        this.context = context;
        notification.when = System.currentTimeMillis();
        notification.audioStreamType = -1;
        priority = Notification.PRIORITY_DEFAULT;
    }

    public NotificationBuilder setWhen(long when) {
        notification.when = when;
        return this;
    }

    public NotificationBuilder setSmallIcon(int icon) {
        notification.icon = icon;
        return this;
    }

    public NotificationBuilder setContentTitle(CharSequence title) {
        contentTitle = title;
        return this;
    }

    public NotificationBuilder setContentText(CharSequence text) {
        contentText = text;
        return this;
    }

    /**
     * The values are only stored here, and the first argument is the maximum, not the current
     * progress.
     */
    public NotificationBuilder setProgress( int max, int progress, boolean indeterminate) {
        progressMax = max;
        this.progress = progress;
        progressIndeterminate = indeterminate;
        return this;
    }

    public NotificationBuilder setContentIntent(PendingIntent intent) {
        contentIntent = intent;
        return this;
    }


    public NotificationBuilder setOngoing(boolean ongoing) {
        setFlag(Notification.FLAG_ONGOING_EVENT, ongoing);
        return this;
    }


    public NotificationBuilder setOnlyAlertOnce(boolean onlyAlertOnce) {
        setFlag(Notification.FLAG_ONLY_ALERT_ONCE, onlyAlertOnce);
        return this;
    }

    public NotificationBuilder setAutoCancel(boolean autoCancel) {
        setFlag(Notification.FLAG_AUTO_CANCEL, autoCancel);
        return this;
    }

    /**
     * Sets or clears only the masked bits and leaves the other flags alone; for example, flags
     * 0b0011 with mask 0b0010 cleared become 0b0001.
     */
    private void setFlag(int mask, boolean value) {
        if (value) {
            notification.flags |= mask;
        } else {
            notification.flags &= ~mask;
        }
    }

    public Notification build() {
        return NotificationHelper.IMPL.build(this);
    }
}
