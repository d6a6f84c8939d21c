/*
 * Plain stand-in for the push service's CustomPushNotificationBuilder, written for this app since
 * no registry serves the push SDK: it only keeps the notification style it is given.
 */
package cn.jpush.android.api;

import android.content.Context;

/** A push notification style: the layout with its icon, title and text views, plus the icons and flags. */
public class CustomPushNotificationBuilder {
    public final int layoutId;
    public final int iconViewId;
    public final int titleViewId;
    public final int textViewId;
    public int statusBarDrawable;
    public int layoutIconDrawable;
    public int notificationFlags;
    public int notificationDefaults;

    public CustomPushNotificationBuilder(Context context, int layoutId, int iconViewId, int titleViewId, int textViewId) {
        this.layoutId = layoutId;
        this.iconViewId = iconViewId;
        this.titleViewId = titleViewId;
        this.textViewId = textViewId;
    }
}
