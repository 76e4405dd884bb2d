package startup;

import android.app.Application;

import app.util2.CrashHandler;

/**
 * First step of App.onCreate: installs what must be in place before anything else runs, namely
 * the crash handler that writes crash reports.
 */
public class AppInitializer {

    /**
     * Never instantiated; install is the only entry point.
     */
    private AppInitializer() {
    }

    public static void install(Application application) {
        CrashHandler.getInstance().init(application);
    }
}
