package app.upload;

import android.os.Handler;
import android.os.Looper;

import net.ProgressCallback;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;
import okio.Sink;

/**
 * Wraps a request body and reports the written share in percent to the callback, on the main
 * thread.
 */
public class ProgressRequestBody<T> extends RequestBody {

    private final RequestBody requestBody;
    private final ProgressCallback<T> callback;
    /**
     * Main-looper handler, so onProgress runs on the UI thread whatever thread OkHttp writes on.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    public ProgressRequestBody(RequestBody requestBody, ProgressCallback<T> callback) {
        this.requestBody = requestBody;
        this.callback = callback;
    }

    @Override
    public MediaType contentType() {
        return requestBody.contentType();
    }

    @Override
    public long contentLength() throws IOException {
        return requestBody.contentLength();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        // Read once. An unknown length (-1) or 0 means no progress is reported.
        final long total = contentLength();
        // A new counter for each call, so a repeated write starts again from 0.
        Sink counting = new ForwardingSink(sink) {
            private long written;
            private int lastProgress = -1;

            @Override
            public void write(Buffer source, long byteCount) throws IOException {
                // Forward first, so only bytes already written are counted.
                super.write(source, byteCount);
                written += byteCount;
                if (callback != null && total > 0) {
                    // Example: 3,000 of 12,000 bytes gives 25.
                    final int progress = (int) (written * 100 / total);
                    // Starting at -1 lets the first 0 through; after that a post happens only when
                    // the whole percent changes, at most 101 in all.
                    if (progress != lastProgress) {
                        lastProgress = progress;
                        handler.post(() -> callback.onProgress(progress));
                    }
                }
            }
        };
        BufferedSink buffered = Okio.buffer(counting);
        requestBody.writeTo(buffered);
        // Flushing pushes the buffered tail, so the last bytes are counted and reach the sink.
        buffered.flush();
    }
}
