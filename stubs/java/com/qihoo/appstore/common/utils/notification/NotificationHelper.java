// Stand-in for the appstore's notification helper: builds the Notification from NotificationBuilder's fields.
package com.qihoo.appstore.common.utils.notification;

import android.app.Notification;

class NotificationHelper {
    static final NotificationHelper IMPL = new NotificationHelper();

    Notification build(NotificationBuilder b) {
        Notification n = new Notification.Builder(b.context).setWhen(b.notification.when)
                .setSmallIcon(b.notification.icon).setContentTitle(b.contentTitle).setContentText(b.contentText)
                .setContentIntent(b.contentIntent).setProgress(b.progressMax, b.progress, b.progressIndeterminate)
                .setPriority(b.priority).build();
        n.flags |= b.notification.flags;
        return n;
    }
}
