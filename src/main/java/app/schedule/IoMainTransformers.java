package app.schedule;

import ao.ObservableTransformer;

import do_.AndroidSchedulers;

import fp.Schedulers;

public class IoMainTransformers {
    /**
     * Moves both the subscription and its upstream work to the Schedulers.c() pool, then delivers
     * results on the Android main thread.
     */
    public static final ObservableTransformer ioMainTransformer = observable -> observable.J5(Schedulers.c()).n7(Schedulers.c()).b4(AndroidSchedulers.b());

    public static <T> ObservableTransformer<T, T> getIoToMainTransformer() {
        return ioMainTransformer;
    }
}
