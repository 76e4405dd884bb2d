/*
 * Gives activities a presenter built from their first type argument and fills the fields marked
 * with FieldMarker with models from App, all before the base onCreate calls initView and then
 * initData. On destroy, the observer list in each marked, non-null field drops this activity
 * again.
 */
package com.brarito.guigui.base.activity;

import android.os.Bundle;

import com.brarito.guigui.base.application.App;

import androidx.annotation.Nullable;

import app.nordara.FieldMarker;

import java.lang.reflect.Field;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import app.presenter4.BaseView;
import app.presenter4.WeakObserverList;

import presenter.BaseModelPresenter;

import androidx.viewbinding.ViewBinding;

/**
 * @desc: Activity 基类抽象类
 */
public abstract class AbstractBaseActivity<T1 extends BaseModelPresenter, T2 extends ViewBinding> extends BaseActivity<T2> {

    public T1 presenter;

    // 具体子类实现视图渲染
    public abstract void initView();

    // 具体子类实现数据初始化
    public abstract void initData();

    @Override
    public void initContent(@Nullable Bundle savedInstanceState) {
        // 初始化视图
        initView();

        // 初始化数据
        initData();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Both steps must run before super.onCreate, since that call runs initContent and so
        // initView and initData, which may use the presenter and the injected fields.
        createPresenter();
        injectFields();


        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // 取消注入
        Field[] fields = getClass().getDeclaredFields();
        for (Field field : fields) {
            if (field.isAnnotationPresent(FieldMarker.class)) {
                try {
                    Object value = field.get(this);
                    if (value != null) {
                        ((WeakObserverList) value).remove2((BaseView) this);
                    }
                } catch (Exception e) {
                }
            }
        }
    }


    /**
     * 根据子类泛型，创建对象
     */
    private void createPresenter() {
        Type type = getClass().getGenericSuperclass();
        // Only the direct superclass is read: for class A extends AbstractBaseActivity<P, B>,
        // types[0] is P; if A is extended again, the type is not parameterized and presenter stays
        // null.
        if (type instanceof ParameterizedType) {
            ParameterizedType parameterizedType = (ParameterizedType) type;
            Type[] types = parameterizedType.getActualTypeArguments();
            Class t1 = (Class) types[0];
            try {
                // Needs a public no-argument constructor; any failure here is swallowed and leaves
                // presenter null.
                presenter = (T1) t1.getConstructor().newInstance();
                presenter.attachView((BaseView) this);
            } catch (Exception e) {
            }
        }
    }

    /**
     * 注入
     */
    private void injectFields() {
        // Only fields declared on the runtime class itself are scanned, not those of its
        // superclasses.
        Field[] fields = getClass().getDeclaredFields();
        for (Field field : fields) {
            if (field.isAnnotationPresent(FieldMarker.class)) {
                try {
                    WeakObserverList injectModel = App.getInstance().getModelWithInit(field.getType(), (BaseView) this);
                    field.setAccessible(true);
                    field.set(this, injectModel);
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
