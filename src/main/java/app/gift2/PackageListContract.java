/*
 * Declares the package list screen's contract: a presenter, reused as the model, that loads a
 * PackageListBean for a page type into an ApiCallback, a view that shows the list and a count, a
 * listener told which position was selected, and the page-type and size constants.
 */
package app.gift2;

import com.brarito.guigui.userCenter.bean.PackageListBean;

import net.ApiCallback;
import app.presenter4.BaseView;

/**
 * 背包列表页面的契约接口。
 */
public interface PackageListContract {

    int MAX_PACKAGE_LIST = 100;

    int PAGE_TYPE_NORMAL = 1;

    int PAGE_TYPE_GIFT = 2;

    int PAGE_TYPE_SENT = 3;

    /**
     * 拉取背包列表数据，结果通过回调返回。
     */
    interface Presenter {

        void loadPackageList(int pageType, ApiCallback<PackageListBean> callback);
    }

    /**
     * 背包列表视图接口。
     */
    interface PackageListView extends BaseView {

        void showPackageList(PackageListBean packageListBean);

        void showPackageCount(int count);
    }

    /** The model the package presenter loads through: the load declared in Presenter. */
    interface PackageListModel extends Presenter {
    }

    interface PackageListListener {

        void onPackageSelected(int position);
    }
}
