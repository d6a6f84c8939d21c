/*
 * Plain stand-in for the push service's JPushInterface, written for this app since no registry
 * serves the push SDK and no push service is reachable: it keeps the alias the app sets, so it
 * can be read back, and sends nothing.
 */
package cn.jpush.android.api;

import android.content.Context;

/** Push settings of this app: only the alias is kept (in memory). */
public final class JPushInterface {
    private static String sAlias;

    private JPushInterface() {
    }

    public static void setDebugMode(boolean debug) {
    }

    public static void init(Context context) {
    }

    public static void setDefaultPushNotificationBuilder(CustomPushNotificationBuilder builder) {
    }

    public static void setPushNotificationBuilder(Integer id, CustomPushNotificationBuilder builder) {
    }

    /** Binds this device to the alias (the signed-in worker); sequence numbers the request. */
    public static void setAlias(Context context, int sequence, String alias) {
        sAlias = alias;
    }

    public static void deleteAlias(Context context, int sequence) {
        sAlias = null;
    }

    /** The alias set last, or null after deleteAlias. */
    public static String getAlias() {
        return sAlias;
    }
}
