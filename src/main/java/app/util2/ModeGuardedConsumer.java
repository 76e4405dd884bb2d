/*
 * Wraps an RxJava Consumer so each item goes either to the real handler or to a guard, decided per
 * call by the guard's isRestricted(). The shared restrictedFallback guard is restricted while
 * HealthyManager reports the healthy model has begun. While restricted, it answers every item with
 * a toast instead of running the handler.
 */
package app.util2;

import android.view.View;

import com.brarito.guigui.main.bean.HealthyManager;
import com.hjq.toast.ToastUtils;

public class ModeGuardedConsumer<T> implements io.reactivex.functions.Consumer<T> {
    public static FallbackConsumer restrictedFallback = new FallbackConsumer<View>() {
        @Override
        public boolean isRestricted() {
            return HealthyManager.instance().isBeginHealthyModel();
        }

        @Override
        public void runFallback() {
            try {
                // accept ignores its argument, so passing null just shows the toast. Exceptions
                // are logged rather than rethrown.
                accept(null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void accept(View view) throws Exception {
            ToastUtils.show("青少年模式下无法使用");
        }
    };

    /**
     * The youth-mode state, as the screens read it.
     */
    public static final ModeState instance = new ModeState();

    public static class ModeState {
        public boolean isHealthyModelOpen() {
            return HealthyManager.instance().isBeginHealthyModel();
        }
    }

    public interface ConditionalConsumer<T> extends io.reactivex.functions.Consumer<T> {
        boolean isRestricted();
    }

    public static abstract class FallbackConsumer<T> implements ConditionalConsumer<T> {
        public abstract void runFallback();
    }

    public io.reactivex.functions.Consumer<T> delegate;
    public ConditionalConsumer<T> guard;

    private ModeGuardedConsumer(io.reactivex.functions.Consumer<T> delegate, ConditionalConsumer<T> guard) {
        this.delegate = delegate;
        this.guard = guard;
    }

    public static <T> ModeGuardedConsumer<T> guarded(io.reactivex.functions.Consumer<T> delegate, ConditionalConsumer<T> guard) {
        return new ModeGuardedConsumer<>(delegate, guard);
    }

    @Override
    public void accept(T t) throws Exception {
        // Checked on every item, so a mode switch takes effect without rebuilding the subscriber.
        // When restricted, the delegate never sees the item.
        if (guard.isRestricted()) {
            guard.accept(t);
        } else {
            delegate.accept(t);
        }
    }
}
