package app.base;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;

import androidx.viewbinding.ViewBinding;

import com.brarito.guigui.base.activity.SliceActivity;

import app.util2.EventBusUtils;
import lifecycle.LifecycleHelper;

/**
 * A slice: one part of a screen (a bar, a panel, a list) that a SliceActivity or a
 * SliceHostFragment puts into its ConstraintLayout. It is a plain object, not a Fragment: the host
 * attaches it to the activity, asks it for its view, adds that view, then calls onViewBound, and
 * passes on resume/pause/destroy and activity results.
 * <p>
 * The screens name the same hooks in several ways (createBinding / inflateBinding /
 * createViewBinding / onCreateBinding, initView / setupView / ..., getEnterAnimation /
 * createEnterAnimation / ...); each name is declared here and the base runs all of them, so a
 * subclass overrides whichever one it uses.
 */
public abstract class BaseFragment<T extends SliceActivity, VB extends ViewBinding> {
    /**
     * Set by attach; null until the host calls it, so every getter below and getNavigator need
     * attach first.
     */
    public T activity;
    public VB binding;
    public View rootView;
    private boolean showing;
    private boolean active = true;

    // ---------------------------------------------------------------- host

    @SuppressWarnings("unchecked")
    public void attach(SliceActivity activity) {
        // The cast to T is unchecked: a host of another type passes here and fails only where a
        // subclass uses activity as T.
        this.activity = (T) activity;
    }

    public T getHostActivity() {
        return activity;
    }

    public T getActivity() {
        return activity;
    }

    public T getActivityContext() {
        return activity;
    }

    public T getSliceActivity() {
        return activity;
    }

    public T getContext() {
        return activity;
    }

    public LifecycleHelper getNavigator() {
        return activity.lifecycleHelper;
    }

    public LifecycleHelper getRouter() {
        return activity.lifecycleHelper;
    }

    public LifecycleHelper getActivityNavigator() {
        return activity.lifecycleHelper;
    }

    // ---------------------------------------------------------------- availability

    /**
     * A slice that is not available is not bound at all.
     */
    public boolean isAvailable() {
        // All five checks default to true, so a slice is available unless a subclass overrides one
        // to return false.
        return shouldShow() && isSliceEnabled() && isEnabled() && canShowSound() && canSendGift();
    }

    public boolean shouldShow() {
        return true;
    }

    public boolean isSliceEnabled() {
        return true;
    }

    public boolean isEnabled() {
        return true;
    }

    public boolean canShowSound() {
        return true;
    }

    public boolean canSendGift() {
        return true;
    }

    /**
     * Whether the slice deals with the soft keyboard itself.
     */
    public boolean handlesKeyboard() {
        return false;
    }

    // ---------------------------------------------------------------- view

    public VB createBinding(LayoutInflater inflater, ViewGroup container) {
        // These four binding hooks hand on to each other down to onCreateBinding's null; a
        // subclass must override one of them to return a binding, or createView fails at
        // binding.getRoot().
        return inflateBinding(inflater, container);
    }

    public VB inflateBinding(LayoutInflater inflater, ViewGroup container) {
        return createViewBinding(inflater, container);
    }

    public VB createViewBinding(LayoutInflater inflater, ViewGroup container) {
        return onCreateBinding(inflater, container);
    }

    public VB onCreateBinding(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    /**
     * Builds the slice's view; the root gets an id so the host can constrain it.
     */
    public View createView(LayoutInflater inflater, ViewGroup container) {
        binding = createBinding(inflater, container);
        rootView = binding.getRoot();
        // The host's ConstraintLayout constrains slices by view id, so a root without one from its
        // layout gets a generated id.
        if (rootView.getId() == View.NO_ID) {
            rootView.setId(View.generateViewId());
        }
        // Starts from the layout: a root declared gone or invisible begins hidden, and onShow will
        // open it.
        showing = rootView.getVisibility() == View.VISIBLE;
        return rootView;
    }

    /**
     * Called once the view has been added to the host and laid out by its constraints.
     */
    public void onViewBound(View view) {
        // The hooks run in this order and all are empty by default except initView; a subclass
        // overriding initView without calling super loses the automatic EventBus registration.
        initSlice();
        setupView();
        initViews();
        initView();
        onViewCreated();
        onViewReady();
        bindEvents();
        setupPresenters();
    }

    public void initSlice() {
    }

    public void setupView() {
    }

    public void initViews() {
    }

    /** Registers a slice that has @Subscribe methods for its events (the room menus call this from onViewReady). */
    public void initView() {
        // EventBus throws when registering an object with no @Subscribe methods, so only slices
        // that declare them are registered here.
        if (EventBusUtils.hasSubscribeMethods(this, BaseFragment.class)) {
            registerEventBus();
        }
    }

    public void onViewCreated() {
    }

    public void onViewReady() {
    }

    public void bindEvents() {
    }

    public void setupPresenters() {
    }

    // ---------------------------------------------------------------- events

    /**
     * Registers the slice on the EventBus; it is unregistered when the slice is destroyed or
     * deactivated.
     */
    public void registerEventBus() {
        EventBusUtils.register(this);
    }

    /**
     * These hooks only register the slice; this class calls none of them, so they register only
     * where a subclass calls them.
     */
    public void registerEvents() {
        registerEventBus();
    }

    public void onPreInit() {
        registerEventBus();
    }

    public void initListeners() {
        registerEventBus();
    }

    public void initPresenter() {
        registerEventBus();
    }

    public void setupBaseViews() {
        registerEventBus();
    }

    public void afterViewCreated() {
        registerEventBus();
    }

    public void prepareData() {
        registerEventBus();
    }

    public void applyStatusBar() {
        registerEventBus();
    }

    // ---------------------------------------------------------------- show / hide

    public Animation getEnterAnimation() {
        // Each enter and exit hook hands on to the next down to createSlideInAnimation or
        // createSlideOutAnimation, which return null; null means the slice shows or hides without
        // animation.
        return createEnterAnimation();
    }

    public Animation createEnterAnimation() {
        return createShowAnimation();
    }

    public Animation createShowAnimation() {
        return getShowAnimation();
    }

    public Animation getShowAnimation() {
        return getOpenAnimation();
    }

    public Animation getOpenAnimation() {
        return createSlideInAnimation();
    }

    public Animation createSlideInAnimation() {
        return null;
    }

    public Animation getExitAnimation() {
        return createExitAnimation();
    }

    public Animation createExitAnimation() {
        return createHideAnimation();
    }

    public Animation createHideAnimation() {
        return getHideAnimation();
    }

    public Animation getHideAnimation() {
        return getCloseAnimation();
    }

    public Animation getCloseAnimation() {
        return createSlideOutAnimation();
    }

    public Animation createSlideOutAnimation() {
        return null;
    }

    public boolean isShowing() {
        return showing;
    }

    public void show() {
        showSlice(true);
    }

    /** Opens the slice when it is hidden (the room menus' event handlers call this to show themselves). */
    public void onShow() {
        // showSlice ends by calling onShow after it has set showing, so this check also stops the
        // two from calling each other without end.
        if (!showing) {
            showSlice(true);
        }
    }

    /**
     * Re-evaluates shouldShow(): shows the slice when it should show, hides it otherwise.
     */
    public void refreshViews() {
        if (shouldShow()) {
            show();
        } else {
            hide();
        }
    }

    /** Refresh hooks a slice runs when it is opened (progress, state, ranking): each opens the slice when hidden. */
    public void refreshProgress() {
        onShow();
    }

    public void refreshState() {
        onShow();
    }

    public void refreshRanking() {
        onShow();
    }

    public void showSlice(boolean animate) {
        if (rootView == null) {
            return;
        }
        // Set before the animation starts, so a hide animation still running sees it on ending and
        // leaves the view visible.
        showing = true;
        rootView.setVisibility(View.VISIBLE);
        if (animate) {
            Animation animation = getEnterAnimation();
            if (animation != null) {
                rootView.startAnimation(animation);
            }
        }
        onShow();
    }

    public void hide() {
        hideSlice(true);
    }

    public void dismissSlice(boolean animate) {
        hideSlice(animate);
    }

    public void hideIfNeeded() {
        if (showing) {
            hide();
        }
    }

    public void hideSlice(boolean animate) {
        if (rootView == null) {
            return;
        }
        showing = false;
        // With no exit animation the view goes at once; otherwise it stays visible until the
        // animation ends.
        Animation animation = animate ? getExitAnimation() : null;
        if (animation == null) {
            rootView.setVisibility(View.GONE);
            return;
        }
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation a) {
            }

            @Override
            public void onAnimationEnd(Animation a) {
                // A show that came during the animation has set showing again, and then the view
                // stays.
                if (!showing) {
                    rootView.setVisibility(View.GONE);
                }
            }

            @Override
            public void onAnimationRepeat(Animation a) {
            }
        });
        rootView.startAnimation(animation);
    }

    /**
     * Shows or hides the slice's view at once, without animation.
     */
    public void setViewVisible(boolean visible) {
        if (rootView == null) {
            return;
        }
        // Unlike showSlice this runs no animation and no onShow.
        showing = visible;
        rootView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setVisible(boolean visible) {
        setViewVisible(visible);
    }

    public void setSliceShowing(boolean showing) {
        setViewVisible(showing);
    }

    public void setShown(boolean shown) {
        setViewVisible(shown);
    }

    /**
     * The id of the slice's root view in the host layout (given in createView), which other
     * slices are constrained against.
     */
    public int getContainerId() {
        return rootView == null ? View.NO_ID : rootView.getId();
    }

    /**
     * When touches pass through, the slice's root does not take taps meant for what lies below.
     */
    public void setPassThrough(boolean passThrough) {
        if (rootView != null) {
            // With clickable false the root no longer consumes touches on its own, so they can
            // reach views beneath when no child takes them.
            rootView.setClickable(!passThrough);
        }
    }

    // ---------------------------------------------------------------- lifecycle

    public boolean isActiveNow() {
        return active;
    }

    /**
     * An inactive slice no longer receives events (the host deactivates its slices when it
     * finishes).
     */
    public void setActive(boolean active) {
        this.active = active;
        if (!active) {
            // setActive(true) does not register the slice again.
            EventBusUtils.unregister(this);
        }
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void onDestroy() {
        // Unregistered first, so no event reaches the slice while the destroy hooks below release
        // it.
        EventBusUtils.unregister(this);
        onDestroyView();
        releaseSlice();
        onViewDestroyed();
        onSliceDestroy();
        onDestroyed();
        unbindPresenters();
    }

    public void onDestroyView() {
    }

    public void releaseSlice() {
    }

    public void onViewDestroyed() {
    }

    public void onSliceDestroy() {
    }

    public void onDestroyed() {
    }

    public void unbindPresenters() {
    }
}
