/*
 * Binds one room user row showing avatar, nickname, sex icon, formatted ID and an
 * age·constellation·city line, and lets the viewer promote that user to room admin. bindItem2
 * stores the user and wires the clicks. The manage button first checks the admin count against the
 * room's limit, then asks for confirmation, and only a confirmed choice reaches the
 * UserSelectCallback. applyHighlight reuses the stored user to recolor the ID and name for a
 * search keyword, so it must run after bindItem2.
 */
package app.blacklist;

import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;

import com.brarito.guigui.R;
import com.brarito.guigui.login.bean.UserInfo;
import com.hjq.toast.ToastUtils;

import app.binding.RoomOnlineManagerBinding;
import app.gift.RoomMemberManager;
import app.gift.LantaRenManager;
import app.ui.dialog2.ChoiceDialog;
import app.util2.AppUtils;
import app.util2.ClickDebounce;
import app.util2.DateUtils2;
import app.util2.Router;

import io.reactivex.functions.Consumer;

/**
 * 房间用户列表项 Holder。
 *
 * <p>显示用户头像、昵称、资料，并可将其设置为房间管理员。</p>
 */
public class AdminItemHolder extends UserHighlightHolder<RoomOnlineManagerBinding> {

    /**
     * Set on every bind; the click handlers and applyHighlight read this field rather than the
     * bound item.
     */
    private UserInfo user;
    /**
     * May be null; the confirm handler checks it before calling.
     */
    private UserSelectCallback callback;

    public AdminItemHolder(RoomOnlineManagerBinding binding, UserSelectCallback callback) {
        super(binding);
        this.callback = callback;
    }

    @Override
    public void bindItem2(UserInfo item, int position) {
        this.user = item;
        binding.headPic.setUserPic(user.getHeadPic(), user.getUserState(), user.getHeadgearId(), user.isNewUser());
        binding.name.setText(this.user.getNickName());
        binding.sexIcon.setSex(this.user.getSex());
        binding.userId.setText(String.format(AppUtils.getStringRes(R.string.id_d), this.user.getSurfing()));
        // Age and constellation both come from the birthday; the city is appended only when
        // non-empty, so a user without one shows just age·constellation.
        String age = String.format(AppUtils.getStringRes(R.string.age_d), DateUtils2.getAge(this.user.getBirthday()));
        String constellation = DateUtils2.getConstellation(this.user.getBirthday());
        if (TextUtils.isEmpty(this.user.getCity())) {
            binding.location.setText(age + "·" + constellation);
        } else
            binding.location.setText(age + "·" + constellation + "·" + this.user.getCity());

        ClickDebounce.throttleClick(binding.headPic, new Consumer<View>() {
            @Override
            public void accept(View view) throws Exception {
                Router.openUserDetail(itemView.getContext(), user.getUserId(), 1);

            }
        });
        ClickDebounce.throttleClick(binding.managerState, new Consumer<View>() {
            @Override
            public void accept(View view) throws Exception {
                // The room's limit is compared with RoomMemberManager's count: with a limit of 5
                // and a count of 5, the check fails, a toast asks to remove an admin first, and no
                // dialog opens.
                int maxAdminNum = LantaRenManager.getInstance().getRoomInfo().getMaxAdminNum();
                if (RoomMemberManager.getInstance().getMemberCount() >= maxAdminNum) {
                    ToastUtils.show("管理员已经到达上限，移除后重试");
                    return;
                }
                ChoiceDialog choiceDialog = new ChoiceDialog(itemView.getContext());
                choiceDialog.setMessageText("添加他为房间管理员吗？")
                        .setConfirmText(R.string.text_confirm)
                        .setCancelText(R.string.text_cancel)
                        .setConfirmListener(new ChoiceDialog.ConfirmListener() {
                            @Override
                            public void onConfirm(ChoiceDialog dialog) {
                                // Only confirming reaches the callback; the cancel listener below
                                // does nothing.
                                if (callback != null)
                                    callback.onSelect(user);

                            }
                        }).setCancelListener(new ChoiceDialog.CancelListener() {
                    @Override
                    public void onCancel(ChoiceDialog dialog) {

                    }
                }).show();

            }
        });

        // Both branches set text, background, color and clickability, so a recycled row never
        // keeps the previous user's button state; users already held by RoomMemberManager get a
        // passive label.
        if (RoomMemberManager.getInstance().containsUser(user)) {
            binding.managerState.setText("管理员");
            binding.managerState.setBackgroundResource(R.drawable.bg_33000000_r16);
            binding.managerState.setTextColor(AppUtils.getColorValue(R.color.c_sub_title));
            binding.managerState.setClickable(false);
        } else {
            binding.managerState.setText("设置管理");
            binding.managerState.setBackgroundResource(R.drawable.sel_room_invite);
            binding.managerState.setTextColor(AppUtils.getColorValue(R.color.c_text_main_color));
            binding.managerState.setClickable(true);
        }
    }

    @Override
    public void applyHighlight(String keyWord) {

        // Highlights the same formatted ID string that bindItem2 shows, so the matched span lines
        // up with the displayed text; a keyword with no match yields uncolored text.
        SpannableStringBuilder id = buildHighlightText(keyWord, String.format(AppUtils.getStringRes(R.string.id_d), user.getSurfing()),
                AppUtils.getColorValue(R.color.c_sub_title),
                AppUtils.getColorValue(R.color.c_bt_main_color));
        binding.userId.setText(id);

        SpannableStringBuilder name = buildHighlightText(keyWord, user.getNickName(),
                AppUtils.getColorValue(R.color.c_text_main_color),
                AppUtils.getColorValue(R.color.c_bt_main_color));
        binding.name.setText(name);
    }


}
