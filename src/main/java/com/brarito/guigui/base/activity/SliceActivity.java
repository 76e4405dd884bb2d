/*
 * Builds a screen out of BaseFragment slices inside one ConstraintLayout. initContent runs
 * prepareSlices, replaces the held list with createSlices, and then handles each available slice
 * in turn: it attaches the slice, inflates its view, adds it to the container and lets layoutSlice
 * constrain it. The same list later drives the slices' lifecycle. Resume, pause, activity results
 * and destroy go, in list order, to every slice that has a root view, and finishSlices runs before
 * any slice is destroyed.
 */
package com.brarito.guigui.base.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintSet;

import app.base.BaseFragment;
import app.binding.SliceBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * A screen built from slices: the subclass lists them (createSlices) and places each one in the
 * shared ConstraintLayout (layoutSlice); this class binds them in list order and passes the
 * activity's lifecycle on to them.
 */
public abstract class SliceActivity extends BaseActivity<SliceBinding> {
    /**
     * Owned by the activity and refilled on each setupContent. It may hold null entries if
     * createSlices returns them, and every loop skips those.
     */
    private final List<BaseFragment> slices = new ArrayList<>();

    /**
     * 所有的切面
     */
    @NonNull
    public abstract List<BaseFragment> createSlices();

    /**
     * Called once per bound slice with a ConstraintSet already cloned from the container, so the
     * set already includes the slice's new view. id is that view's id, which is the key
     * ConstraintSet constraints are stored under. Whatever is set on helper is applied right after
     * this returns.
     */
    public abstract void layoutSlice(BaseFragment fragment, ConstraintSet helper, int id);

    /**
     * Runs before the slices are created.
     */
    public abstract void prepareSlices();

    /**
     * Runs when the screen goes away, before the slices are destroyed.
     */
    public abstract void finishSlices();

    @Override
    public SliceBinding createBinding() {
        // container in this binding is the ConstraintLayout that every slice view is added to.
        return SliceBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initContent(@Nullable Bundle savedInstanceState) {
        setupContent(savedInstanceState);
    }

    public void setupContent(@Nullable Bundle bundle) {
        // prepareSlices runs before createSlices, so any state it sets is visible when the list is
        // built.
        prepareSlices();
        // Clearing before addAll keeps only the slices returned by this call.
        slices.clear();
        slices.addAll(createSlices());
        LayoutInflater inflater = getLayoutInflater();
        for (BaseFragment slice : slices) {
            bindSlice(slice, inflater);
        }
    }

    private void bindSlice(BaseFragment slice, LayoutInflater inflater) {
        // Unavailable slices get no activity and no view, so no lifecycle calls either.
        if (slice == null || !slice.isAvailable()) {
            return;
        }
        slice.attach(this);
        View view = slice.createView(inflater, binding.container);
        binding.container.addView(view);
        // Cloning after addView makes the set start from the container's current children, the new
        // view included, so layoutSlice only adds constraints on top of the existing ones.
        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone(binding.container);
        layoutSlice(slice, constraintSet, view.getId());
        constraintSet.applyTo(binding.container);
        // onViewBound runs only after the constraints are applied, so the slice gets its view
        // already in place.
        slice.onViewBound(view);
    }

    /** Whether the screen holding the slices is finishing. */
    public boolean isSliceFinishing() {
        return isFinishing();
    }

    /**
     * Returns the live list, not a copy, so changes made through it change which slices get
     * lifecycle calls.
     */
    public List<BaseFragment> getSlices() {
        return slices;
    }

    /**
     * Transparent status bar; the content stays below the action bar.
     */
    public void applyStatusBarStyle(int style) {
        Window window = getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    @Override
    public void onResume() {
        // Slices resume after the activity itself has resumed.
        super.onResume();
        for (BaseFragment slice : slices) {
            // A non-null rootView is the only test for a bound slice here; null entries from
            // createSlices are skipped by the same check.
            if (slice == null || slice.rootView == null) continue;
            slice.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        for (BaseFragment slice : slices) {
            if (slice == null || slice.rootView == null) continue;
            slice.onPause();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        for (BaseFragment slice : slices) {
            if (slice == null || slice.rootView == null) continue;
            slice.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onDestroy() {
        // finishSlices runs first, then each slice's onDestroy, and the activity's own onDestroy
        // last, so slices are torn down before the activity finishes its own destruction.
        finishSlices();
        for (BaseFragment slice : slices) {
            if (slice == null || slice.rootView == null) continue;
            slice.onDestroy();
        }
        super.onDestroy();
    }
}
