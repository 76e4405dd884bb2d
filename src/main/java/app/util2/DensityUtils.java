/*
 * Screen helpers built on the application context in App.appContext. The px, dp and sp conversions
 * read the application's current DisplayMetrics. adaptWidth and adaptHeight overwrite the density
 * fields of both the activity's and the application's metrics so that a design size fills the real
 * screen, and resetDensity copies the system values back. The conversions therefore return
 * different results between an adapt call and a reset, and isDensityChanged reports that state.
 * The other methods read or change window flags, orientation, screen size, rotation, keyguard
 * state and the screen-off timeout, or copy the window's drawing cache into a bitmap.
 */
package app.util2;

import android.Manifest;
import android.app.Activity;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.Surface;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresPermission;

import com.brarito.guigui.base.application.App;

/**
 * 屏幕相关的工具类
 */
public class DensityUtils {

    /**
     * 将px值転换为dp值
     */
    public static int px2dp(float pxValue) {

        // Density is pixels per dp. The cast truncates toward zero, so 10px at density 3 gives
        // 3.33 and then 3.
        final float scale = App.appContext.getResources().getDisplayMetrics().density;//屏幕密度因子 构成了dp与px的换算方法
        return (int) (pxValue / scale);
    }

    public static void setPortrait(@NonNull Activity activity) {
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    /**
     * 将dp值转换为px值
     */
    public static int dip2px(float dpValue) {
        // Truncates instead of rounding: 1.5dp at density 3 is 4.5 and becomes 4, where dp2px
        // gives 5.
        final float scale = App.appContext.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale);
    }

    /**
     * 将sp值転换为px值
     */
    public static int sp2px(float spValue) {
        // scaledDensity includes the user's font-size setting. Adding 0.5 before the cast rounds
        // positive results to the nearest pixel, so 14sp at 2.75 is 38.5, then 39.
        final float fontScale = App.appContext.getResources().getDisplayMetrics().scaledDensity;
        return (int) (spValue * fontScale + 0.5f);
    }

    /**
     * 将px值転换为sp值
     */
    public static int px2sp(float pxValue) {
        // Same half-up rounding as sp2px, applied after dividing. It only rounds to nearest for
        // positive inputs, because the cast truncates toward zero.
        final float fontScale = App.appContext.getResources().getDisplayMetrics().scaledDensity;
        return (int) (pxValue / fontScale + 0.5f);
    }

    public static void toggleFullScreen(@NonNull Activity activity) {

        Window window = activity.getWindow();

        // Only FULLSCREEN is tested, but both flags are added or cleared together. A window made
        // fullscreen by setFullScreen, which adds FULLSCREEN alone, is therefore seen as
        // fullscreen here and gets both flags cleared.
        if ((window.getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN)
                == WindowManager.LayoutParams.FLAG_FULLSCREEN) {

            window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN
                    | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        } else {
            window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN
                    | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        }
    }

    /**
     * Derives a density from the activity's pixel width or height divided by the design size, then
     * writes density, scaledDensity and densityDpi into both the activity's and the application's
     * metrics. Those objects are changed in place, so every later lookup through the same
     * Resources sees the new values, including this class's conversions.
     */
    private static void adaptDensity(final Activity activity, final int designSize, final boolean isWidth) {
        final DisplayMetrics systemDm = Resources.getSystem().getDisplayMetrics();
        final DisplayMetrics appDm = App.appContext.getResources().getDisplayMetrics();
        final DisplayMetrics activityDm = activity.getResources().getDisplayMetrics();
        // For example, 1080px wide with a design width of 360 gives density 3.0. This is float
        // division, so a designSize of 0 yields Infinity rather than an exception.
        final float targetDensity = isWidth ? (float) activityDm.widthPixels / designSize : (float) activityDm.heightPixels / designSize;
        // Keeps the system's font-scale ratio. If the system scaledDensity is 1.15 times its
        // density, a target of 3.0 gives 3.45.
        final float targetDensityScaledDensity = targetDensity * (systemDm.scaledDensity / systemDm.density);
        // 160 dpi corresponds to density 1.0, so a density of 3.0 gives 480.
        final int targetDensityDpi = (int) (160 * targetDensity);
        activityDm.density = targetDensity;
        activityDm.scaledDensity = targetDensityScaledDensity;
        activityDm.densityDpi = targetDensityDpi;
        appDm.density = targetDensity;
        appDm.scaledDensity = targetDensityScaledDensity;
        appDm.densityDpi = targetDensityDpi;
    }

    /**
     * Scales dp so that designHeight dp span the activity's pixel height.
     */
    public static void adaptHeight(final Activity activity, final int designHeight) {
        adaptDensity(activity, designHeight, false);
    }

    /**
     * Scales dp so that designWidth dp span the activity's pixel width.
     */
    public static void adaptWidth(final Activity activity, final int designWidth) {
        adaptDensity(activity, designWidth, true);
    }

    @RequiresPermission(Manifest.permission.WRITE_SETTINGS)
    public static void setScreenOffTimeout(final int timeout) {
        // The value is in milliseconds. Writing system settings needs the WRITE_SETTINGS
        // permission named in the annotation.
        Settings.System.putInt(App.appContext.getContentResolver(), Settings.System.SCREEN_OFF_TIMEOUT, timeout);
    }

    /**
     * 重置 Density
     */
    public static void resetDensity(final Activity activity) {
        // The system Resources are never written by adaptDensity, so they still hold the device's
        // own values to copy back.
        final DisplayMetrics systemDm = Resources.getSystem().getDisplayMetrics();
        final DisplayMetrics appDm = App.appContext.getResources().getDisplayMetrics();
        final DisplayMetrics activityDm = activity.getResources().getDisplayMetrics();

        activityDm.density = systemDm.density;
        activityDm.scaledDensity = systemDm.scaledDensity;
        activityDm.densityDpi = systemDm.densityDpi;

        appDm.density = systemDm.density;
        appDm.scaledDensity = systemDm.scaledDensity;
        appDm.densityDpi = systemDm.densityDpi;
    }

    public static int getDrawableId(Context context, String name) {
        // getIdentifier returns 0 when no drawable with that name exists in the app's package.
        return context.getResources().getIdentifier(name, "drawable", context.getPackageName());

    }

    public static float getDensity() {
        // Reads the system metrics, so the result stays the device density even after adaptWidth
        // or adaptHeight.
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        return dm.density;
    }

    /**
     * 获取屏幕的dpi
     */
    public static int getDensityDpi() {
        return Resources.getSystem().getDisplayMetrics().densityDpi;
    }

    /**
     * 获取屏幕的高度，px为单位
     */
    public static int getRealHeight() {
        // getRealSize reports the full display, including areas taken by system bars.
        WindowManager wm = (WindowManager) App.appContext.getSystemService(Context.WINDOW_SERVICE);
        Point size = new Point();

        wm.getDefaultDisplay().getRealSize(size);

        return size.y;
    }

    public static int getScreenHeight() {
        // getSize reports the area available to the app. It can be smaller than getRealHeight when
        // the system bars are excluded.
        WindowManager wm = (WindowManager) App.appContext.getSystemService(Context.WINDOW_SERVICE);
        Point size = new Point();

        wm.getDefaultDisplay().getSize(size);

        return size.y;
    }

    public static int getRotationAngle(@NonNull Activity activity) {
        // Maps the Surface rotation constants to degrees. Any value outside the four constants
        // falls to 0.
        int rotation = activity.getWindowManager().getDefaultDisplay().getRotation();

        switch (rotation) {

            case Surface.ROTATION_90: {
                return 90;
            }
            case Surface.ROTATION_180: {
                return 180;
            }
            case Surface.ROTATION_270: {
                return 270;
            }
            case Surface.ROTATION_0:
            default: {
                return 0;
            }
        }
    }

    /**
     * 获取屏幕的宽度，px为单位
     */
    public static int getRealWidth() {
        WindowManager wm = (WindowManager) App.appContext.getSystemService(Context.WINDOW_SERVICE);
        Point size = new Point();

        wm.getDefaultDisplay().getRealSize(size);

        return size.x;
    }

    public static int getScreenOffTimeout() {
        try {
            // Returns the timeout in milliseconds.
            return Settings.System.getInt(App.appContext.getContentResolver(), Settings.System.SCREEN_OFF_TIMEOUT);
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
            // -123 is the value returned when the setting is missing, so callers must test for it.
            return -123;
        }
    }

    public static boolean isDensityChanged() {
        final DisplayMetrics systemDm = Resources.getSystem().getDisplayMetrics();
        final DisplayMetrics appDm = App.appContext.getResources().getDisplayMetrics();
        // True after an adapt call that set a different density into the application metrics, and
        // false again after resetDensity.
        return systemDm.density != appDm.density;
    }

    public static boolean isFullScreen(@NonNull Activity activity) {
        return (activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN)
                == WindowManager.LayoutParams.FLAG_FULLSCREEN;
    }

    public static boolean isLandscape() {
        // The configuration can report an orientation other than landscape or portrait, so
        // isLandscape and isPortrait can both return false.
        return App.appContext.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    public static boolean isPortrait() {
        return App.appContext.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
    }

    public static boolean isKeyguardLocked() {
        KeyguardManager keyguardManager = (KeyguardManager) App.appContext.getSystemService(Context.KEYGUARD_SERVICE);
        // Reports whether the keyguard is currently restricting input.
        return keyguardManager.inKeyguardRestrictedInputMode();
    }

    /**
     * 判断设备是否是大屏幕设备
     */
    public static boolean isLargeScreen() {
        // Masks out the size bits of screenLayout. Because the comparison is "at least LARGE",
        // XLARGE screens also return true.
        return (App.appContext.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)
                >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    public static Bitmap captureScreen(@NonNull Activity activity) {
        return captureWindow(activity, false);
    }

    /**
     * Copies the decor view's drawing cache into a new bitmap sized to the display metrics, with
     * the status bar cut off on request. It returns null when the cache is null.
     */
    public static Bitmap captureWindow(@NonNull Activity activity, final boolean isDeleteStatusBar) {
        View decorView = activity.getWindow().getDecorView();
        // Enabling the cache lets getDrawingCache render the decor view into a bitmap.
        decorView.setDrawingCacheEnabled(true);
        decorView.setWillNotCacheDrawing(false);
        Bitmap bmp = decorView.getDrawingCache();
        if (bmp == null) {
            return null;
        }
        DisplayMetrics dm = new DisplayMetrics();
        // The crop size comes from the window manager's display metrics, not from the cached
        // bitmap's own size.
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        Bitmap ret;
        if (isDeleteStatusBar) {
            Resources res = activity.getResources();
            // The status bar height is read from the platform's own dimension resource.
            int statusBarHeight = res.getDimensionPixelSize(
                    res.getIdentifier("status_bar_height", "dimen", "android")
            );
            // The crop starts below the status bar, and its height is reduced by the same amount
            // so that it ends at the same bottom edge.
            ret = Bitmap.createBitmap(bmp, 0, statusBarHeight, dm.widthPixels, dm.heightPixels - statusBarHeight);
        } else {
            ret = Bitmap.createBitmap(bmp, 0, 0, dm.widthPixels, dm.heightPixels);
        }
        // The cache is destroyed only after the crop, because createBitmap reads from bmp.
        decorView.destroyDrawingCache();
        return ret;
    }

    public static void setFullScreen(@NonNull Activity activity) {
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    public static void setLandscape(@NonNull Activity activity) {
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }

    public static void exitFullScreen(@NonNull Activity activity) {
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    /**
     * dp to px, rounded to the nearest pixel (the names callers use for the same conversion).
     */
    public static int dp2px(float dpValue) {
        final float scale = App.appContext.getResources().getDisplayMetrics().density;
        // Rounds half up for positive values, unlike dip2px, which truncates.
        return (int) (dpValue * scale + 0.5f);
    }

    public static int dpToPx(float dpValue) {
        // dpToPx, dp and toPx all forward to dp2px, so they round in the same way.
        return dp2px(dpValue);
    }

    public static int dp(float dpValue) {
        return dp2px(dpValue);
    }

    public static int toPx(float dpValue) {
        return dp2px(dpValue);
    }

    public static int spToPx(float spValue) {
        // Forwards to sp2px, with the same half-up rounding.
        return sp2px(spValue);
    }

    /**
     * 获取屏幕的宽度，px为单位
     */
    public static int getScreenWidth() {
        // getSize returns the app-usable width, which can be smaller than getRealWidth.
        WindowManager wm = (WindowManager) App.appContext.getSystemService(Context.WINDOW_SERVICE);
        Point size = new Point();

        wm.getDefaultDisplay().getSize(size);

        return size.x;
    }

    /**
     * The x offset of the tip popups shown under a title bar: the screen width, so the popup sits
     * against the right edge (as the sibling screens pass getScreenWidth()).
     */
    public static int getPopupOffset() {
        // Returns the usable screen width in pixels, read through getScreenWidth each time.
        return getScreenWidth();
    }
}
