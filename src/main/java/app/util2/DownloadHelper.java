/*
 * Wraps the OkDownload library for HTTP and HTTPS downloads. getInstance installs a global
 * OkDownload configuration whose OkHttp client retries failed connections, and the instance
 * methods then start work in two ways. downloadWithTag and downloadBatch run tasks through a
 * DownloadContext in parallel. downloadWithCallback, downloadToPath and startDownload funnel into
 * enqueueDownload, which remembers its task in currentTask, and cancelDownload and cancelAll act
 * only on that remembered task. DownloadCallback turns the library listener into simple start,
 * completed and error callbacks.
 */
package app.util2;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brarito.guigui.base.application.App;
import com.liulishuo.okdownload.DownloadContext;
import com.liulishuo.okdownload.DownloadListener;
import com.liulishuo.okdownload.DownloadTask;
import com.liulishuo.okdownload.OkDownload;
import com.liulishuo.okdownload.core.cause.EndCause;
import com.liulishuo.okdownload.core.connection.DownloadOkHttp3Connection;
import com.liulishuo.okdownload.core.listener.DownloadListener2;

import java.io.File;
import java.util.List;

import okhttp3.OkHttpClient;

public class DownloadHelper {

    /**
     * Task from the latest enqueueDownload call; each call replaces it. Tasks started by
     * downloadWithTag or downloadBatch are never stored here, so cancelDownload cannot reach them.
     */
    private DownloadTask currentTask;

    private void startDownload(String url, File file, boolean isIgnoreCompleted, DownloadListener listener) {
        // The file name is derived from the URL by FileNameUtils, and file is used as the download
        // location.
        String filename = FileNameUtils.getFileNameFromUrl(url);
        enqueueDownload(url, file, filename, isIgnoreCompleted, listener);
    }

    public static abstract class DownloadCallback extends DownloadListener2 {

        /**
         * 开始调用
         */
        public void onStart() {

        }

        @Override
        public void taskStart(@NonNull DownloadTask task) {
            onStart();
        }

        @Override
        public void taskEnd(@NonNull DownloadTask task, @NonNull EndCause cause, @Nullable Exception realCause) {
            // Only COMPLETED and ERROR produce callbacks, and every other end cause, such as a
            // cancel, ends silently. On completion the task's file and name are passed on; on
            // error the underlying exception is passed, which may be null.
            switch (cause) {
                case COMPLETED:
                    onCompleted(task.getFile(), task.getFilename());
                    break;
                case ERROR:
                    onError(realCause);
                    break;
                default:
                    break;
            }
        }

        /**
         * 下载完成回调
         */
        public abstract void onCompleted(File file, String filename);

        /**
         * 错误回调函数
         */
        public abstract void onError(Throwable e);
    }

    private static DownloadHelper instance;

    public static DownloadHelper getInstance() {
        if (instance == null) {
            instance = new DownloadHelper();
        }
        // The OkDownload configuration is rebuilt and installed on every call, not just the first.
        // Any exception from that is swallowed, and the helper is still returned.
        try {
            //直接获得一个预定义配置的构造器
            OkDownload.Builder builder = new OkDownload.Builder(App.appContext);
            DownloadOkHttp3Connection.Factory factory = new DownloadOkHttp3Connection.Factory();
            factory.setBuilder(new OkHttpClient.Builder()
                    .retryOnConnectionFailure(true));
            builder.connectionFactory(factory);
            OkDownload.setSingletonInstance(builder.build());
        } catch (Exception e) {
        }
        return instance;

    }

    /**
     * 下载文件
     *
     * @param url               下载地址
     * @param parentPath        下载目录
     * @param filename          文件名
     */
    public int downloadFile(String url, File parentPath, String filename, DownloadListener downloadListener) {
        return downloadWithTag(url, parentPath, filename, "", downloadListener);
    }

    public int downloadWithTag(String url, File parentPath, String filename, String tag, DownloadListener downloadListener) {
        if (TextUtils.isEmpty(url)) {
            return 0;
        }
        if (!url.startsWith("http:") && !url.startsWith("https:")) {
            return 0;
        }
        // Progress callbacks come at most every 200 ms. A file that is already fully downloaded at
        // the target is reported as done without being fetched again.
        DownloadContext.Builder builder = new DownloadContext.QueueSet()
                .setParentPathFile(parentPath)
                .setMinIntervalMillisCallbackProcess(200)
                .setPassIfAlreadyCompleted(true)
                .commit();

        DownloadTask task = new DownloadTask.Builder(url, parentPath.getPath(), filename)
                .setConnectionCount(1)
                .build();
        task.setTag(tag);
        builder.bindSetTask(task);
        builder.build().startOnParallel(downloadListener);
        return task.getId();
    }

    public void downloadBatch(List<DownloadTask> tasks, DownloadListener downloadListener) {
        // The batch gets no parent directory, so each task must already carry its own target.
        DownloadContext.Builder builder = new DownloadContext.QueueSet()
                .setMinIntervalMillisCallbackProcess(200)
                .commit();

        for (DownloadTask task : tasks) {
            builder.bindSetTask(task);
        }
        builder.build().startOnParallel(downloadListener);
    }

    public void cancelAll() {
        cancelDownload();
    }

    public void cancelDownload() {
        if (currentTask != null) {
            // Cancels the task, then recursively deletes its file, which discards any partial
            // download.
            currentTask.cancel();
            if (currentTask.getFile() != null) {
                MediaFileUtils.deleteRecursive(currentTask.getFile());
            }
        }
    }

    public void enqueueDownload(String url, File downloadTo, String filename, boolean isIgnoreCompleted, DownloadListener listener) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        if (!url.startsWith("http:") && !url.startsWith("https:")) {
            return;
        }
        // A true isIgnoreCompleted lets an already completed file be reported as done without
        // downloading it again. Progress is throttled to one callback per 200 ms, and a single
        // connection is used.
        currentTask = new DownloadTask.Builder(url, downloadTo)
                .setConnectionCount(1)
                .setFilename(filename)
                .setMinIntervalMillisCallbackProcess(200) //回调时间
                .setPassIfAlreadyCompleted(isIgnoreCompleted)  //如果文件已下载完成,是否忽略重新下载
                .build();
        currentTask.enqueue(listener);
    }

    public void downloadToPath(String url, String path, boolean isIgnoreCompleted, DownloadListener listener) {
        // path is the download location, and the file name inside it comes from the URL.
        File sdcardApk = new File(path);
        startDownload(url, sdcardApk, isIgnoreCompleted, listener);
    }

    public void downloadWithCallback(String url, DownloadCallback callback) {
        // Always downloads to FileUtils' download path with isIgnoreCompleted false, so an
        // existing completed copy is fetched again. callback can be passed here because
        // DownloadCallback is itself a DownloadListener.
        downloadToPath(url, FileUtils.getDownloadPath(), false, callback);
    }
}
