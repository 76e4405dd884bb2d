/*
 * Shows the charm contribution ranking of the user whose id string arrives as DATA_USER_ID and, on
 * the viewer's own page, a bottom bar whose switch turns setting "155" on or off. initData shows
 * loading and asks the inherited UserWorthTopPresenter for the ranking, and showWorthRank or
 * showWorthRankError end that request. The list holds UserWorthTopInfoBean rows, or a single
 * Integer when the ranking is empty, each drawn by the holder registered for it. Switch changes go
 * out through SwitchSettingPresenter, and showToggle or showToggleError set the switch's final
 * state.
 */
package com.brarito.guigui.userCenter.activity;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.brarito.guigui.R;
import com.brarito.guigui.base.activity.AbstractBaseActivity;
import com.brarito.guigui.base.custom.BaseToolBar;
import com.brarito.guigui.login.bean.User;
import com.brarito.guigui.login.bean.UserInfo;
import com.brarito.guigui.userCenter.bean.UserWorthTopInfoBean;
import com.brarito.guigui.userCenter.view.swtich.RMSwitch;
import com.hjq.toast.ToastUtils;

import app.gift2.ToggleContracts;
import app.gift2.WorthRankContracts;

import app.binding.ContributionRankingBinding;
import app.binding.ItemContributionRankingBinding;
import app.binding.ViewHolderNodateBinding;

import app.holder.HolderTypes;

import app.account.SessionManager;

import app.network.AppConfig;

import app.ui.dialog2.LoadingDialog;

import app.util2.AppUtils;
import app.util2.ClickDebounce;
import app.util2.DateUtils2;
import app.util2.ImageLoader2;
import app.util2.NumberFormatUtils;
import app.util2.Router;

import presenter.SwitchSettingPresenter;
import presenter.UserWorthTopPresenter;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class ContributionRankingActivity extends AbstractBaseActivity<UserWorthTopPresenter, ContributionRankingBinding> implements WorthRankContracts.WorthRankView, ToggleContracts.ToggleView {
    private SwitchSettingPresenter switchSettingPresenter;
    private boolean reverting;
    /**
     * Kept as the argument string and parsed as an int for the self checks, so it must hold a
     * decimal integer or Integer.parseInt throws NumberFormatException.
     */
    private String userId;

    @Override
    public boolean supportsRoomFloating() {
        return false;
    }

    @Override
    public void initView() {
        userId = lifecycleHelper.getArguments().getString("DATA_USER_ID");
        switchSettingPresenter = new SwitchSettingPresenter(this);

        User user = SessionManager.getInstance().getUser();
        // The switch starts from the relation flag cached on the session user, which showToggle
        // updates after a successful change.
        binding.switchCallMe.setChecked(user.getSetting().relation);
        binding.switchCallMe.setOnCheckedChangeListener(new RMSwitch.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RMSwitch rms, boolean isChecked) {
                // The switch is not changed to match the server here; showToggle and
                // showToggleError set its final state. A revert by showToggleError sends nothing.
                if (reverting) {
                    return;
                }
                switchSettingPresenter.requestToggle("155", isChecked);
            }
        });

        // Holder for ranking entries; the Integer-typed registration below builds the holder for
        // the marker that showWorthRank adds to an empty ranking.
        binding.recyclerView.registerHolder(new HolderTypes.HolderFactory() {
            @Override
            public HolderTypes.BaseHolder createHolder(int viewType, ViewGroup parent) {
                return new RankingItemFactory(parent).createHolder();
            }
        });
        binding.recyclerView.registerTypedHolder(new HolderTypes.HolderType<Integer>() {
            @Override
            public HolderTypes.BaseHolder createHolder(int viewType, ViewGroup parent) {
                return new LoadMoreFactory(parent).createHolder();
            }
        });

        // The bottom bar with the switch is shown only on the viewer's own ranking.
        if (Integer.parseInt(userId) == UserInfo.buildSelf().getUserId()) {
            binding.rlBottom.setVisibility(View.VISIBLE);
        } else {
            binding.rlBottom.setVisibility(View.GONE);
        }
    }

    @Override
    public ContributionRankingBinding createBinding() {
        return ContributionRankingBinding.inflate(getLayoutInflater());
    }

    @Override
    public void showWorthRank(List<UserWorthTopInfoBean> list) {
        List<Object> tempList = new ArrayList<>();
        tempList.addAll(list);
        // An empty ranking gets one Integer item, so the list shows the failed view, which reloads
        // on tap, instead of nothing. Example: 0 entries give [1]; 5 entries give just the 5
        // beans.
        if (list.size() == 0)
            tempList.add(1);
        binding.recyclerView.setNewData(tempList);
        LoadingDialog.getInstance(this).dismiss();
        binding.recyclerView.finishLoading();
    }

    @Override
    public void showWorthRankError() {
        LoadingDialog.getInstance(this).dismiss();
        // Leaves the current list unchanged; only the loading dialog ends and a failure toast
        // shows.
        ToastUtils.show("获取数据失败");
    }

    @Override
    public void initToolbar(BaseToolBar toolBar) {
        super.initToolbar(toolBar);
        // Reads userId, so initView must have set it first; other users' pages get the resource
        // title and the viewer's own page a fixed title.
        if (Integer.parseInt(userId) != UserInfo.buildSelf().getUserId()) {
            toolBar.setTitle(AppUtils.getStringRes(R.string.charm_contribute_rank));
        } else {
            toolBar.setTitle("我的魅力贡献榜");
        }
    }

    @Override
    public void showToggle(String type, boolean isOpen) {
        // Only a reply for type "155" updates the cached user setting and the switch; replies for
        // other types change nothing.
        if ("155".equals(type)) {
            SessionManager.getInstance().getUser().getSetting().relation = isOpen;
            binding.switchCallMe.setChecked(isOpen);
        }
    }

    @Override
    public void showToggleError(String type, boolean isOpen, int code) {
        ToastUtils.show("修改失败，请重试");
        reverting = true;
        // isOpen is treated as the value that failed to apply, so the switch goes back to its
        // opposite; reverting is raised only around this call, so later user changes are sent
        // again.
        binding.switchCallMe.setChecked(!isOpen);
        reverting = false;
    }

    @Override
    public void initData() {
        LoadingDialog.getInstance(this).show();
        presenter.onWorthRankRequest(userId);
    }

    /**
     * Builds the row for the Integer marker that showWorthRank adds to an empty ranking.
     */
    public class LoadMoreFactory extends HolderTypes.BaseHolder.HolderCreator {

        public LoadMoreFactory(ViewGroup parent) {
            super(parent);
        }

        @Override
        public HolderTypes.BaseHolder createHolder() {
            return new LoadMoreHolder(ViewHolderNodateBinding.inflate(inflater, parent, false));
        }

        public class LoadMoreHolder extends HolderTypes.BaseHolder<Integer, ViewHolderNodateBinding> {

            public LoadMoreHolder(ViewHolderNodateBinding binding) {
                super(binding);
            }

            @Override
            public void bindData(Integer bean, int pos) {
                // Shows the failed state and makes the whole row a tap target that reruns
                // initData, showing loading and requesting the ranking again.
                source.failedView.showFailed();

                ClickDebounce.throttleClick(itemView, new Consumer<View>() {
                    @Override
                    public void accept(View view) throws Exception {
                        ContributionRankingActivity.this.initData();
                    }
                });
            }
        }
    }

    public class RankingItemFactory extends HolderTypes.BaseHolder.HolderCreator {

        public RankingItemFactory(ViewGroup parent) {
            super(parent);
        }

        @Override
        public HolderTypes.BaseHolder createHolder() {
            return new RankingItemHolder(ItemContributionRankingBinding.inflate(inflater, parent, false));
        }

        public class RankingItemHolder extends HolderTypes.BaseHolder<UserWorthTopInfoBean, ItemContributionRankingBinding> {

            public RankingItemHolder(ItemContributionRankingBinding binding) {
                super(binding);
            }

            @Override
            public void bindData(final UserWorthTopInfoBean info, int pos) {
                // pos is 0-based, so the shown rank is pos + 1. Example: pos 0 shows 1 with the
                // first-place icon; pos 3 shows 4 with the icon view hidden and no image set.
                int position = pos + 1;
                source.tvPositionText.setText(position + "");
                if (position > 3) {
                    source.ivPositionImg.setVisibility(View.INVISIBLE);
                } else {
                    source.ivPositionImg.setVisibility(View.VISIBLE);
                }
                switch (position) {
                    case 1:
                        source.ivPositionImg.setImageResource(R.mipmap.icon_ranking_top1);
                        break;
                    case 2:
                        source.ivPositionImg.setImageResource(R.mipmap.icon_ranking_top2);
                        break;
                    case 3:
                        source.ivPositionImg.setImageResource(R.mipmap.icon_ranking_top3);
                        break;
                }
                ImageLoader2.display(source.ivPic, AppConfig.toFullImageUrl(info.user.getHeadPic()));

                source.tvName.setText(info.user.getNickName());
                source.ivSex.setSex(info.user.getSex());

                // Location reads age · constellation, with · city appended only when a city is
                // set.
                String age = String.format(AppUtils.getStringRes(R.string.age_d), DateUtils2.getAge(info.user.getBirthday()));
                String constellation = DateUtils2.getConstellation(info.user.getBirthday());
                if (TextUtils.isEmpty(info.user.getCity())) {
                    source.tvLocation.setText(age + "·" + constellation);
                } else {
                    source.tvLocation.setText(age + "·" + constellation + "·" + info.user.getCity());
                }

                // Worth is shown with 0 decimal places.
                source.tvWealth.setText(NumberFormatUtils.format(info.worth, 0));

                // Tapping the avatar opens that contributor's profile.
                ClickDebounce.throttleClick(source.ivPic, new Consumer<View>() {
                    @Override
                    public void accept(View view) throws Exception {
                        Router.openUserDetail(ContributionRankingActivity.this,
                                info.user.getUserId(), 0);
                    }
                });
            }
        }
    }
}
