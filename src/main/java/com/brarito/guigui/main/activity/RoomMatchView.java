package com.brarito.guigui.main.activity;

import android.app.Activity;
import android.content.Intent;

import com.brarito.guigui.common.bean.RandomDoorItemBean;

import app.network.AppConfig;

/**
 * Entry to the random voice-room match from a door label: opens {@link RoomMatchActivity} with
 * the label's picture, tag and name, the same extras the door cards send.
 */
public class RoomMatchView {

    public static void postRoomMatchEvent(Activity activity, RandomDoorItemBean item) {
        if (activity == null || item == null) return;
        Intent intent = new Intent(activity, RoomMatchActivity.class);
        // The url is made full here; RoomMatchActivity loads DATA_PIC_URL as given and only skips
        // an empty one.
        intent.putExtra(RoomMatchActivity.DATA_PIC_URL, AppConfig.toFullImageUrl(item.getPic()));
        intent.putExtra(RoomMatchActivity.DATA_ROOM_TAG, item.getTag());
        intent.putExtra(RoomMatchActivity.DATA_ROOM_TITLE, item.getName());
        activity.startActivity(intent);
    }
}
