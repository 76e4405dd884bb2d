package app.util2;

import android.os.Handler;
import android.os.Looper;

import org.libpag.PAGFile;
import org.libpag.PAGView;

import java.io.File;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Loading and playing PAG animations in a PAGView. A repeat count below 0 means forever (the
 * PAGView's 0).
 */
public class PagUtils {

    /**
     * Created on the first playUrl and reused for every later download.
     */
    private static OkHttpClient client;

    public static void setRepeatCount(PAGView view, int count) {
        // -1 and 0 both loop forever; 3 plays three times.
        view.setRepeatCount(count < 0 ? 0 : count);
    }

    public static void setRepeat(PAGView view, int count) {
        setRepeatCount(view, count);
    }

    public static void initView(PAGView view, int count) {
        setRepeatCount(view, count);
    }

    /**
     * Plays a file in the assets.
     */
    public static void playAsset(PAGView view, String assetName) {
        // Load gives null for an unreadable asset, and the view is then left as it was.
        PAGFile file = PAGFile.Load(view.getContext().getAssets(), assetName);
        if (file != null) {
            view.setComposition(file);
            view.play();
        }
    }

    public static void playAssetFile(PAGView view, String assetName) {
        playAsset(view, assetName);
    }

    public static void load(PAGView view, String assetName) {
        playAsset(view, assetName);
    }

    public static void loadPag(PAGView view, String assetName) {
        playAsset(view, assetName);
    }

    /**
     * Plays a local file.
     */
    public static void play(PAGView view, String path) {
        // setPath returns false when the file cannot be loaded, and nothing plays.
        if (view.setPath(path)) {
            view.play();
        }
    }

    public static void playFile(PAGView view, String path) {
        play(view, path);
    }

    public static void loadFile(PAGView view, String path) {
        play(view, path);
    }

    public static void loadPath(PAGView view, String path) {
        play(view, path);
    }

    /**
     * The text names a local file, or else a file in the assets.
     */
    public static void loadFromString(PAGView view, String pathOrAsset) {
        // An existing local file wins over an asset of the same name.
        if (new File(pathOrAsset).exists()) {
            play(view, pathOrAsset);
        } else {
            playAsset(view, pathOrAsset);
        }
    }

    /**
     * Downloads the file and plays it once it has arrived.
     */
    public static void playUrl(final PAGView view, final String url) {
        if (client == null) {
            client = new OkHttpClient();
        }
        // The download runs on a new thread, and the view is only touched on the main thread
        // through this handler.
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                try (Response response = client.newCall(new Request.Builder().url(url).build()).execute()) {
                    // A failed status or missing body ends silently without touching the view.
                    if (!response.isSuccessful() || response.body() == null) {
                        return;
                    }
                    // Decoding also happens off the main thread; only the view calls are posted.
                    final PAGFile file = PAGFile.Load(response.body().bytes());
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            // Null when the bytes are not a readable PAG file.
                            if (file != null) {
                                view.setComposition(file);
                                view.play();
                            }
                        }
                    });
                } catch (Exception e) {
                    // Network and decode errors log only the URL.
                    Logger.error("PAG download failed: " + url);
                }
            }
        }).start();
    }

    public static void stop(PAGView view) {
        view.stop();
    }

    /**
     * Stops and rewinds to the first frame.
     */
    public static void reset(PAGView view) {
        view.stop();
        // Progress 0 is the first frame.
        view.setProgress(0);
    }
}
