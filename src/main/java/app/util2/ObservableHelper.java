/*
 * Wraps RxJava pipelines and Android threading: sources are subscribed on the io scheduler and
 * observed on the main thread, with errors thrown while subscribing routed to onError. The retry
 * methods build a RetryBuilder whose internal observer forwards values to an optional caller
 * observer and resubscribes on error while its count allows. runDelayed posts to the main looper
 * after a delay, and runWithTimeout runs a ResultRunnable on a new thread and waits a bounded time
 * for its value.
 */
package app.util2;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.TimeoutException;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.functions.Function;

public class ObservableHelper {

    public static void retry(Observable observable, int... retry) {
        retryWithObserver(observable, null, retry);
    }

    /**
     * Runs the block on an io thread, with the same retries.
     */
    public static void retry(io.reactivex.ObservableOnSubscribe<Object> onSubscribe, int... retry) {
        retry(Observable.create(onSubscribe), retry);
    }

    public static void retryWithObserver(Observable observable, Observer observer, int... retry) {
        // Only the first count is used; none, or a value of 1 or less, becomes 1, meaning one
        // attempt and no retry.
        retry = retry.length == 0 || retry[0] <= 1 ? new int[]{1} : retry;
        // With a count of 3, the first error drops the count to 2 and resubscribes, the second
        // drops it to 1 and resubscribes, and the third is dropped, so there are at most three
        // attempts.
        RetryBuilder.subscribe(RetryBuilder.create(catchErrors(observable)).setObserver(observer).setRetryCount(retry[0]));
    }

    // Errors thrown while subscribing upstream are passed to the observer's onError
    private static Observable catchErrors(Observable observable) {
        return observable.compose(upstream -> new ObservableSource() {
            @Override
            public void subscribe(Observer observer) {
                try {
                    upstream.subscribe(observer);
                } catch (Throwable t) {
                    observer.onError(t);
                }
            }
        });
    }

    public static void runDelayed(Runnable runnable, long... delayMillis) {
        // Defaults to 3000 ms; only the first value is used, and the runnable runs on the main
        // thread.
        delayMillis = delayMillis.length == 0 ? new long[]{3000} : delayMillis;
        Handler mainHandler = new Handler(Looper.getMainLooper());
        mainHandler.postDelayed(runnable, delayMillis[0]);
    }

    public static <T> ResultRunnable<T> runWithTimeout(ResultRunnable<T> runnable, int... timeout) throws TimeoutException {
        timeout = timeout.length > 0 ? timeout : new int[]{2000};
        Thread thread = new Thread(runnable);
        thread.start();
        try {
            // join waits up to the timeout, 2000 ms unless given; if compute threw, the thread
            // ends without setting done and this throws too. The thread is not stopped on timeout.
            thread.join(timeout[0]);
            if (!ResultRunnable.isDone(runnable)) {
                throw new TimeoutException();
            }
            return runnable;
        } catch (Throwable e) {
            throw new TimeoutException();
        }
    }

    /**
     * Only values reach onValue; errors and completion are ignored unless overridden.
     */
    public static abstract class ValueObserver implements Observer {
        @Override
        public void onNext(Object value) {
            onValue(value);
        }

        public abstract void onValue(Object value);

        @Override
        public void onError(Throwable e) {
        }

        @Override
        public void onComplete() {
        }

        @Override
        public void onSubscribe(Disposable d) {
        }
    }

    public static abstract class ResultRunnable<T> implements Runnable {

        public T value;

        private boolean done;

        public static boolean isDone(ResultRunnable runnable) {
            return runnable.done;
        }

        public T getValue() {
            return value;
        }

        public void setValue(T value) {
            this.value = value;
        }

        @Override
        public void run() {
            setValue(compute());
            // Set after the value, so done being true means compute returned and its result was
            // stored.
            done = true;
        }

        public abstract T compute();

    }

    public static <T> void execute(Observer<T> observer, ObservableOnSubscribe<T> onSubscribe) {
        subscribeAsync(observer, onSubscribe);
    }

    public static <T> void subscribeAsync(Observer<T> observer, ObservableOnSubscribe<T> onSubscribe) {
        // Work runs on an io thread, and the observer is called on the main thread.
        catchErrors(Observable.create(onSubscribe))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public static <T, R> void subscribeMapped(Observer<R> observer, ObservableOnSubscribe<T> onSubscribe, Function<T, R> function) {
        // map runs on the io thread, before results cross to the main thread.
        catchErrors(Observable.create(onSubscribe))
                .map(function)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public static class RetryBuilder {

        private Observable source;
        private Observer observer;
        private int retryCount;

        public static RetryBuilder create(Observable observable) {
            return prepare(observable);
        }

        public static Observer getObserver(RetryBuilder builder) {
            return builder.observer;
        }

        public static int getRetryCount(RetryBuilder builder) {
            return builder.retryCount;
        }

        public static void retry(RetryBuilder builder) {
            builder.retryOnError();
        }

        public static void subscribe(RetryBuilder builder) {
            builder.subscribeInternal();
        }

        private void subscribeInternal() {
            source.subscribe(createObserver());
        }

        private static RetryBuilder prepare(Observable observable) {
            // Schedulers are applied once here, so each resubscription also runs the source on io.
            Observable o = observable.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread());
            return new RetryBuilder(o);
        }

        private RetryBuilder(Observable source) {
            this.source = source;
        }

        private Observer createObserver() {
            return new io.reactivex.observers.DefaultObserver() {
                @Override
                public void onError(Throwable e) {
                    // Retries only on error; once the count reaches 1 the error is dropped and
                    // never reaches the caller's observer.
                    if (getRetryCount(RetryBuilder.this) > 1) {
                        retry(RetryBuilder.this);
                    }
                }

                @Override
                public void onNext(Object value) {
                    // The caller's observer may be null, as the plain retry passes it, and then
                    // values are discarded; completion is never forwarded.
                    if (getObserver(RetryBuilder.this) != null) {
                        getObserver(RetryBuilder.this).onNext(value);
                    }
                }

                @Override
                public void onComplete() {
                }
            };
        }

        private void retryOnError() {
            // Decremented before resubscribing, which bounds the attempts to the starting count.
            retryCount--;
            source.subscribe(createObserver());
        }

        public RetryBuilder setRetryCount(int retryCount) {
            this.retryCount = retryCount;
            return this;
        }

        public RetryBuilder setObserver(Observer observer) {
            this.observer = observer;
            return this;
        }

    }

}
