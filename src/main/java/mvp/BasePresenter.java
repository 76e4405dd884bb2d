package mvp;

/**
 * What a view may ask of its presenter when it goes away: to be taken off its observer list.
 */
public interface BasePresenter<T> {

    void remove(T view);

    void remove2(T view);

    /**
     * Each takes the view itself, so only that view is dropped.
     */
    void detachView(T view);
}
