/*
 * Builds the presenter's model by reflection from the subclass's first type argument.
 */
package presenter;

import java.lang.reflect.ParameterizedType;

import app.presenter4.BaseModel;
import app.presenter4.BaseView;
import app.presenter4.WeakObserverList;

/**
 * @param <Model> Model 接口类的实现类
 * @param <B>     View
 */
public abstract class BaseModelPresenter<Model extends BaseModel, B extends BaseView>
        extends WeakObserverList<B> {
    public Model model;
    
    public BaseModelPresenter() {
        //noinspection unchecked
        Class<Model> entityClass = (Class<Model>) ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        try {
            model = entityClass.newInstance();
        } catch (Exception e) {
        }
    }
}
