package app.schedule;

import ao.ObservableTransformer;

import fp.Schedulers;

public class IoToIoTransformers {
    /**
     * Same as the main-thread transformer, except results are also delivered on the Schedulers.c()
     * pool, so observers must not touch views.
     */
    public static final ObservableTransformer ioToIoTransformer = observable -> observable.J5(Schedulers.c()).n7(Schedulers.c()).b4(Schedulers.c());

    public static <T> ObservableTransformer<T, T> getIoToIoTransformer() {
        return ioToIoTransformer;
    }
}
