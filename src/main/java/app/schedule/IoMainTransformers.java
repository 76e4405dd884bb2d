package app.schedule;

import io.reactivex.ObservableTransformer;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.schedulers.Schedulers;

public class IoMainTransformers {
    /**
     * Moves both the subscription and its upstream work to the Schedulers.io() pool, then delivers
     * results on the Android main thread.
     */
    public static final ObservableTransformer ioMainTransformer = observable -> observable.subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());

    public static <T> ObservableTransformer<T, T> getIoToMainTransformer() {
        return ioMainTransformer;
    }
}
