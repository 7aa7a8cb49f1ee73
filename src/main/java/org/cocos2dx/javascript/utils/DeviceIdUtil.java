/*
 * Builds the id by joining ANDROID_ID with seven Build fields and turning the UTF-8 bytes into a
 * name-based (MD5) UUID without its dashes.
 */
package org.cocos2dx.javascript.utils;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

public class DeviceIdUtil {
    /**
     * An id for this device: its ANDROID_ID and hardware fields, hashed to 32 hex digits, so the
     * same device always gives the same id.
     */
    public static String getDeviceId(Context context) {
        // A null ANDROID_ID joins as the text "null", so an id is still produced from the Build
        // fields.
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        String source = androidId + Build.BOARD + Build.BRAND + Build.DEVICE + Build.HARDWARE
                + Build.MANUFACTURER + Build.MODEL + Build.PRODUCT;
        return UUID.nameUUIDFromBytes(source.getBytes(StandardCharsets.UTF_8)).toString().replace("-", "");
    }
}
