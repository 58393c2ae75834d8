/*
 * Stand-in for the JPush Android SDK's JPushInterface (cn.jpush.android.api), written for this
 * project from the app's callers. It is not the SDK: there is no push service here, so it only
 * remembers what it was told. No notification ever arrives.
 */
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {

    /** Intent extra key under which a push notification's custom JSON would arrive. */
    public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";

    private static boolean debugMode;
    private static Context appContext;
    private static String alias;

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    public static void init(Context context) {
        appContext = context.getApplicationContext();
    }

    /** Remembers the alias this device would be addressed by; sequence is the caller's request number. */
    public static void setAlias(Context context, int sequence, String alias) {
        // The sequence is ignored and no result ever comes back, while JPush reports each
        // sequence's result to a receiver.
        JPushInterface.alias = alias;
    }
}
