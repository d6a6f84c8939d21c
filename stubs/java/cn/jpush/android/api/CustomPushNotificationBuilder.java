/*
 * Plain stand-in for the push service's CustomPushNotificationBuilder, written for this app since
 * no registry serves the push SDK: it holds the icons and flags the app sets; nothing reads them.
 */
package cn.jpush.android.api;

import android.content.Context;

/** A push notification style: made from a layout with its icon, title and text views; plus icons and flags. */
public class CustomPushNotificationBuilder {
    public int statusBarDrawable;
    public int layoutIconDrawable;
    public int notificationFlags;
    public int notificationDefaults;

    public CustomPushNotificationBuilder(Context context, int layoutId, int iconViewId, int titleViewId, int textViewId) {
    }
}
