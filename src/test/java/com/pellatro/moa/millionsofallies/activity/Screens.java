/*
 * Shared helpers for the Robolectric screen tests. They hold a lazily started BackendServer in a
 * static field, set telephony and installed-package state through Robolectric shadows, and poll by
 * pumping the main looper. Tests call startBackend once per class and set the device id before
 * building an activity. They use waitUntil with loaded() or a view condition before asserting, and
 * text and visibility look views up by id.
 */
package com.pellatro.moa.millionsofallies.activity;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPackageManager;

import java.io.IOException;
import java.util.function.BooleanSupplier;

import backend.BackendServer;

/** The host's part in the tests: the backend stand-in, the device code, installed apps, waiting. */
final class Screens {
    static final String DEVICE_ID = "866123456789012";
    static BackendServer backend;

    /** Starts the stand-in from stubs/ with its data once, and points the app at it. */
    static void startBackend() throws IOException {
        // Because the field is static, the server lives for the whole JVM; port 0 lets the system
        // pick a free port, which getPort reads back.
        if (backend == null) {
            backend = new BackendServer(0, "stubs/backend.json");
            System.setProperty("moa.backend", "http://127.0.0.1:" + backend.getPort() + "/");
        }
    }

    static void grantDeviceId() {
        Application app = RuntimeEnvironment.getApplication();
        // The application is granted the permission so the screen's permission check passes; the
        // telephony shadow then returns DEVICE_ID as the device id.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setDeviceId(DEVICE_ID);
    }

    /** As from Android 10 on: the permission is granted, yet reading the device id throws. */
    static void refuseDeviceId() {
        grantDeviceId();
        // With this flag off, the telephony shadow throws SecurityException when the device id is
        // read, while the application still reports the permission as granted.
        shadowOf((TelephonyManager) RuntimeEnvironment.getApplication().getSystemService(Context.TELEPHONY_SERVICE)).setReadPhoneStatePermission(false);
    }

    /** Installs a package with a launcher activity. */
    static void install(String packageName) {
        ShadowPackageManager packageManager = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        // The component only has to exist; the tests check the launched package, not the class
        // name.
        ComponentName main = new ComponentName(packageName, packageName + ".Main");
        packageManager.addActivityIfNotPresent(main);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        // The MAIN/LAUNCHER filter lets PackageManager.getLaunchIntentForPackage find this
        // activity.
        packageManager.addIntentFilterForActivity(main, filter);
    }

    /** Runs the main looper until done holds, for five seconds at most. */
    static void waitUntil(BooleanSupplier done) throws InterruptedException {
        // 250 rounds of 20 ms make the five seconds. The sleep gives background threads time to
        // finish, and idle runs whatever they posted to the main looper.
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // The condition is checked once more after the loop, so one that became true in the last
        // round passes and one that never did fails the test.
        assertTrue(done.getAsBoolean());
    }

    static String text(View screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    static int visibility(View screen, int id) {
        return screen.findViewById(id).getVisibility();
    }

    /** Whether the loading dialog has been shown and closed again. */
    static boolean loaded() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // This is false before any dialog exists, so a screen that never showed one counts as not
        // loaded; only the latest dialog is looked at.
        return dialog != null && !dialog.isShowing();
    }
}
