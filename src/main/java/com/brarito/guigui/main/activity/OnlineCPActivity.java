package com.brarito.guigui.main.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.brarito.guigui.base.activity.BaseActivity;
import com.brarito.guigui.base.request.exception.ApiException;
import com.brarito.guigui.friend.bean.resp.FriendInfoBean;

import app.api.ActivityApi;
import app.binding.OnlineCpBinding;
import app.binding.OnlineCpBinding2;
import app.holder.HolderTypes;
import app.util2.Router;

import net.ApiCallback;

import java.util.List;

/**
 * "Online CP" strip on Home: the friends who are in a room now (key friend_room_list), each row
 * showing the friend, the room and its online count; tapping a row enters that room.
 */
public class OnlineCPActivity extends BaseActivity<OnlineCpBinding> {

    @Override
    public OnlineCpBinding createBinding() {
        return OnlineCpBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initContent(@Nullable Bundle savedInstanceState) {
        binding.recyclerView.setHolderFactory(new HolderTypes.HolderFactory() {
            @Override
            public HolderTypes.BaseHolder createHolder(int viewType, ViewGroup parent) {
                return new FriendRoomHolder(OnlineCpBinding2.inflateWithParent(LayoutInflater.from(parent.getContext()), parent, false));
            }
        });
        // The list loads once, when the screen opens; there is no refresh here.
        ActivityApi.fetchFriendRoomList(new ApiCallback<List<FriendInfoBean>>() {
            @Override
            public void onSuccess(List<FriendInfoBean> friends) {
                // Clearing first makes the result replace the rows instead of adding to them.
                binding.recyclerView.clearData();
                binding.recyclerView.appendData(friends);
            }

            @Override
            public void onError(ApiException e) {
                // An error shows the failed view and keeps any rows already there.
                binding.recyclerView.showFailedView(true);
            }
        });
    }

    private static class FriendRoomHolder extends HolderTypes.BaseHolder<FriendInfoBean, OnlineCpBinding2> {

        FriendRoomHolder(OnlineCpBinding2 binding) {
            super(binding);
        }

        @Override
        public void bindItem2(FriendInfoBean item, int position) {
            // Name and avatar are set only when the row has a user.
            if (item.getUser() != null) {
                source.userName.setText(item.getUser().getNickName());
                source.avatar.setPlainUser(item.getUser().getHeadPic(), false);
            }
            source.roomName.setText(item.getRoomName());
            source.onlineNum.setText(String.valueOf(item.getOnlineNum()));
            // Only passwordState 1 shows the lock; any other value hides it.
            source.lockImage.setVisibility(item.getPasswordState() == 1 ? View.VISIBLE : View.GONE);
            source.masterImage.setVisibility(item.isMaster() ? View.VISIBLE : View.GONE);
            // The listener captures this row's item, so each rebind points the tap at the current
            // room.
            source.getRoot().setOnClickListener(v -> Router.openRoom(v.getContext(), item.getRoomId(), item.getRoomType(), ""));
        }
    }
}
