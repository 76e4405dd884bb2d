/*
 * Shows a clickable entry view while LovePartyReadView reports an active party, and opens the rank
 * page when the view is tapped. VisibilityToggle.of(view).show() sets the view VISIBLE or GONE
 * from isPartyActive. Only when the party is active does it attach the view to the lazily created
 * singleton, which registers itself as the throttled click consumer through ClickDebounce. The
 * singleton holds the view only through a WeakReference, and hide() sets it GONE.
 */
package app.activity;

import android.view.View;

import com.brarito.guigui.lantaren.view.LovePartyReadView;

import java.lang.ref.WeakReference;

import io.reactivex.functions.Consumer;

import app.util2.ClickDebounce;

public class LovePartyReadController implements Consumer<View> {

    /**
     * Created on the first getInstance call; the null check is unsynchronized, so creation assumes
     * a single calling thread.
     */
    private static LovePartyReadController instance;

    private WeakReference<View> view;

    private LovePartyReadController() {
    }

    /**
     * Visibility toggle — shows or hides the view based on whether a party is active.
     */
    public static class VisibilityToggle {

        private View view;

        private VisibilityToggle(View view) {
            this.view = view;
        }

        private boolean toggleVisibility(View view) {
            boolean isActive = LovePartyReadView.isPartyActive();
            if (isActive) {
                view.setVisibility(View.VISIBLE);
            } else {
                view.setVisibility(View.GONE);
            }
            return isActive;
        }

        public static VisibilityToggle of(View view) {
            return new VisibilityToggle(view);
        }

        public void show() {
            // When no party is active, the view stays GONE and is never attached, so no click
            // handler is set.
            if (!toggleVisibility(view)) {
                return;
            }
            LovePartyReadController controller = getInstance();
            controller.attachView(view);
            controller.onShown();
        }
    }

    private void attachView(View view) {
        // Each attach replaces the previous reference, so hide() only affects the view attached
        // last.
        this.view = new WeakReference<>(view);
        ClickDebounce.throttleClick(view, this);
    }

    public static LovePartyReadController getInstance() {
        if (instance == null) {
            instance = new LovePartyReadController();
        }
        return instance;
    }

    @Override
    public void accept(View t) {
        LovePartyReadView.openRankPage();
    }

    private void onToggle(boolean isActive) {

    }

    public void onShown() {

    }

    public void hide() {
        try {
            // If no view was attached, view is null; if the view was collected, get() returns
            // null. The NullPointerException from either case is caught and ignored.
            view.get().setVisibility(View.GONE);
        } catch (Throwable e) {
        }
    }
}
