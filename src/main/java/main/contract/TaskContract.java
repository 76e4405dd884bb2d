/*
 * Defines the roles for user tasks. The model loads the task list, loads reward goods by task id
 * or by level id, and loads a page of task rooms given a cache flag and a level id. The presenter
 * requests tasks and task rooms, completes a task and receives a reward by level id. The view
 * shows a reward count by type and the task-room page.
 */
package main.contract;

import com.brarito.guigui.main.bean.RoomListRespBean;
import com.brarito.guigui.main.bean.TaskRewardGoodsBean;
import com.brarito.guigui.main.bean.UserTaskInfoBean;

import java.util.List;

import app.presenter4.BaseView;
import net.ApiCallback;

public interface TaskContract {
    interface Model{
        void loadUserTasks(ApiCallback<List<UserTaskInfoBean>>callback);
        void loadRewardGoods(String taskId, ApiCallback<List<TaskRewardGoodsBean>>callback);
        void loadTaskRooms(int page,int pageSize,boolean isCache,String levelId,ApiCallback<RoomListRespBean>callback);
        void loadRewardGoodsByType(String levelId,ApiCallback<List<TaskRewardGoodsBean>>callback);
    }

    interface Presenter {

        void requestTasks();

        void completeTask(UserTaskInfoBean bean);

        void requestTaskRooms(int page, int pageSize, boolean isCache, String levelid);

        void receiveReward(String levelId);
    }

    interface View2 extends BaseView {
        void showRewardCount(int type);
        void showTaskRooms(RoomListRespBean roomListRespBean);
    }
}
