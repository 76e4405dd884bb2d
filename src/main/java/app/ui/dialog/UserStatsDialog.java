/*
 * Explains one of three user statistics, showing its total and how it is earned. After the dialog
 * is created, showStats picks the statistic by type and fills both text views from the user
 * details. The debounced close button dismisses it.
 */
package app.ui.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.brarito.guigui.userCenter.bean.UserDetailBean;

import app.binding.DialogNumberDescriptionBinding;
import app.level.UserLevelUtils;
import app.ui.dialog2.BaseDialog;
import app.util2.ClickDebounce;
import app.util2.DateUtils2;
import app.util2.NumberFormatUtils;

import io.reactivex.functions.Consumer;

public class UserStatsDialog extends BaseDialog<DialogNumberDescriptionBinding> {

    public UserStatsDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public void setupListeners() {
        ClickDebounce.throttleClick(binding.tvClose, new Consumer<View>() {
            @Override
            public void accept(View view) throws Exception {
                dismiss();
            }
        });
    }

    /**
     *  1 财富值, 2 相伴时长, 3 房间粉丝
     */
    public void showStats(int type, UserDetailBean userInfo) {
        // Any other type falls to the empty default and leaves both texts as they were.
        switch (type) {
            case 1:
                // The wealth total is derived from the user's level list and formatted by
                // NumberFormatUtils before being shown.
                String wealth = NumberFormatUtils.formatNumber(UserLevelUtils.getWealthValue(userInfo.levelList), 0);
                binding.tvTotal.setText("总共财富值 " + wealth);
                binding.tvDesc.setText("每充值1点绿钻，即可获得1点财富值");
                break;
            case 2:
                // voiceTime is formatted by DateUtils2 with 3 as its second argument.
                String accompanyTime = DateUtils2.formatDuration(userInfo.voiceTime,3);
                binding.tvTotal.setText("总共相伴时长 " + accompanyTime);
                binding.tvDesc.setText("只要双方在同一房间下，即可获得该时长");
                break;
            case 3:
                // With no room info the total shows 0, so a user without a room sees "总共房间粉丝 0".
                if (userInfo.userRoomInfo == null) {
                    binding.tvTotal.setText("总共房间粉丝 " + 0);
                } else {
                    binding.tvTotal.setText("总共房间粉丝 " + userInfo.userRoomInfo.getRoomFollowNum());
                }
                binding.tvDesc.setText("你的房间所关注人数即为房间粉丝");
                break;
            default:
        }
    }

    @Override
    public DialogNumberDescriptionBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
        return DialogNumberDescriptionBinding.inflate(inflater, parent, false);
    }
}
