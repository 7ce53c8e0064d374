/*
 * Wraps PackageManager and intent calls so that a screen can check for a package, start it, or
 * send the user to a web address; the class keeps no state.
 */
package com.pellatro.moa.millionsofallies.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

/**
 * Other apps: whether one is installed, launching it, and the browser.
 */
public class AppUtils {

    public static boolean isInstallApp(Context context, String packageName) {
        try {
            // Flags 0 asks for no extra package data; only whether the lookup throws decides the
            // answer.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Gives the same answer as isInstallApp, so the two names can be used interchangeably.
     */
    public static boolean checkApplication(Context context, String packageName) {
        return isInstallApp(context, packageName);
    }

    /** Starts the package's launch activity; a package without one is left alone. */
    public static void openApp(Context context, String packageName) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
        if (intent != null) {
            context.startActivity(intent);
        }
    }

    /** Opens the url in the browser; with no url (its request failed) nothing opens. */
    public static void openBrowser(Context context, String url) {
        if (url != null) {
            // Uri.parse does not validate the address; if no installed app handles the view
            // intent, startActivity throws ActivityNotFoundException.
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        }
    }
}
