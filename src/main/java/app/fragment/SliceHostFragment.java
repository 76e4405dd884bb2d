/*
 * Hosts a list of slices inside one ConstraintLayout container. initViews, which BaseFragment runs
 * on each view creation, first calls setupViews and copies getSlices() into slices. It then
 * attaches each available slice to the activity, adds the slice's view to the container and lets
 * the subclass constrain it. Once all slices are bound it calls onAllSlicesBound. Activity
 * results, pause, resume and destroy are forwarded to each slice whose rootView is set.
 */
package app.fragment;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintSet;

import com.brarito.guigui.base.activity.SliceActivity;

import app.binding.SliceBinding;

import java.util.ArrayList;
import java.util.List;

public abstract class SliceHostFragment<T extends SliceActivity> extends BaseFragment<SliceBinding> {
    /**
     * Filled in initViews. onPause, onResume and onActivityResult iterate it without a null check,
     * so they rely on initViews having run first.
     */
    private List<app.base.BaseFragment> slices;
    private LayoutInflater inflater;

    /**
     * 把slice绑定到切面拥有者上
     */
    private void bindSlice(app.base.BaseFragment slice) {
        // Unavailable slices are skipped entirely. They get no activity, no view and no
        // onViewBound call; they remain in slices but get no lifecycle calls either.
        if (!slice.isAvailable()) {
            return;
        }
        // Without a container there is nowhere to add the slice view, so the slice is left
        // unbound, like an unavailable one.
        if (binding.container == null) {
            return;
        }

        // 绑定activity
        slice.attach((SliceActivity) getActivity());
        // 绑定view
        View view = slice.createView(inflater, binding.container);
        binding.container.addView(view);
        ConstraintSet constraintSet = new ConstraintSet();
        // The clone is taken after addView, so the set starts from the container's current
        // constraints with the new view included. The subclass then adds rules for viewId before
        // they are applied.
        constraintSet.clone(binding.container);
        // 获取slice的布局
        applySliceConstraint(slice, constraintSet, view.getId());
        // 完成布局绑定
        constraintSet.applyTo(binding.container);
        // 完成view初始化
        slice.onViewBound(view);
    }

    public abstract void setupViews();

    public abstract void onAllSlicesBound();

    /**
     * 所有的切面
     */
    @NonNull
    public abstract List<app.base.BaseFragment> getSlices();

    public abstract void applySliceConstraint(app.base.BaseFragment slice, ConstraintSet constraintSet, int viewId);

    public ConstraintSet newConstraintSet() {
        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone(binding.container);
        return constraintSet;
    }

    public void applyConstraints(ConstraintSet set) {
        set.applyTo(binding.container);
    }

    @Override
    public SliceBinding createBinding(LayoutInflater inflater, ViewGroup root) {
        return SliceBinding.inflate(inflater, root, false);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        for (app.base.BaseFragment slice : slices) {
            // Slices with no rootView are skipped here and in the other forwarding methods.
            if (slice.rootView == null) continue;
            slice.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onDestroy() {
        // BaseFragment's cleanup runs before the slices are destroyed: the dialog is dismissed and
        // EventBus unregistered.
        super.onDestroy();
        if (slices != null && slices.size() > 0) {
            for (app.base.BaseFragment slice : slices) {
                if (slice.rootView == null) continue;
                slice.onDestroy();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        for (app.base.BaseFragment slice : slices) {
            if (slice.rootView == null) continue;
            slice.onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        for (app.base.BaseFragment slice : slices) {
            if (slice.rootView == null) continue;
            slice.onResume();
        }
    }

    @Override
    public void initViews() {
        // Stored because bindSlice needs it but receives only the slice.
        inflater = getLayoutInflater();
        setupViews();

        // A fresh list is built each time, so a re-created view binds slices again from whatever
        // getSlices() now returns.
        slices = new ArrayList<>();
        slices.addAll(getSlices());

        for (app.base.BaseFragment slice : slices) {
            bindSlice(slice);
        }
        onAllSlicesBound();
    }
}
