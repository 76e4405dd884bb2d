/*
 * Installs itself as the default handler for uncaught exceptions. On a crash it gathers the app
 * version and Build fields into a map, logs them, appends them with the stack trace to a
 * timestamped file in the crash directory, and exits the app. init must run before any crash,
 * since both the info collection and the exit use the stored context.
 */
package app.util2;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.Field;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * 异常捕获 Exception
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {

    public static final String TAG = "CrashHandler";

    private static CrashHandler INSTANCE = new CrashHandler();

    private Context context;

    private Thread.UncaughtExceptionHandler defaultHandler;

    /**
     * Shared across calls; a later collection overwrites the same keys rather than clearing the
     * map.
     */
    private Map<String, String> infos = new HashMap<>();

    private DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss", Locale.US);

    private CrashHandler() {
    }

    public static CrashHandler getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        this.context = context;
        // The previous handler must be read before replacing it, or the saved handler would be
        // this object.
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        // handleCrash returns false only for a null throwable, so any real crash takes the else
        // branch and exits.
        if (!handleCrash(ex) && defaultHandler != null) {
            defaultHandler.uncaughtException(thread, ex);
        } else {
            AppUtils.exitApp(context);
        }
    }

    private boolean handleCrash(Throwable ex) {
        if (ex == null) {
            return false;
        }
        //收集设备信息
        collectDeviceInfo(context);
        //保存错误报告文件
        writeCrashFile(ex);
        return true;
    }


    private String writeCrashFile(Throwable ex) {
        StringBuffer sb = new StringBuffer();
        // HashMap gives no fixed order, so the key=value lines may appear in any order.
        for (Map.Entry<String, String> entry : infos.entrySet()) {
            String key = entry.getKey();
            String value = entry.getValue();
            sb.append(key).append("=").append(value).append("\n");
        }

        StringWriter w = new StringWriter();
        PrintWriter pw = new PrintWriter(w);
        ex.printStackTrace(pw);
        // printStackTrace already prints the Caused by sections; this loop appends each cause's
        // trace again as its own block.
        Throwable cause = ex.getCause();
        while (cause != null) {
            cause.printStackTrace(pw);
            cause = cause.getCause();
        }
        pw.close();
        String crash = w.toString();
        Logger.error("Crash", crash);
        sb.append(crash);
        try {
            long timestamp = System.currentTimeMillis();
            // The formatted time plus the millisecond count keeps names distinct for two crashes
            // in the same second.
            String fileName = "crash-" + dateFormat.format(new Date()) + "-" + timestamp + ".txt";
            String crashDir = FileUtils.getCrashDir();
            File crashDirFile = new File(crashDir);
            if (!crashDirFile.exists()) {
                crashDirFile.mkdirs();
            }
            // Append mode, so an existing file of the same name is extended rather than replaced.
            FileOutputStream fos = new FileOutputStream(crashDir + "/" + fileName, true);
            fos.write(sb.toString().getBytes());
            fos.flush();
            fos.close();
            return fileName;
        } catch (Exception e) {
            // Any write failure, including a crash directory that mkdirs could not create, is
            // logged here and yields null.
            Logger.error(TAG, "an error occured while writing file...", e);
        }
        return null;
    }

    public void collectDeviceInfo(Context ctx) {
        try {
            PackageManager pm = ctx.getPackageManager();
            PackageInfo pi = pm.getPackageInfo(ctx.getPackageName(), PackageManager.GET_ACTIVITIES);
            if (pi != null) {
                // A missing version name is stored as the text null.
                String versionName = pi.versionName == null ? "null" : pi.versionName;
                String versionCode = pi.versionCode + "";
                infos.put("versionName", versionName);
                infos.put("versionCode", versionCode);
            }
        } catch (PackageManager.NameNotFoundException e) {
            Logger.error(TAG, "an error occured when collect package info", e);
        }
        Field[] fields = Build.class.getDeclaredFields();
        for (Field field : fields) {
            try {
                field.setAccessible(true);
                // get(null) reads static fields; any field that fails to read, or holds null so
                // toString throws, is logged and skipped.
                infos.put(field.getName(), field.get(null).toString());
            } catch (Exception e) {
                Logger.error(TAG, "an error occured when collect crash info", e);
            }
        }
        Logger.info(TAG, infos.toString());
    }
}
