/*
 * Implements the task model as four stateless pass-throughs to ActivityApi. loadUserTasks calls
 * fetchTaskGroupUserInfo, and loadRewardGoods calls fetchTaskRewardInfo. loadRewardGoodsByType
 * calls receiveTaskGoods with the same task id. loadTaskRooms forwards order type, page, the
 * password flag and label id to fetchRoomList. Arguments and callbacks pass through unchanged, and
 * nothing is checked here.
 */
package app.api.impl;

import com.brarito.guigui.main.bean.RoomListRespBean;
import com.brarito.guigui.main.bean.TaskRewardGoodsBean;
import com.brarito.guigui.main.bean.UserTaskInfoBean;

import java.util.List;

import net.ApiCallback;

import app.api.ActivityApi;
import main.contract.TaskContract;

public class TaskApiImpl implements TaskContract.Model {
    @Override
    public void loadUserTasks(ApiCallback<List<UserTaskInfoBean>> callback) {
        ActivityApi.fetchTaskGroupUserInfo(callback);
    }

    @Override
    public void loadRewardGoods(String taskId, ApiCallback<List<TaskRewardGoodsBean>> callback) {
        ActivityApi.fetchTaskRewardInfo(taskId, callback);
    }

    @Override
    public void loadTaskRooms(int orderType, int pageNum, boolean showPassword, String labelId, ApiCallback<RoomListRespBean> callback) {
        ActivityApi.fetchRoomList(orderType, pageNum, showPassword, labelId, callback);
    }

    @Override
    public void loadRewardGoodsByType(String taskId, ApiCallback<List<TaskRewardGoodsBean>> callback) {
        ActivityApi.receiveTaskGoods(taskId, callback);
    }
}
