package app.schedule;

import io.reactivex.ObservableTransformer;

import io.reactivex.schedulers.Schedulers;

public class IoToIoTransformers {
    /**
     * Same as the main-thread transformer, except results are also delivered on the Schedulers.io()
     * pool, so observers must not touch views.
     */
    public static final ObservableTransformer ioToIoTransformer = observable -> observable.subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(Schedulers.io());

    public static <T> ObservableTransformer<T, T> getIoToIoTransformer() {
        return ioToIoTransformer;
    }
}
