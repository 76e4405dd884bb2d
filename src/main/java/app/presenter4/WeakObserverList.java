/*
 * Keeps a list of views held only through weak references and runs a callback on each one still
 * reachable. Views join through add or its aliases attachView and addObserver, and leave through
 * remove or its aliases detachView and remove2. dispatch and notifyView walk the list in insertion
 * order.
 */
package app.presenter4;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import app.util2.Logger;

public class WeakObserverList<T extends BaseView> implements mvp.BasePresenter<T> {

    public List<WeakReference<T>> references = new ArrayList<>();

    public WeakObserverList() {
    }

    public WeakObserverList(T observer) {
        this();
        references.add(new WeakReference<>(observer));
    }

    public void add(T observer) {
        references.add(new WeakReference<>(observer));
    }

    /**
     * Skips entries whose view has been collected. Any exception the callback throws is logged, so
     * one failing view does not stop the rest from being called. add does not check for
     * duplicates, so a view added twice is called twice.
     */
    public void dispatch(Callback<T> callback) {
        for (WeakReference<T> reference : references) {
            if (reference.get() != null) {
                try {
                    callback.onCall(reference.get());
                } catch (Exception e) {
                    Logger.error("Presenter异常：" + e.getMessage());
                }
            }
        }
    }

    public void notifyView(Callback<T> callback) {
        dispatch(callback);
    }

    public void attachView(T observer) {
        add(observer);
    }

    public void addObserver(T observer) {
        add(observer);
    }

    public void detachView(T observer) {
        remove(observer);
    }

    public void remove2(T observer) {
        remove(observer);
    }

    public void remove(T observer) {
        // Matches are gathered first and removed after the loop, because removing inside a
        // for-each over the list would throw ConcurrentModificationException. Every equal entry is
        // removed, duplicates included.
        List<WeakReference<T>> removeList = new ArrayList<>();
        for (WeakReference<T> reference : references) {
            // Cleared references are dropped together with the given observer
            if (reference.get() == null || reference.get().equals(observer)) {
                removeList.add(reference);
            }
        }
        references.removeAll(removeList);

    }

    public interface Callback<T> {

        void onCall(T t);

    }

    public interface ViewAction<T> extends Callback<T> {
    }


}
