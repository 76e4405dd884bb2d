/*
 * Base fragment that builds its views in onCreateView and defers the first data load to the first
 * onResume after each view creation. The binding persists across view re-creation, while
 * firstResume is reset in onDestroyView so the next view cycle loads again.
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

public abstract class ResumeLoadFragment<T extends ViewBinding> extends Fragment {

    public T binding;
    public LoadingDialog loadingDialog;

    private boolean firstResume = true;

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

        // initView runs on every view creation, before the fragment resumes.
        initView();

        return binding.getRoot();
    }

    public void initData() {
    }

    public void loadData() {
    }

    public void initView() {
    }

    @Override
    public void onResume() {
        super.onResume();
        // initData then loadData, only on the first resume of the current view; later resumes skip
        // both.
        if (firstResume) {
            initData();
            loadData();
            firstResume = false;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (null != loadingDialog) {
            loadingDialog.dismiss();
        }
        // Re-arms the first-resume load so a rebuilt view, using the reused binding, is filled
        // again.
        firstResume = true;
    }
}
