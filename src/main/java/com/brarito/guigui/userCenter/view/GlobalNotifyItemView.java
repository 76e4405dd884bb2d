package com.brarito.guigui.userCenter.view;

import android.content.Context;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brarito.guigui.bussinessModel.api.bean.CacheUserSimpleInfo;
import com.brarito.guigui.bussinessModel.api.bean.GlobalNotifyBean;

import app.binding.GlobalNotifyBinding2;
import app.network.AppConfig;
import app.util2.ImageLoader2;
import app.util2.Router;

/**
 * One entry of the global notice wall (view_global_notify): sender and receiver with their
 * avatars, the goods picture with "name xnum", the send time, and a "live" mark when the notice
 * names a room; tapping the live mark enters that room.
 */
public class GlobalNotifyItemView extends FrameLayout {

    private final GlobalNotifyBinding2 binding;

    public GlobalNotifyItemView(@NonNull Context context) {
        this(context, null);
    }

    public GlobalNotifyItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        binding = GlobalNotifyBinding2.inflate(LayoutInflater.from(context), this, true);
    }

    /**
     * Same as bindData; both names lead to one binding path.
     */
    public void setData(GlobalNotifyBean bean, int position) {
        bindData(bean, position);
    }

    public void bindData(GlobalNotifyBean bean, int position) {
        // A null bean leaves the view as it was, so a reused row keeps its old content.
        if (bean == null) return;
        bindUser(bean.getUser(), binding.highSenderPic, binding.highSenderName);
        bindUser(bean.getToUser(), binding.highReceiverPic, binding.highReceiverName);
        // Goods "Rose" with num 3 shows "Rose x3"; a missing name shows just " x3".
        binding.highGiftNameNum.setText((bean.getGoodsName() == null ? "" : bean.getGoodsName()) + " x" + bean.getNum());
        // With no picture the old one is not cleared, so a reused view may still show it.
        if (!TextUtils.isEmpty(bean.getGoodsPic())) {
            ImageLoader2.loadObject(binding.highGiftPic, AppConfig.toResizedImageUrl(bean.getGoodsPic(), 200));
        }
        // createTime is in milliseconds, as DateFormat.format takes; 0 or less shows no time.
        binding.highTime.setText(bean.getCreateTime() > 0
                ? DateFormat.format("MM-dd HH:mm", bean.getCreateTime()) : "");
        boolean inRoom = bean.getRoomId() > 0;
        binding.live.setVisibility(inRoom ? View.VISIBLE : View.GONE);
        // Clearing the listener outside a room keeps a reused view from opening an old room.
        binding.live.setOnClickListener(inRoom ? v -> Router.openRoom(v.getContext(), bean.getRoomId(), 0, "") : null);
        // The top line separates entries, so the first entry has none.
        binding.topLine.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
    }

    private void bindUser(CacheUserSimpleInfo user, UserPicView picView, android.widget.TextView nameView) {
        if (user == null) {
            // Only the name is cleared; the avatar keeps what was shown before.
            nameView.setText("");
            return;
        }
        nameView.setText(user.getNickName());
        picView.setPlainUser(user.getHeadPic(), user.isNewUser());
    }
}
