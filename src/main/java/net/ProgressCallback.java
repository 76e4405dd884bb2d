package net;

/**
 * ApiCallback of an upload or download that also hears the progress in percent.
 */
public abstract class ProgressCallback<T> extends ApiCallback<T> {

    /**
     * It is empty by default, so callers that show no progress need not override it.
     */
    public void onProgress(int progress) {
    }
}
