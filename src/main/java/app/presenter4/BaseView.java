package app.presenter4;

/**
 * Base of the MVP view interfaces: every contract's View extends it, and presenters keep their
 * views in a {@link WeakObserverList}.
 */
public interface BaseView {
}
