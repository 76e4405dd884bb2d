/*
 * Base for view-binding fragments. The binding and LoadingDialog are created once and reused each
 * time the view is re-created, and AutoSize density is applied on every onCreateView.
 * onViewCreated runs initData only on the first view creation and initViews every time. onDestroy
 * dismisses the dialog and unregisters from EventBus.
 */
package app.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import me.jessyan.autosize.AutoSize;

import app.ui.dialog2.LoadingDialog;
import app.util2.EventBusUtils;

import lifecycle.LifecycleHelper;

public abstract class BaseFragment<T extends ViewBinding> extends Fragment {
    public T binding;
    public LoadingDialog loadingDialog;
    // Opens screens from this fragment and reads its arguments
    public LifecycleHelper navigator = new LifecycleHelper(this);
    /**
     * The same helper, under the name some pages use.
     */
    public LifecycleHelper activity = navigator;
    /**
     * Cleared by the first onViewCreated and never reset, so initData runs once per fragment
     * instance even when the view is destroyed and rebuilt.
     */
    private boolean firstLoad = true;

    public int getLayoutId() {
        return 0;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The binding is kept after the view is destroyed, so a re-created view reuses the same
        // root instead of inflating again.
        if (null == binding) {
            binding = createBinding(inflater, container);
        }
        // 如果ViewBinding所在布局的父布局不为空，先将其从父布局移除，因为它自己会重新被add进去
        if (binding.getRoot().getParent() != null) {
            ((ViewGroup) binding.getRoot().getParent()).removeAllViewsInLayout();
        }

        // AutoSize scales density against a 360 design size, based on width.
        AutoSize.autoConvertDensity(getActivity(), 360.0F, true);
        if (loadingDialog == null) {
            // Assumes the host is an AppCompatActivity; any other host makes this cast throw
            // ClassCastException.
            loadingDialog = new LoadingDialog((AppCompatActivity) getActivity());
        }

        return binding.getRoot();
    }

    public void registerEventBus() {
        EventBusUtils.register(this);
    }

    @Override
    public void onDestroy() {
        if (null != loadingDialog) {
            loadingDialog.dismiss();
        }
        // Unregistering runs whether or not registerEventBus was ever called.
        EventBusUtils.unregister(this);
        super.onDestroy();
    }

    public void onRetry() {
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (firstLoad) {
            firstLoad = false;
            initData();
        }
        initViews();
    }

    public void onNewIntent(Intent intent) {

    }

    public void initData() {
    }

    public abstract T createBinding(LayoutInflater inflater, ViewGroup root);

    /**
     * Builds the views; pages that name it initView override that instead.
     */
    public void initViews() {
        initView();
    }

    public void initView() {
    }
}
