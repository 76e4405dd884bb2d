/*
 * Adds a presenter to BaseFragment. Before each view is created, the presenter type is read from
 * the subclass's generic argument, instantiated reflectively and attached to this fragment as its
 * BaseView.
 */
package app.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import presenter.BaseModelPresenter;
import app.presenter4.BaseView;

public abstract class BindingFragment<T extends BaseModelPresenter> extends BaseFragment {
    public T presenter;

    // 通过泛型参数反射创建presenter，并绑定到当前页面
    private void initBinding() {
        // The generic superclass of the runtime class is read, so the presenter must be the first
        // type argument of the class it directly extends. That type needs a public no-argument
        // constructor, and this fragment must implement BaseView. Otherwise the exception is
        // swallowed and presenter is not set.
        Type type = this.getClass().getGenericSuperclass();
        if (type instanceof ParameterizedType) {
            Class<T> presenterClass = (Class<T>) ((ParameterizedType) type).getActualTypeArguments()[0];
            try {
                presenter = presenterClass.getConstructor().newInstance();
                presenter.attachView((BaseView) this);
            } catch (Exception e) {

            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Runs on every view creation, so a new presenter replaces the previous one each time.
        initBinding();
        return super.onCreateView(inflater, container, savedInstanceState);
    }
}
