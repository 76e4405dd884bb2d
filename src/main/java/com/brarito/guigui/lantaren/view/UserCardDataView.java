/*
 * Shows a user's profile stats and a one-row photo strip inside a FrameLayout that inflates its
 * own binding. bindUser stores the user and the room mode, chooses which stat blocks are visible,
 * writes each number (or "-" when it is missing or zero), and then rebuilds the photo adapter. The
 * adapter hands the whole picture list to every PicViewHolder. Each holder picks its own picture
 * by position and, on a throttled tap, opens the full preview starting from that position.
 * roomMode and userInfo are kept as fields because the holders read them when the tap happens.
 */
package com.brarito.guigui.lantaren.view;

import android.content.Context;
import android.text.TextUtils;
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
import com.brarito.guigui.login.bean.User;
import com.brarito.guigui.login.bean.UserInfo;
import com.brarito.guigui.main.activity.UserPicListPreviewActivity;
import com.brarito.guigui.userCenter.bean.PicListBean;
import com.brarito.guigui.lantaren.bean.RoomInfo;

import app.account.SessionManager;
import ui.adapter.BaseViewHolder2;
import base.Bindable;
import app.binding.ItemUserCardPicBinding;
import app.binding.UserCardViewDataBinding;
import app.level.UserLevelUtils;
import app.network.AppConfig;
import app.util2.ClickDebounce;
import app.util2.ImageLoader2;
import app.util2.NumberFormatUtils;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.functions.Consumer;

public class UserCardDataView extends FrameLayout implements Bindable<UserCardViewDataBinding> {
    private UserCardViewDataBinding binding;
    /**
     * Column count of the photo grid and also the most cells PicAdapter reports, so the strip
     * stays within a single row.
     */
    private final int spanCount = 3;
    /**
     * Kept from the last bindUser call; the photo click handler reads its user id when the tap
     * happens, not when the cell was bound.
     */
    private UserInfo userInfo;
    private boolean roomMode = false;
    private PicAdapter picAdapter;

    public UserCardDataView(@NonNull Context context) {
        super(context);
        initView(context, null);
    }

    public UserCardDataView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public UserCardDataView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    /**
     * attrs is not read here. The binding is attached by inflate and the grid layout manager is
     * set once, while bindUser installs a new adapter on each call.
     */
    private void initView(Context context, AttributeSet attrs) {
        binding = inflate(context, this);
        binding.recyclePic.setLayoutManager(new GridLayoutManager(getContext(), spanCount));
    }

    @Override
    public UserCardViewDataBinding inflate(Context context, ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Passing true attaches the inflated root to parent, which is this FrameLayout, so no
        // separate addView is needed.
        return UserCardViewDataBinding.inflate(inflater, parent, true);
    }



    public void bindUser(UserInfo userInfo, boolean isChatRoom) {
        this.userInfo = userInfo;
        this.roomMode = isChatRoom;
        // Wealth and charm are shown in both modes; only intimacy, duration and room fans switch
        // with isChatRoom.
        binding.llWealth.setVisibility(VISIBLE);
        binding.llCharm.setVisibility(VISIBLE);
        if (isChatRoom) {
            binding.llIntimacy.setVisibility(GONE);
            binding.llDuration.setVisibility(GONE);
            binding.llRoomFace.setVisibility(VISIBLE);
            RoomInfo roomInfo = userInfo.userRoomInfo;
            // A missing room and a follower count of zero or less both show "-" instead of a
            // number.
            if (roomInfo == null) {
                binding.tvRoomFansNum.setText("-");
            } else {
                if (roomInfo.getRoomFollowNum() <= 0) {
                    binding.tvRoomFansNum.setText("-");
                } else {
                    String format = NumberFormatUtils.format(String.valueOf(roomInfo.getRoomFollowNum()), false);
                    binding.tvRoomFansNum.setText(format);
                }
            }
        } else {
            binding.llIntimacy.setVisibility(VISIBLE);
            binding.llDuration.setVisibility(VISIBLE);
            binding.llRoomFace.setVisibility(GONE);
            // A negative value shows "-". Otherwise the value is divided by 60 and rounded down to
            // whole minutes: 150 gives 2 and shows "2分", while anything under 60 gives 0 and also
            // shows "-".
            if (userInfo.getVoiceTime() < 0) {
                binding.tvDurationNum.setText("-");
            } else {
                long minutes = userInfo.voiceTime / 60;
                if (minutes == 0) {
                    binding.tvDurationNum.setText("-");
                } else {
                    String format = NumberFormatUtils.format(String.valueOf(minutes), false);
                    binding.tvDurationNum.setText(format + "分");
                }
            }
        }

        // A null level list blanks both scores. Otherwise each score is formatted first, and a
        // formatted result of exactly "0" is also shown as "-", so the check is on the text rather
        // than the number.
        if (userInfo.getLevelList() != null) {
            String format = NumberFormatUtils.format(String.valueOf(UserLevelUtils.getCharmScoreFromList(userInfo.getLevelList())), false);
            if (format.equals("0")) {
                binding.tvCharmNum.setText("-");
            } else {
                binding.tvCharmNum.setText(format);
            }
            String wealthScore = NumberFormatUtils.format(String.valueOf(UserLevelUtils.getWealthScoreFromList(userInfo.getLevelList())), false);
            if (wealthScore.equals("0")) {
                binding.tvWealthNum.setText("-");
            } else {
                binding.tvWealthNum.setText(wealthScore);
            }
        } else {
            binding.tvCharmNum.setText("-");
            binding.tvWealthNum.setText("-");
        }
        // Intimacy text is written in both modes, even though its row is hidden in room mode; a
        // negative value or a formatted "0" shows "-".
        if (userInfo.integral < 0) {
            binding.tvIntimacyNum.setText("-");
        } else {
            String intimacy = NumberFormatUtils.format(String.valueOf(userInfo.integral), false);
            if (intimacy.equals("0")) {
                binding.tvIntimacyNum.setText("-");
            } else {
                binding.tvIntimacyNum.setText(intimacy);
            }
        }
        // Only null hides the signature; an empty string keeps the view visible with no text.
        if (userInfo.getUserDesc() == null) {
            binding.tvSign.setVisibility(GONE);
        } else {
            binding.tvSign.setVisibility(VISIBLE);
            binding.tvSign.setText(userInfo.getUserDesc());
        }
        List<User.PicListData> picList = userInfo.getPicList();
        // Server pictures are converted to PicListBean so one adapter type can be used.
        // uploadStatus is set to 100 and filePath is not set here, so the holder loads these
        // pictures from their url.
        List<PicListBean> pics = new ArrayList<>();
        // SessionManager status is global state. It is reset to 0 and then raised to the highest
        // serverIndex seen: with indexes 2, 5 and 3 it ends at 5, and with no pictures it stays 0.
        SessionManager.getInstance().setStatus(0);
        if (picList != null && picList.size() >0) {
            for (int i = 0;i <= picList.size()-1;i++) {
                PicListBean picListBean = new PicListBean();
                picListBean.uploadStatus = 100;
                picListBean.url = picList.get(i).picUrl;
                picListBean.serverIndex = picList.get(i).index;
                pics.add(picListBean);
                if (picListBean.serverIndex > SessionManager.getInstance().getStatus()) {
                    SessionManager.getInstance().setStatus(picListBean.serverIndex);
                }
            }
        }
        // A new adapter is created on every bind. setData follows setAdapter right away because
        // getItemCount reads picList, which is null until setData runs.
        picAdapter = new PicAdapter();
        binding.recyclePic.setAdapter(picAdapter);
        picAdapter.setData(pics);
    }

    /**
     * Each holder receives the full picture list rather than one item, because it needs the list
     * both to pick its own picture and to build the preview list on tap.
     */
    public class PicViewHolder extends BaseViewHolder2<List<PicListBean>, ItemUserCardPicBinding> {
        public PicViewHolder(ItemUserCardPicBinding source) {
            super(source);
        }

        private PicListBean currentPic;

        @Override
        public void bindItem(List<PicListBean> list, int position) {
            // With an empty list currentPic stays unset; the empty branch below does not read it.
            if (list != null && list.size() != 0) {
                currentPic = list.get(position);
            }
            ClickDebounce.throttleClick(source.ivPic, new Consumer<View>() {
                @Override
                public void accept(View view) throws Exception {
                    // Entries with an empty url are left out of the preview list, while position
                    // is passed unchanged as the starting index.
                    ArrayList<UserPicListPreviewActivity.UserPicItem> datas = new ArrayList<>();
                    for (int i = 0; i < list.size(); i++) {
                        if (TextUtils.isEmpty(list.get(i).url)) {
                            continue;
                        }
                        UserPicListPreviewActivity.UserPicItem item = new UserPicListPreviewActivity.UserPicItem();
                        item.url = list.get(i).url;
                        item.picId = list.get(i).serverIndex;
                        datas.add(item);
                    }
                    UserPicListPreviewActivity.start(getContext(), datas, position, roomMode, userInfo.getUserId());
                }
            });
            if (list.size() == 0) {
                source.ivPic.setVisibility(GONE);
                source.tvPicNum.setVisibility(GONE);
                source.tvNull.setVisibility(VISIBLE);
            } else {
                source.ivPic.setVisibility(VISIBLE);
                source.tvNull.setVisibility(GONE);
                // The count badge appears only on the third cell, and only when there are more
                // than three pictures, because just three cells are shown. With 5 pictures, the
                // third cell reads "5张".
                if (list.size() > 3) {
                    if (position == 2) {
                        source.tvPicNum.setVisibility(VISIBLE);
                        source.tvPicNum.setText(list.size() + "张");
                    } else {
                        source.tvPicNum.setVisibility(GONE);
                    }
                } else {
                    source.tvPicNum.setVisibility(GONE);
                }
                // A local filePath is used before the server url. The url is expanded with
                // AppConfig.toFullImageUrl before loading, and ic_default_main is the fallback
                // image.
                if (TextUtils.isEmpty(currentPic.filePath)) {
                    ImageLoader2.loadImage(getContext(), source.ivPic, AppConfig.toFullImageUrl(currentPic.url), R.mipmap.ic_default_main);
                } else {
                    ImageLoader2.loadImage(getContext(), source.ivPic, currentPic.filePath, R.mipmap.ic_default_main);
                }
            }
        }
    }


    public class PicAdapter extends RecyclerView.Adapter<BaseViewHolder2> {
        private List<PicListBean> picList;

        @Override
        public void onBindViewHolder(@NonNull BaseViewHolder2 holder, int position) {
            holder.bindItem(picList, position);
        }

        @NonNull
        @Override
        public BaseViewHolder2 onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new PicViewHolder(ItemUserCardPicBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public int getItemCount() {
            // An empty list still reports spanCount cells, so three empty slots showing tvNull are
            // drawn. One or two pictures give that many cells, and three or more are capped at
            // three.
            if (picList.size() == 0) {
                return spanCount;
            } else if (picList.size() >= spanCount) {
                return spanCount;
            }
            return picList.size();
        }

        public void setData(List<PicListBean> data) {
            picList = data;
            notifyDataSetChanged();
        }
    }
}
