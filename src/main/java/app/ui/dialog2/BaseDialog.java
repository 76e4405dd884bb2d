/*
 * Wraps a subclass's view binding in a full-screen common root, so every dialog built on it is
 * centred, animates its content in and out, and closes on taps that reach the root. The
 * constructor inflates the root, gets the binding from createBinding, centres that content, sizes
 * the window to fill the screen and then calls setupListeners. show starts the enter animation
 * after the window appears. dismiss plays the exit animation first and closes the window only when
 * it ends.
 */
package app.ui.dialog2;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;

import com.brarito.guigui.R;

import androidx.viewbinding.ViewBinding;

import androidx.annotation.NonNull;

public abstract class BaseDialog<T extends ViewBinding> extends Dialog {
    private boolean cancelOnTouchOutside = true;
    /**
     * Initialized after the Dialog constructor has run, so getLayoutInflater already has a
     * context; every binding is inflated with this view as its parent.
     */
    private ViewGroup root = (ViewGroup) getLayoutInflater().inflate(R.layout.dialog_common, null);
    public T binding;

    public BaseDialog(@NonNull Context context) {
        this(context, R.style.Dialog);
    }

    public BaseDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRootClick(v);
            }
        });

        // createBinding and setupListeners run inside this superclass constructor, before a
        // subclass's own field initializers, so neither may rely on subclass fields being set yet.
        binding = createBinding(getLayoutInflater(), root);
        root.addView(binding.getRoot());

        // The cast needs dialog_common's root to be a RelativeLayout, since inflating with root as
        // the parent gives the content its parent's layout params.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.getRoot().getLayoutParams();
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        binding.getRoot().setLayoutParams(layoutParams);
        setContentView(root);

        Window window = getWindow();
        if (window != null) {
            window.setWindowAnimations(R.style.dialog_animation_null);
            WindowManager.LayoutParams attr = window.getAttributes();
            attr.gravity = Gravity.CENTER;
            attr.width = ViewGroup.LayoutParams.MATCH_PARENT;
            attr.height = ViewGroup.LayoutParams.MATCH_PARENT;
            // Filling the screen lets the root cover the whole window, so taps around the centred
            // content land on the root and reach onRootClick.
            window.getDecorView().setLayoutParams(attr);
        }

        setupListeners();
    }

    public abstract T createBinding(LayoutInflater inflater, ViewGroup root);

    public Animation getEnterAnimation() {
        return AnimationUtils.loadAnimation(getContext(), R.anim.anim_dialog_enter_default);
    }

    public Animation getExitAnimation() {
        return AnimationUtils.loadAnimation(getContext(), R.anim.anim_dialog_exit_default);
    }

    public View getContentView() {
        return binding.getRoot();
    }

    public void onRootClick(View v) {
        if (cancelOnTouchOutside) dismiss();
    }

    @Override
    public void setCanceledOnTouchOutside(boolean cancel) {
        cancelOnTouchOutside = cancel;
        // Passing false here also stops the back key from cancelling the dialog, not just outside
        // taps.
        setCancelable(cancel);
    }

    @Override
    public void show() {
        try {
            if (getWindow() == null) return;
            super.show();
            if (getEnterAnimation() != null)
                binding.getRoot().startAnimation(getEnterAnimation());
        } catch (Exception ex) {
        }
    }

    @Override
    public void dismiss() {
        // With an exit animation the window stays up until onAnimationEnd calls supper, which
        // reaches Dialog.dismiss directly; calling this dismiss from there would start the
        // animation again.
        if (getExitAnimation() != null) {
            Animation anim = getExitAnimation();
            anim.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    supper();
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });

            binding.getRoot().startAnimation(anim);
        } else {
            super.dismiss();
        }
    }

    private void supper() {
        super.dismiss();
    }

    public abstract void setupListeners();
}
