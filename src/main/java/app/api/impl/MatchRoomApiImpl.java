/*
 * Implements the match-room model by passing the callback unchanged to
 * ActivityApi.fetchInvitationRoomInfo, typed for the match result bean.
 */
package app.api.impl;

import com.brarito.guigui.bussinessModel.api.bean.MxMatchRoomResultBean;

import net.ApiCallback;

import app.api.ActivityApi;
import main.contract.MatchRoomContract;

public class MatchRoomApiImpl implements MatchRoomContract.Model {
    @Override
    public void matchRoom(ApiCallback<MxMatchRoomResultBean> callback) {
        ActivityApi.fetchInvitationRoomInfo(callback);
    }
}
