/*
 * Shows a placeholder over a screen's content with two alternative panels inside contentLayout:
 * emptyLayout, an icon with text that setEmptyText sets, and noNetLayout. The panel and content
 * are switched through showFailedState, showEmptyState and hideRetryButton, and the many alias
 * methods forward to them. Once setFailedCallback has been called, a throttled tap on either panel
 * reaches accept, which calls the RetryCallback.
 */
package com.brarito.guigui.common.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.binding.FailedViewBinding;

import io.reactivex.functions.Consumer;

import app.util2.AppUtils;
import app.util2.ClickDebounce;

public class FailedView extends FrameLayout implements Consumer<View> {

    private FailedViewBinding binding;

    private RetryCallback callback;

    /**
     * There is no Context-only constructor, so creating this view in code needs an explicit attrs
     * argument, which may be null.
     */
    public FailedView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public FailedView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        // Inflated without attaching to a parent, then added by hand as the only child.
        binding = FailedViewBinding.inflate(LayoutInflater.from(context), this, false);
        addView(binding.getRoot());
        // Starts with the whole placeholder hidden until a show method is called.
        binding.contentLayout.setVisibility(GONE);
    }

    @Override
    public void accept(View view) throws Exception {
        if (callback != null) {
            callback.onRetry();
        }
    }

    /**
     * Hides only the two icons; the panels and their text stay visible.
     */
    public void hideEmptyState() {
        binding.emptyIcon.setVisibility(GONE);
        binding.noNetIcon.setVisibility(GONE);
    }

    public void hideRetryButton() {
        binding.contentLayout.setVisibility(GONE);
    }

    /**
     * Despite the names, this shows emptyLayout, and showEmptyState below shows noNetLayout.
     */
    public void showFailedState() {
        binding.contentLayout.setVisibility(VISIBLE);
        binding.emptyLayout.setVisibility(VISIBLE);
        binding.noNetLayout.setVisibility(GONE);
    }

    public void showEmptyState() {
        binding.contentLayout.setVisibility(VISIBLE);
        binding.emptyLayout.setVisibility(GONE);
        binding.noNetLayout.setVisibility(VISIBLE);
    }

    public void setEmptyImage(int resource) {
        binding.emptyIcon.setImageResource(resource);
    }

    public void setEmptyText(String text) {
        binding.emptyDescText.setText(text);
    }

    /**
     * Tap handling is wired only here, so before this call the panels do not respond to taps.
     */
    public void setFailedCallback(RetryCallback callback) {
        this.callback = callback;
        ClickDebounce.throttleClick(binding.emptyLayout, this);
        ClickDebounce.throttleClick(binding.noNetLayout, this);
    }

    public void setTextColor(int color){
        // Applies the same color to both panels' text after passing it through
        // AppUtils.getColorValue.
        binding.emptyDescText.setTextColor(AppUtils.getColorValue(color));
        binding.noNetDescText.setTextColor(AppUtils.getColorValue(color));
    }

    // The names the screens call, by the layout they mean: show/showFailed (the wall and the search
    // report an empty page through it)/showEmpty/showEmptyView/showNoData the empty layout (nothing
    // yet, or setEmptyText's words), showError the no-network layout (tap to retry), and hide/
    // hideEmpty/hideFailedState/showContent hide both (the screen's own content shows).

    public void show() {
        showFailedState();
    }

    public void showFailed() {
        showFailedState();
    }

    public void showError() {
        showEmptyState();
    }

    public void showEmpty() {
        showFailedState();
    }

    public void showEmptyView() {
        showFailedState();
    }

    public void showNoData() {
        showFailedState();
    }

    public void hide() {
        hideRetryButton();
    }

    public void hideEmpty() {
        hideRetryButton();
    }

    public void hideFailedState() {
        hideRetryButton();
    }

    public void showContent() {
        hideRetryButton();
    }

    public interface RetryCallback {
        void onRetry();
    }
}
