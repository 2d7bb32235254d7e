/*
 * Static pass-throughs that read the importance level and the enabled state straight from a
 * supplied NotificationManager.
 */
package app.notification.compat;

import android.app.NotificationManager;

public abstract class NotificationManagerCompat {
    public static int getImportance(NotificationManager notificationManager) {
        return notificationManager.getImportance();
    }

    public static boolean areNotificationsEnabled(NotificationManager notificationManager) {
        return notificationManager.areNotificationsEnabled();
    }
}
