/*
 * Runs a task-reward flow. The constructor requests the user's tasks; for the first task whose
 * state is not 3, its reward goods are fetched and cached. A later requestTaskRooms call with
 * isVisible false may then show and claim those rewards. The fields rewards and task are the
 * shared state: completeTask fills them and a successful receiveReward clears both. Claiming syncs
 * the goods into PackageManager2 and sends a system message listing them through RongYunManager.
 */
package app.activity;

import com.brarito.guigui.base.request.exception.ApiException;
import com.brarito.guigui.common.bean.GoodsItemBean;
import com.brarito.guigui.main.bean.RoomListRespBean;
import com.brarito.guigui.main.bean.TaskRewardGoodsBean;
import com.brarito.guigui.main.bean.UserTaskInfoBean;
import com.brarito.guigui.userCenter.bean.GoodsNumInfoBean;

import app.api.impl.TaskApiImpl;
import app.gift.GoodsCache;
import app.gift.PackageManager2;
import app.presenter4.WeakObserverList;

import im.rongyun.RongYunManager;

import java.util.ArrayList;
import java.util.List;

import main.contract.TaskContract;

import net.ApiCallback;

import ui.dialog.TaskRewardDialog;

/**
 * Task / reward handling
 */
public class TaskRewardPresenter extends WeakObserverList<TaskContract.View2> implements TaskContract.Presenter {

    /**
     * Reward goods for the pending task; set by completeTask only when the list is non-empty, and
     * cleared after a successful claim.
     */
    private List<TaskRewardGoodsBean> rewards;

    /**
     * The task the cached rewards belong to; receiveReward sends its id.
     */
    private UserTaskInfoBean task;

    private TaskContract.Model model = new TaskApiImpl();

    public TaskRewardPresenter(TaskContract.View2 view) {
        super(view);
        // Tasks start loading as soon as the presenter is built, so rewards may or may not be
        // cached by the first requestTaskRooms response.
        requestTasks();
    }

    /**
     * Called after each successful requestTaskRooms. When not visible,
     * TaskRewardDialog.incrementAndCheckThreshold decides whether to act. If it returns true, the
     * cached rewards are shown and the cached task is claimed. Becoming visible calls resetCounter
     * instead.
     */
    private void handleVisibility(boolean visible) {
        if (!visible) {
            if (TaskRewardDialog.incrementAndCheckThreshold()) {
                if (rewards != null && rewards.size() > 0) {
                    TaskRewardDialog.showWithRewards(rewards);
                }

                if (task != null) {
                    // receiveReward is asynchronous, so rewards and task stay set until its
                    // success callback clears them.
                    receiveReward(task.id);
                }
            }

        } else {
            TaskRewardDialog.resetCounter();
        }

    }

    private void claimRewards(List<TaskRewardGoodsBean> list) {
        // Null or empty input returns before anything is synced or sent.
        if (list == null || list.size() == 0) {
            return;
        }
        StringBuffer stringBuffer = new StringBuffer("恭喜您领奖成功，您获得了: ");
        List<GoodsNumInfoBean> goodsNumInfoBeans = new ArrayList<>();
        for (TaskRewardGoodsBean taskRewardGoodsBean : list) {
            GoodsNumInfoBean goodsNumInfoBean = new GoodsNumInfoBean();
            goodsNumInfoBean.setGoodsId(taskRewardGoodsBean.goodsId);
            goodsNumInfoBean.setGoodsNum(taskRewardGoodsBean.goodsNum);
            goodsNumInfoBean.setGoodsType(taskRewardGoodsBean.goodsType);
            goodsNumInfoBeans.add(goodsNumInfoBean);
        }
        // Every reward is synced, including goods that GoodsCache does not know; those are only
        // left out of the message below.
        PackageManager2.getInstance().syncPackages(goodsNumInfoBeans);
        for (TaskRewardGoodsBean taskRewardGoodsBean : list) {
            GoodsItemBean goodsItemBean = GoodsCache.getInstance().getGoodsById(taskRewardGoodsBean.goodsId);
            if (goodsItemBean != null) {
                stringBuffer.append(goodsItemBean.goodsName + "x" + taskRewardGoodsBean.goodsNum);
                stringBuffer.append("，");
            }
        }
        // subSequence drops the final character, which is the trailing separator when at least one
        // item was appended. Example: A x2 and B x1 give prefix + "Ax2，Bx1". If no goods are in
        // the cache, the last character of the prefix itself is cut.
        RongYunManager.getInstance().sendSystemMessage(stringBuffer.toString().subSequence(0, stringBuffer.length() - 1).toString());
    }

    @Override
    public void receiveReward(String id) {
        // id + "" turns a null id into the string "null" instead of throwing.
        model.loadRewardGoodsByType(id + "", new ApiCallback<List<TaskRewardGoodsBean>>() {
            @Override
            public void onSuccess(List<TaskRewardGoodsBean> taskRewardGoodsBeans) {
                // The lambda's view parameter is unused; dispatch only serves to run the claim.
                dispatch(getView -> showRewardMessage(taskRewardGoodsBeans));

            }

            private void showRewardMessage(List<TaskRewardGoodsBean> list) {
                claimRewards(list);
                rewards = null;
                task = null;
            }

            @Override
            public void onError(ApiException e) {
                // A failed claim only resets the counter. rewards and task stay set, so a later
                // hidden-state check can try again.
                dispatch(getView -> TaskRewardDialog.resetCounter());
            }
        });
    }

    @Override
    public void requestTasks() {
        model.loadUserTasks(new ApiCallback<List<UserTaskInfoBean>>() {
            @Override
            public void onSuccess(List<UserTaskInfoBean> userTaskInfoBeans) {
                dispatch(getView -> {
                    showTask(userTaskInfoBeans);
                });

            }

            private void showTask(List<UserTaskInfoBean> userTaskInfoBeans) {
                // Only the first task in the list is examined. A task with state 3 is skipped, and
                // any other state gets its rewards fetched.
                if (userTaskInfoBeans != null && userTaskInfoBeans.size() > 0) {
                    UserTaskInfoBean bean = userTaskInfoBeans.get(0);
                    if (bean.state != 3) {
                        completeTask(bean);
                    }
                }
            }

            @Override
            public void onError(ApiException e) {

            }
        });
    }

    @Override
    public void completeTask(UserTaskInfoBean task) {
        // Rewards are looked up by groupId, while receiveReward later claims them by the task's
        // id.
        model.loadRewardGoods(task.groupId, new ApiCallback<List<TaskRewardGoodsBean>>() {
            @Override
            public void onSuccess(List<TaskRewardGoodsBean> taskRewardGoodsBeans) {
                dispatch(getView -> {
                    showRewards(taskRewardGoodsBeans);
                });

            }

            private void showRewards(List<TaskRewardGoodsBean> list) {
                // A null or empty reward list leaves any earlier rewards and task in place.
                if (list != null && list.size() > 0) {
                    rewards = list;
                    // The qualifier is needed because the parameter task shadows the field.
                    TaskRewardPresenter.this.task = task;
                }
            }

            @Override
            public void onError(ApiException e) {

            }
        });
    }

    @Override
    public void requestTaskRooms(int page, int size, boolean isVisible, String id) {
        model.loadTaskRooms(page, size, isVisible, id, new ApiCallback<RoomListRespBean>() {
            @Override
            public void onSuccess(RoomListRespBean roomListRespBean) {
                dispatch(view -> {
                    showRoomIndex(view, roomListRespBean);
                });
            }

            private void showRoomIndex(TaskContract.View2 view, RoomListRespBean roomListRespBean) {
                view.showTaskRooms(roomListRespBean);
                // Runs after the rooms are shown and only on success, so a failed room load never
                // triggers the reward check.
                handleVisibility(isVisible);
            }

            @Override
            public void onError(ApiException e) {
                dispatch(view -> {
                    showIndex(view, e);
                });
            }

            private void showIndex(TaskContract.View2 view, ApiException e) {
                // On failure only the error code reaches the view, and handleVisibility is not
                // called.
                view.showRewardCount(e.getCode());
            }
        });
    }

}
