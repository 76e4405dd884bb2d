/*
 * Callback for a file download: failure IOException, success File, completion.
 */
package download;

import java.io.File;
import java.io.IOException;

/**
 * 文件下载通知接口
 */
public interface DownloadCallback {
    void onError(IOException e);
    void onSuccess(File file);
    void onComplete();
}
