/*
 * Stand-in for the MNUpdateAPK library's MNUtils (com.maning.updatelibrary.utils), written for
 * this project from the app's callers: where InstallUtils saves the downloaded APK.
 */
package com.maning.updatelibrary.utils;

import android.content.Context;

import java.io.File;

public class MNUtils {

    /** The app's external cache directory, or its internal one when there is no external storage. */
    public static String getCachePath(Context context) {
        File dir = context.getExternalCacheDir();
        if (dir == null) {
            dir = context.getCacheDir();
        }
        dir.mkdirs();
        return dir.getAbsolutePath();
    }
}
