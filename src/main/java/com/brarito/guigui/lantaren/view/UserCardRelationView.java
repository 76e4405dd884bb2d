/*
 * Shows a user's relationship contracts as a four-column grid, filling empty slots with invitation
 * placeholders. bindData splits the contracts into type 1 (CP) and everything else.
 * buildDisplayList turns those two lists into the public displayList, adding placeholders, and a
 * fresh ContractAdapter is installed over that list. A placeholder is a UserContractInfoBean with
 * only its type set, and ContractViewHolder treats a null user as the empty state. Every cell
 * opens the card owner's detail page on a throttled tap, using the userInfo saved by bindData.
 */
package com.brarito.guigui.lantaren.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brarito.guigui.R;
import com.brarito.guigui.base.activity.BaseActivity;
import com.brarito.guigui.bussinessModel.api.bean.CacheUserSimpleInfo;
import com.brarito.guigui.bussinessModel.api.bean.UserContractInfoBean;
import com.brarito.guigui.login.bean.UserInfo;

import ui.adapter.BaseViewHolder2;
import base.Bindable;
import app.binding.UserCardRelationBinding;
import app.binding.UserCardViewRelationBinding;
import app.network.AppConfig;
import app.util2.ClickDebounce;
import app.util2.ImageLoader2;
import app.util2.Router;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.functions.Consumer;

public class UserCardRelationView extends FrameLayout implements Bindable<UserCardViewRelationBinding> {

    private UserCardViewRelationBinding binding;
    /**
     * Four columns, so one CP cell plus three friend cells fill a single row.
     */
    private final int spanCount = 4;
    private UserInfo userInfo;
    /**
     * Set only by the constructor that takes an activity; the attribute constructors leave it
     * null.
     */
    private BaseActivity activity;
    /**
     * These lists are reused across binds and cleared at the start of each one. The adapter keeps
     * a reference to displayList itself, not a copy.
     */
    public List<UserContractInfoBean> displayList = new ArrayList<>();
    public List<UserContractInfoBean> cpContracts = new ArrayList<>();
    public List<UserContractInfoBean> friendContracts = new ArrayList<>();

    public UserCardRelationView(@NonNull Context context, BaseActivity activity) {
        super(context);
        this.activity = activity;
        initView(context, null);
    }

    public UserCardRelationView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public UserCardRelationView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    /**
     * In the holder, type 3 is drawn as the sister relation and type 2 as the friend relation. A
     * placeholder has no user, so it shows the add icon and "暂无关系".
     */
    private void addSisterPlaceholder(List<UserContractInfoBean> targetList) {
        UserContractInfoBean sisterPlaceholder = new UserContractInfoBean();
        sisterPlaceholder.setContractType(3);
        targetList.add(sisterPlaceholder);
    }

    private void addFriendPlaceholder(List<UserContractInfoBean> targetList) {
        UserContractInfoBean friendPlaceholder = new UserContractInfoBean();
        friendPlaceholder.setContractType(2);
        targetList.add(friendPlaceholder);
    }

    private void initView(Context context, AttributeSet attrs) {
        binding = inflate(context, this);
    }

    private void buildDisplayList() {
        displayList.clear();
        List<UserContractInfoBean> firstRowList = new ArrayList<>();
        List<UserContractInfoBean> secondRowList = new ArrayList<>();

        // The CP slot becomes a placeholder only when there is no CP and fewer than four friends.
        // With no CP and four or more friends, the first row stays empty so four friends can fill
        // the row; otherwise every real CP contract is added.
        if (cpContracts.size() == 0 &&
                friendContracts.size() < 4) {
            // 无 cp，放一个 cp 无邀请模型
            UserContractInfoBean cpPlaceholder = new UserContractInfoBean();
            cpPlaceholder.setContractType(1);
            firstRowList.add(cpPlaceholder);
        } else {
            firstRowList.addAll(cpContracts);
        }

        // Second-row cases by friend count: 0 gives two friend placeholders and one sister
        // placeholder; 1 or 2 are topped up to three cells; exactly 3 are shown as they are; 4 or
        // more are cut to 3 when a CP exists, or to 4 otherwise.
        if (friendContracts.size() == 0) {
            // 无朋友关系，放 3 个无邀请模型

            addFriendPlaceholder(secondRowList);
            addFriendPlaceholder(secondRowList);
            addSisterPlaceholder(secondRowList);
        } else if (friendContracts.size() == 1) {
            secondRowList.addAll(friendContracts);

            // 根据当前朋友关系放无邀请模型
            UserContractInfoBean info = friendContracts.get(0);
            // A type 2 contract gets a friend and a sister placeholder, a type 3 contract gets two
            // friend placeholders, and any other type gets none, leaving a single cell.
            if (info.getContractType() == 2) {
                addFriendPlaceholder(secondRowList);
                addSisterPlaceholder(secondRowList);
            } else if (info.getContractType() == 3) {
                addFriendPlaceholder(secondRowList);
                addFriendPlaceholder(secondRowList);
            }
        } else if (friendContracts.size() == 2) {
            // 有两个朋友关系，放两个朋友关系模型跟一个无邀请模型
            secondRowList.addAll(friendContracts);

            UserContractInfoBean info1 = friendContracts.get(0);
            UserContractInfoBean info2 = friendContracts.get(1);
            // Only a pair of type 2 contracts gets a sister placeholder; any other pair gets a
            // friend placeholder.
            if (info1.getContractType() == 2 && info2.getContractType() == 2) {
                // 都是朋友关系，放一个姐妹无邀请模型在第三位
                addSisterPlaceholder(secondRowList);
            } else {
                // 有两个朋友关系，但至少有一个姐妹关系，则放一个朋友无邀请模型在第三位
                addFriendPlaceholder(secondRowList);
            }
        } else if (friendContracts.size() >= 4) {
            // One CP and six friends shows the CP plus the first three friends; no CP and six
            // friends shows the first four. All CP contracts are kept, so two CPs with friends
            // give five cells, which wrap onto a second grid row.
            if (cpContracts.size() >= 1) {
                // 有 cp 的情况放 3 个
                secondRowList.addAll(friendContracts.subList(0, 3));
            } else {
                // 没有 cp 的情况放 4 个
                secondRowList.addAll(friendContracts.subList(0, 4));
            }
        } else {
            // Only a count of exactly 3 reaches here, since 0, 1, 2 and 4 or more are handled
            // above.
            secondRowList.addAll(friendContracts);
        }
        // 组装 displayList
        displayList.addAll(firstRowList);
        displayList.addAll(secondRowList);
    }

    @Override
    public UserCardViewRelationBinding inflate(Context context, ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(context);
        return UserCardViewRelationBinding.inflate(inflater, parent, true);
    }


    /**
     * Iterating a null contracts list would throw. Anything whose type is not 1 goes to
     * friendContracts, including types other than 2 and 3, for which the holder sets no
     * background, label or name.
     */
    public void bindData(List<UserContractInfoBean> contracts, UserInfo userInfo) {
        this.userInfo = userInfo;
        cpContracts.clear();
        friendContracts.clear();
        for (UserContractInfoBean contract : contracts) {
            if (contract.getContractType() == 1) {
                cpContracts.add(contract);
            } else {
                friendContracts.add(contract);
            }
        }
        buildDisplayList();

        // A new layout manager and adapter are installed on every call, so no adapter state
        // carries over from an earlier bind.
        ContractAdapter adapter = new ContractAdapter();
        binding.recycleRelation.setLayoutManager(new GridLayoutManager(getContext(), spanCount));
        binding.recycleRelation.setAdapter(adapter);
        adapter.setData(displayList);
    }



    public class ContractViewHolder extends BaseViewHolder2<UserContractInfoBean, UserCardRelationBinding> {
        public ContractViewHolder(UserCardRelationBinding source) {
            super(source);
        }

        @Override
        public void bindItem(UserContractInfoBean contract, int position) {
            // user is null for placeholders, which selects the add icon and "暂无关系" branch. tvGrade
            // goes INVISIBLE rather than GONE, so the cell keeps its layout.
            CacheUserSimpleInfo user = contract.getUser();
            // Each case sets the background, type badge and level shape for its kind; the three
            // cases differ only in resources and label text. A type outside 1 to 3 changes
            // nothing, so a reused holder keeps what it showed before.
            switch (contract.getContractType()) {
                case 1: {
                    source.ivBg.setBackgroundResource(R.mipmap.bg_user_card_relation_cp);
                    source.tvType.setBackgroundResource(R.mipmap.icon_relation_cp_type);
                    source.tvType.setText("CP");
                    if (user == null) {
                        source.tvGrade.setVisibility(INVISIBLE);
                        source.ivHeader.setImageResource(R.mipmap.icon_relation_cp_add);
                        source.tvName.setText("暂无关系");
                    } else {
                        // The level shows as "Lv" followed by the contract level, so level 3 gives
                        // "Lv3".
                        ImageLoader2.loadImage(getContext(), source.ivHeader, AppConfig.toFullImageUrl(user.getHeadPic()), R.mipmap.ic_default_main);
                        source.tvName.setText(user.getNickName());
                        source.tvGrade.setVisibility(VISIBLE);
                        source.tvGrade.setBackgroundResource(R.drawable.text_cp_send_invite_shape);
                        source.tvGrade.setText("Lv" + contract.getContractLevel());
                    }
                    break;
                }
                case 2: {
                    source.ivBg.setBackgroundResource(R.mipmap.bg_user_card_relation_gay);
                    source.tvType.setBackgroundResource(R.mipmap.icon_relation_gay_friend_type);
                    source.tvType.setText("基友");
                    if (user == null) {
                        source.tvGrade.setVisibility(INVISIBLE);
                        source.ivHeader.setImageResource(R.mipmap.icon_relation_gay_friend_add);
                        source.tvName.setText("暂无关系");
                    } else {
                        ImageLoader2.loadImage(getContext(), source.ivHeader, AppConfig.toFullImageUrl(user.getHeadPic()), R.mipmap.ic_default_main);
                        source.tvName.setText(user.getNickName());
                        source.tvGrade.setVisibility(VISIBLE);
                        source.tvGrade.setBackgroundResource(R.drawable.text_gay_friend_apply_shape);
                        source.tvGrade.setText("Lv" + contract.getContractLevel());
                    }
                    break;
                }

                case 3: {
                    source.ivBg.setBackgroundResource(R.mipmap.bg_user_card_relation_sisters);
                    source.tvType.setBackgroundResource(R.mipmap.icon_relation_sisters_type);
                    source.tvType.setText("姐妹");
                    if (user == null) {
                        source.tvGrade.setVisibility(INVISIBLE);
                        source.ivHeader.setImageResource(R.mipmap.icon_relation_sisters_add);
                        source.tvName.setText("暂无关系");
                    } else {
                        ImageLoader2.loadImage(getContext(), source.ivHeader, AppConfig.toFullImageUrl(user.getHeadPic()), R.mipmap.ic_default_main);
                        source.tvName.setText(user.getNickName());
                        source.tvGrade.setVisibility(VISIBLE);
                        source.tvGrade.setBackgroundResource(R.drawable.text_sisters_apply_shape);
                        source.tvGrade.setText("Lv" + contract.getContractLevel());
                    }
                    break;
                }

                default:
                    break;
            }
            // A tap opens the card owner's page from userInfo, not the contract user's page, and
            // does nothing when userInfo is null or its id is 0. The listener is set again on
            // every bind.
            ClickDebounce.throttleClick(source.getRoot(), new Consumer<View>() {
                @Override
                public void accept(View view) throws Exception {
                    if (userInfo == null || userInfo.getUserId() == 0) {
                        return;
                    }
                    Router.openUserDetailWithPosition(getContext(), userInfo.getUserId(), 11536, 2);
                }
            });
        }
    }

    public class ContractAdapter extends RecyclerView.Adapter<BaseViewHolder2> {
        private List<UserContractInfoBean> contracts;

        @Override
        public void onBindViewHolder(@NonNull BaseViewHolder2 holder, int position) {
            // onCreateViewHolder only ever creates ContractViewHolder, so this check passes for
            // every holder it makes.
            if (holder instanceof ContractViewHolder)
                holder.bindItem(contracts.get(position), position);
        }

        @NonNull
        @Override
        public BaseViewHolder2 onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ContractViewHolder(UserCardRelationBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public int getItemCount() {
            // contracts is null until setData; bindData calls setData right after setAdapter.
            return contracts.size();
        }

        public void setData(List<UserContractInfoBean> data) {
            contracts = data;
            notifyDataSetChanged();
        }
    }

}
