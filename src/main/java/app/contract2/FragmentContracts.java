/*
 * Declares view and presenter callbacks for screens: DataView handles load and refresh, and two
 * presenters show fragments. ActivityPresenter also takes an attached BaseActivity and exposes a
 * PermissionRequester; FragmentPresenter only shows fragments and is released.
 */
package app.contract2;

import androidx.fragment.app.Fragment;

import com.brarito.guigui.base.activity.BaseActivity;

import app.presenter4.BaseView;
import app.resource.PermissionRequester;

/**
 * FragmentContracts - Fragment契约
 *
 * 包含数据加载、刷新、权限请求、Fragment展示等接口
 */
public interface FragmentContracts {

    /** 数据加载刷新 */
    interface DataView extends BaseView {
        void onLoadData();
        void onRefreshData();
    }

    /** Activity级别权限/展示 */
    interface ActivityPresenter {
        void attachActivity(BaseActivity activity);
        PermissionRequester getPresenter();
        void showFragment(Fragment fragment, String... tags);
        void onDestroy();
        void release();
    }

    /** Fragment级别展示 */
    interface FragmentPresenter {
        void showFragment(Fragment fragment, String... tags);
        void onDestroy();
        void release();
    }
}
