/*
 * Static helpers bound to one application Context that BaseActivity.onCreate passes to init.
 * Screen size, status bar height, dip conversion, colours and the device id read that stored
 * context. The version lookups take a Context argument instead.
 */
package com.caltara.base.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.support.v4.content.ContextCompat;

import java.util.UUID;

/**
 * App-wide helpers; those without a Context argument use the application context that the first
 * BaseActivity hands to init.
 */
public class AppHelper {

    private static Context context;

    public static void init(Context appContext) {
        // Stores the application context rather than the activity, so the static field does not
        // keep a screen alive.
        context = appContext.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }

    private static PackageInfo packageInfo(Context ctx) {
        try {
            return ctx.getPackageManager().getPackageInfo(ctx.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            // Rethrown unchecked so callers need no catch.
            throw new IllegalStateException(e);
        }
    }

    public static String getVersionName(Context ctx) {
        return packageInfo(ctx).versionName;
    }

    public static int getVersionCode(Context ctx) {
        return packageInfo(ctx).versionCode;
    }

    /**
     * Like every helper without a Context argument, this needs init to have run first.
     */
    public static int getColor(int colorRes) {
        return ContextCompat.getColor(context, colorRes);
    }

    public static int dip2px(int dp) {
        // Rounds to nearest. At density 1.5, 3 dp gives 4.5 + 0.5 = 5.0, so 5 px; 10 dp gives
        // 15.5, truncated to 15.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getDisplayWidth() {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getDisplayHeight() {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int getStatusBar() {
        // Looks up the platform's status_bar_height dimen by name and gives 0 when it is absent.
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    /**
     * The Android id, or a random id kept for this installation when the device has none.
     */
    public static String getDeviceId() {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // A random UUID is created only when no Android id exists and none has been stored. It is
        // saved under "deviceId", so later calls return the same value while the preferences last.
        if (StringUtil.isEmpty(id)) {
            id = (String) SPUtil.getObjectExt(context, "deviceId");
            if (id == null) {
                id = UUID.randomUUID().toString();
                SPUtil.saveObjectExt(context, "deviceId", id);
            }
        }
        return id;
    }
}
