/*
 * An OkHttp interceptor that sets per-call timeouts: 60 seconds for requests marked as uploads or
 * downloads, otherwise 10 seconds. It reads the marker header, strips the three timeout headers
 * and proceeds down the chain with the chosen timeouts.
 */
package net.milefen;

import android.text.TextUtils;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Description:设置超时时间
 */
public class TimeoutInterceptor implements Interceptor{

    //是否是上传或下载 上传或下载 60 否则 10

    public static final String UPLOAD_OR_DOWNLOAD_HEADER = "upload_or_download";

    public static final String CONNECT_TIMEOUT_HEADER = "CONNECT_TIMEOUT";
    public static final String READ_TIMEOUT_HEADER = "READ_TIMEOUT";
    public static final String WRITE_TIMEOUT_HEADER = "WRITE_TIMEOUT";

    @Override
    public Response intercept(Chain chain) throws IOException {

        Request request = chain.request();
        String header = request.header(UPLOAD_OR_DOWNLOAD_HEADER);
        boolean isUploadOrDownload = false;
        if (!TextUtils.isEmpty(header)) {
            // Only the value 1 selects the long timeout; "0" or "2" keep the 10-second default,
            // while a non-numeric value makes Integer.valueOf throw NumberFormatException out of
            // intercept.
            isUploadOrDownload = Integer.valueOf(header) == 1;
        }

        int timeout = 10 * 1000;

        if (isUploadOrDownload) {
            timeout = 60 * 1000;
        }

        // Only the three timeout headers are removed before forwarding; the upload marker header
        // stays on the request.
        request = request.newBuilder()
                .removeHeader(CONNECT_TIMEOUT_HEADER)
                .removeHeader(READ_TIMEOUT_HEADER)
                .removeHeader(WRITE_TIMEOUT_HEADER)
                .build();

        // The with-timeout calls return a chain whose timeouts apply to this call only, in place
        // of the client's defaults.
        return chain.withConnectTimeout(timeout, TimeUnit.MILLISECONDS)
                .withReadTimeout(timeout, TimeUnit.MILLISECONDS)
                .withWriteTimeout(timeout, TimeUnit.MILLISECONDS)
                .proceed(request);
    }
}
