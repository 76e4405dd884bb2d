package net;

import com.brarito.guigui.base.request.exception.ApiException;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Observer of one API call: the unwrapped payload goes to onSuccess, any error arrives as an
 * ApiException (other throwables become code -9) at onError, which by default passes it on to
 * onFailure and then onFail, so a subclass overrides whichever of the three it uses.
 */
public abstract class ApiCallback<T> implements Observer<T> {

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(T t) {
        // Each emitted item reaches onSuccess; an observable that emits twice calls it twice.
        onSuccess(t);
    }

    @Override
    public void onError(Throwable e) {
        if (e instanceof ApiException) {
            onError((ApiException) e);
        } else {
            // Other throwables become code -9, and a null throwable gets an empty message.
            onError(new ApiException(-9, e == null ? "" : e.getMessage()));
        }
    }

    @Override
    public void onComplete() {
    }

    public abstract void onSuccess(T t);

    public void onError(ApiException e) {
        onFailure(e);
    }

    public void onFailure(ApiException e) {
        onFail(e);
    }

    /**
     * This is the end of the chain and does nothing unless overridden.
     */
    public void onFail(ApiException e) {
    }
}
