/*
 * Reads the app's own package info; flags 0 requests no extra fields, because only versionName is
 * used.
 */
package org.cocos2dx.javascript.utils;

import android.content.Context;
import android.content.pm.PackageManager;

public class CommonUtil {
    /** The app's versionName from its manifest. */
    public static String getVersionName(Context context) throws PackageManager.NameNotFoundException {
        return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
    }
}
