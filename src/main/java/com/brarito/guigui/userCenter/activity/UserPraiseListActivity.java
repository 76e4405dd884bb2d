/*
 * Shows a paged list of praise records for the signed-in user's id. initContent builds
 * PraisePresenter, gives the list a holder factory and a page size of 20, and wires its two
 * listener callbacks to page requests. autoRefresh then starts the first load. The presenter
 * answers through showPraiseList, showPraiseEmpty or showPraiseCount, which hand over the page or
 * end the refresh. Each row shows the avatar, name, sex, extra info, activity time and praise
 * count, and the avatar opens that user's detail page.
 */
package com.brarito.guigui.userCenter.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.brarito.guigui.R;
import com.brarito.guigui.base.activity.BaseActivity;
import com.brarito.guigui.base.recyclerView.EasyRecyclerAndHolderView;
import com.brarito.guigui.bussinessModel.api.bean.PageBean;
import com.brarito.guigui.userCenter.bean.resp.UserPraiseListBean;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import app.account.SessionManager;
import app.gift2.PraiseContracts;
import app.binding.ActivityUserPraiseListBinding;
import app.binding.ItemUserPraiseBinding;
import app.holder.HolderTypes.BaseHolder;
import app.holder.HolderTypes.BaseHolder.HolderCreator;
import app.holder.HolderTypes.HolderFactory;
import app.holder.HolderTypes.ItemListener;
import app.util2.AppUtils;
import app.util2.ClickDebounce;
import app.util2.DateUtils2;
import app.util2.Router;
import presenter.PraisePresenter;

import io.reactivex.functions.Consumer;

public class UserPraiseListActivity extends BaseActivity<ActivityUserPraiseListBinding> implements PraiseContracts.PraiseView {

    /**
     * Built at the start of initContent, before autoRefresh can call the listener that uses it.
     */
    private PraiseContracts.PraisePresenter praisePresenter;

    @Override
    public ActivityUserPraiseListBinding createBinding() {
        return ActivityUserPraiseListBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initContent(@Nullable Bundle savedInstanceState) {
        /**
         * 初始化控制类
         */
        praisePresenter = new PraisePresenter(this);
        /**
         * 初始化显示
         */
        binding.praiseList.setHolderFactory(new HolderFactory() {
            @Override
            public BaseHolder createHolder(int itemType, ViewGroup parent) {
                return new PraiseItemFactory(parent).createHolder();
            }
        });
        // Both request paths read the page size back from the list, so it must be set before
        // autoRefresh.
        binding.praiseList.setPageSize(20);
        // onItemClick asks for the page at the list's current index, and onItemLongClick asks for
        // index 0; both use the same page size.
        binding.praiseList.setOnRefreshListener(new ItemListener() {
            @Override
            public void onItemClick(@NonNull EasyRecyclerAndHolderView recyclerAndHolderView, RefreshLayout refreshLayout) {
                // getUser() is dereferenced on every request, so a signed-in user is needed for
                // loading.
                praisePresenter.onPraiseListPage(SessionManager.getInstance().getUser().userId,
                        binding.praiseList.getIndex(), binding.praiseList.getPageSize());
            }

            @Override
            public void onItemLongClick(@NonNull EasyRecyclerAndHolderView recyclerAndHolderView, RefreshLayout refreshLayout) {
                praisePresenter.onPraiseListPage(SessionManager.getInstance().getUser().userId,
                        0, binding.praiseList.getPageSize());
            }
        });
        // Starts the first load through the refresh listener above.
        binding.praiseList.autoRefresh();
    }

    @Override
    public void showPraiseCount(int errorNo) {
        // Despite its name, this receives an error number: it ends the refresh and shows the
        // matching error toast.
        binding.praiseList.finishRefresh();
        AppUtils.showRequestErrorToast(errorNo);
    }

    @Override
    public void showPraiseEmpty() {
        // An empty result only stops the refresh indicator.
        binding.praiseList.finishRefresh();
    }

    @Override
    public void showPraiseList(PageBean<UserPraiseListBean> pageBean) {
        // The list takes the whole PageBean as it is.
        binding.praiseList.onPageLoaded(pageBean);
    }

    @Override
    public boolean supportsRoomFloating() {
        return false;
    }

    /**
     * 点赞列表
     */
    public class PraiseItemFactory extends HolderCreator {

        public PraiseItemFactory(ViewGroup parent) {
            super(parent);
        }

        @Override
        public BaseHolder createHolder() {
            return new PraiseItemHolder(ItemUserPraiseBinding.inflate(inflater, parent, false));
        }

        /**
         * Binds one praise record into a row and reads every user field from bean.getUser().
         */
        public class PraiseItemHolder extends BaseHolder<UserPraiseListBean, ItemUserPraiseBinding> {

            public PraiseItemHolder(ItemUserPraiseBinding itemBinding) {
                super(itemBinding);
            }

            @Override
            public void bindData(UserPraiseListBean bean, int position) {
                /**
                 * 显示头像
                 */
                binding.userPic.setUserAvatar(bean.getUser().getHeadPic(), bean.getUser().getUserState(),
                        bean.getUser().getHeadgearId(), bean.getUser().isNewUser());
                // The click handler is registered again on each bind, so it always captures the
                // bean currently shown in this row.
                ClickDebounce.throttleClick(binding.userPic, new Consumer<View>() {
                    @Override
                    public void accept(View view) throws Exception {
                        /**
                         * 查看资料
                         */
                        Router.openUserDetail(UserPraiseListActivity.this, bean.getUser().getUserId(), 1);
                    }
                });
                binding.nameText.setText(bean.getUser().getNickName());
                /**
                 * 显示性别
                 */
                binding.sexImage.setSex(bean.getUser().getSex());
                binding.userInfoExtra.setUserInfoExtra(bean.getUser());
                /**
                 * 最后活跃时间
                 */
                if (bean.getUser().isOnlineHidden()) {
                    binding.activeTimeText.setText("隐身中");
                } else {
                    // The last active time is formatted by DateUtils2 and then inserted into the
                    // time_last_active string.
                    String time = DateUtils2.formatDate(bean.getUser().getLastActiveTime());
                    binding.activeTimeText.setText(String.format(AppUtils.getStringRes(R.string.time_last_active), time));
                }
                /**
                 * 点赞次数
                 */
                binding.praiseNumText.setText(bean.getWorth() + "次赞");
            }
        }
    }
}
