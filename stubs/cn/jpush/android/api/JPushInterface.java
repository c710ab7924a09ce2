// Stand-in for JPush (cn.jpush.android.api), which is not served by any Maven repository here and needs
// JPush's push servers. The alias and badge number are only recorded; the notification switch and its
// settings page are the system ones. Only the members the app calls.
package cn.jpush.android.api;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

import androidx.core.app.NotificationManagerCompat;

public class JPushInterface {
    private static String alias;
    private static int badgeNumber;

    public static void setAlias(Context context, int sequence, String alias) {
        // Only kept in a field; JPush sends the alias to its servers and reports back to a
        // JPushMessageReceiver.
        JPushInterface.alias = alias;
    }

    public static void setBadgeNumber(Context context, int num) {
        badgeNumber = num;
    }

    /** 1 when the app may post notifications, else 0. */
    public static int isNotificationEnabled(Context context) {
        return NotificationManagerCompat.from(context).areNotificationsEnabled() ? 1 : 0;
    }

    public static void goToAppNotificationSettings(Context context) {
        context.startActivity(new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                .putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName())
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
