/*
 * Defers loading until the fragment has a view and is marked visible through the user-visible
 * hint. isVisibleToUser mirrors the last dispatched state, and hasLoaded guards the one-time
 * lazyLoad and loadData pair. setUserVisibleHint dispatches only on real changes and only once a
 * binding exists, while onCreateView catches a hint that arrived earlier. onDestroyView clears the
 * binding and both flags, so the next view cycle loads again.
 */
package app.fragment;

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

/**
 * 只有在用户可见时才被认定为可见状态，才会触发lazyLoad()、loadData()
 */
public abstract class LazyVisibleFragment<T extends ViewBinding> extends Fragment {
    public T binding;
    public LoadingDialog loadingDialog;

    /**
     * 标记用户是否可见
     * 默认false
     */
    private boolean isVisibleToUser;

    /**
     * 标记是否已加载
     * 默认false
     */
    private boolean hasLoaded;

    public abstract T createBinding(LayoutInflater inflater, ViewGroup root);

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        if (null == binding) {
            binding = createBinding(inflater, container);
        }
        // 如果ViewBinding所在布局的父布局不为空，先将其从父布局移除，因为它自己会重新被add进去
        if (binding.getRoot().getParent() != null) {
            ((ViewGroup) binding.getRoot().getParent()).removeAllViewsInLayout();
        }

        AutoSize.autoConvertDensity(getActivity(), 360.0F, true);
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog((AppCompatActivity) getActivity());
        }

        initView();
        /*
         * setUserVisibleHint可能在视图创建之前已回调，此时应自行同步用户可见状态
         */
        if (!isVisibleToUser && getUserVisibleHint()) {
            dispatchVisibility(true);
        }
        return binding.getRoot();
    }

    public void loadData() {

    }

    public void initView() {

    }

    public void lazyLoad() {

    }

    public void onInvisible() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unlike the other base fragments, the binding is dropped here, so the next onCreateView
        // inflates a fresh one.
        binding = null;
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        isVisibleToUser = false;
        hasLoaded = false;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (binding != null) {
            if (!this.isVisibleToUser && isVisibleToUser) {
                /*
                 * 分发可见事件
                 */
                dispatchVisibility(true);
            } else if (this.isVisibleToUser && !isVisibleToUser) {
                /*
                 * 分发不可见事件
                 */
                dispatchVisibility(false);
            }
        }
    }

    private void dispatchVisibility(boolean visible) {
        isVisibleToUser = visible;
        if (visible) {
            // Order is lazyLoad then loadData, once until onDestroyView resets hasLoaded; later
            // visible transitions only update the flag.
            if (!hasLoaded) {
                hasLoaded = true;
                lazyLoad();
                loadData();
            }
        } else {
            // Fires on each visible-to-hidden transition, whether or not data was loaded.
            onInvisible();
        }
    }
}
