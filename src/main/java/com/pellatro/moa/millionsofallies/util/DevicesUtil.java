/*
 * Both methods read the platform on every call and cache nothing; getIdfa returns whatever
 * Settings.Secure gives back, null included.
 */
package com.pellatro.moa.millionsofallies.util;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

/**
 * The device data sent with each request. getIdfa stands in for the vendor's advertising-id SDK,
 * which no registry here serves: it answers the device's ANDROID_ID.
 */
public class DevicesUtil {

    public static String getIdfa(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /** The device's Android version, such as "14". */
    public static String getVersion() {
        return Build.VERSION.RELEASE;
    }
}
