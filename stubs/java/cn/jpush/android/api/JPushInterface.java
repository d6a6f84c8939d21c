/*
 * Plain stand-in for the push service's JPushInterface, written for this app since no registry
 * serves the push SDK and no push service is reachable: it keeps what the app sets (debug mode,
 * initialisation, notification styles, alias) so it can be read back, and sends nothing.
 */
package cn.jpush.android.api;

import android.content.Context;
import android.util.SparseArray;

/** Push settings of this app, kept in memory. */
public final class JPushInterface {
    private static boolean sDebugMode;
    private static boolean sInited;
    private static String sAlias;
    private static CustomPushNotificationBuilder sDefaultBuilder;
    private static final SparseArray<CustomPushNotificationBuilder> sBuilders = new SparseArray<>();

    private JPushInterface() {
    }

    public static void setDebugMode(boolean debug) {
        sDebugMode = debug;
    }

    public static void init(Context context) {
        sInited = true;
    }

    public static void setDefaultPushNotificationBuilder(CustomPushNotificationBuilder builder) {
        sDefaultBuilder = builder;
    }

    public static void setPushNotificationBuilder(Integer id, CustomPushNotificationBuilder builder) {
        sBuilders.put(id, builder);
    }

    /** Binds this device to the alias (the signed-in worker); sequence numbers the request. */
    public static void setAlias(Context context, int sequence, String alias) {
        sAlias = alias;
    }

    public static void deleteAlias(Context context, int sequence) {
        sAlias = null;
    }

    public static boolean isDebugMode() {
        return sDebugMode;
    }

    public static boolean isInited() {
        return sInited;
    }

    /** The alias set last, or null after deleteAlias. */
    public static String getAlias() {
        return sAlias;
    }

    public static CustomPushNotificationBuilder getDefaultPushNotificationBuilder() {
        return sDefaultBuilder;
    }

    public static CustomPushNotificationBuilder getPushNotificationBuilder(int id) {
        return sBuilders.get(id);
    }
}
