/*
 * Turns a view's clicks into an RxJava stream and passes on only the first click in each time
 * window, which is 1000 ms unless a window is given. Every public method ends in the
 * three-argument throttleClick, and the Disposable it returns is what stops delivery.
 */
package app.util2;

import android.view.View;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

/**
 * 基于RxJava的View click防抖.
 */
public class ClickDebounce {

    private static final int DEBOUNCE_MILLIS = 1000;

    public static Disposable throttleClick(@androidx.annotation.NonNull View view, Consumer<View> onNext) {
        return throttleClick(view, onNext, DEBOUNCE_MILLIS);
    }

    /**
     * Emits the clicked view, then hands it to throttleFirst with debounceMillis in milliseconds before it
     * reaches onNext. Setting the listener replaces any click listener already on the view.
     */
    public static Disposable throttleClick(@androidx.annotation.NonNull View view, Consumer<View> onNext, int debounceMillis) {
        // With a 1000 ms window, clicks at 0, 400 and 1200 ms deliver the ones at 0 and 1200,
        // since 400 falls inside the window opened at 0.
        return Observable.create((ObservableOnSubscribe<View>) emitter -> {
            View.OnClickListener listener = v -> {
                // After disposal the listener stays on the view, but this check drops its clicks.
                if (!emitter.isDisposed()) {
                    emitter.onNext(view);
                }
            };
            // The listener is installed at subscribe time, which the trailing subscribe call
            // triggers at once.
            view.setOnClickListener(listener);
        }).throttleFirst(debounceMillis, TimeUnit.MILLISECONDS).subscribe(onNext);
    }

    /**
     * Wraps the consumer with ModeGuardedConsumer.guarded and the fallback before throttling at
     * the default window.
     */
    public static Disposable throttleClickMapped(@androidx.annotation.NonNull View view, Consumer<View> consumer, ModeGuardedConsumer.FallbackConsumer fallbackConsumer) {
        return throttleClick(view, ModeGuardedConsumer.guarded(consumer, fallbackConsumer), DEBOUNCE_MILLIS);
    }

    // The names the screens call: each one throttles the view's clicks into the consumer.

    public static Disposable bind(View view, Consumer<View> onNext) {
        return throttleClick(view, onNext);
    }

    public static Disposable setOnClick(View view, Consumer<View> onNext) {
        return throttleClick(view, onNext);
    }

    public static Disposable rxClickViewSetQueue(View view, Consumer<View> onNext) {
        return throttleClick(view, onNext);
    }

    public static Disposable throttleClickWithInterval(View view, Consumer<View> onNext, int debounceMillis) {
        return throttleClick(view, onNext, debounceMillis);
    }

    public static Disposable clickWithInterval(View view, Consumer<View> onNext, int debounceMillis) {
        return throttleClick(view, onNext, debounceMillis);
    }

    public static Disposable throttleClickWithDelay(View view, Consumer<View> onNext, int debounceMillis) {
        return throttleClick(view, onNext, debounceMillis);
    }
}
