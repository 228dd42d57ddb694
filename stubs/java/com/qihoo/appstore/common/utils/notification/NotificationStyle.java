// Stand-in for the appstore's notification style (no member is used).
package com.qihoo.appstore.common.utils.notification;

public class NotificationStyle {
}
