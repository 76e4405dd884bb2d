/*
 * Binds one candidate row for an on-mic invitation: avatar with sex frame, nickname, formatted ID
 * and an age·constellation·city line, plus an invite button whose state depends on whether the
 * user already holds a mic or was already invited. Tapping the row opens the user's profile unless
 * it is the signed-in user. Only an uninvited, off-mic user gets a click handler on the button,
 * which passes the user to the UserSelectCallback. OnInviteClick lets a screen receive that
 * selection as onInvite.
 */
package app.blacklist;

import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;

import com.brarito.guigui.R;
import com.brarito.guigui.login.bean.UserInfo;

import app.account.SessionManager;
import app.binding.ItemRoomInviteMicBinding;
import app.gift.LantaRenManager;
import app.util2.AppUtils;
import app.util2.ClickDebounce;
import app.util2.DateUtils2;
import app.util2.Router;

import io.reactivex.functions.Consumer;

/**
 * 邀请上麦候选用户列表项 Holder。
 *
 * <p>显示用户信息和邀请按钮。已在麦上的显示在麦标识，已邀请的显示已邀请状态。</p>
 */
public class InviteItemHolder extends UserHighlightHolder<ItemRoomInviteMicBinding> {

    /**
     * Stored by bindItem2 for the click handlers and applyHighlight.
     */
    private UserInfo user;
    private UserSelectCallback callback;

    public InviteItemHolder(ItemRoomInviteMicBinding binding, UserSelectCallback callback) {
        super(binding);
        this.callback = callback;
    }

    @Override
    public void bindItem2(UserInfo item, int position) {
        this.user = item;
        binding.headPic.setUserPicWithSex(item.getHeadPic(), user.getUserState(), user.getHeadgearId(), user.getSex(), user.isNewUser());
        binding.sex.setSex(user.getSex());
        binding.name.setText(user.getNickName());
        binding.userId.setText(String.format(AppUtils.getStringRes(R.string.id_d), user.getSurfing()));
        String age = String.format(AppUtils.getStringRes(R.string.age_d), DateUtils2.getAge(user.getBirthday()));
        String constellation = DateUtils2.getConstellation(user.getBirthday());
        // The city part is appended only when it is non-empty.
        if (TextUtils.isEmpty(user.getCity())) {
            binding.location.setText(age + "·" + constellation);
        } else
            binding.location.setText(age + "·" + constellation + "·" + user.getCity());

        ClickDebounce.throttleClick(itemView, new Consumer<View>() {
            @Override
            public void accept(View view) throws Exception {
                // A tap on the signed-in user's own row does nothing; the check compares numeric
                // user IDs.
                if (SessionManager.getInstance().getUser().userId == user.getUserId())
                    return;
                Router.openUserDetail(itemView.getContext(), user.getUserId(), 1);

            }
        });


        // A nonzero mic ID means the user is on a mic, so the on-mic badge replaces the invite
        // button entirely.
        if (LantaRenManager.getInstance().findMicIdByUserId(user.getUserId()) != 0) {
            binding.onMic.setVisibility(View.VISIBLE);
            binding.invite.setVisibility(View.GONE);
        } else {
            binding.onMic.setVisibility(View.GONE);
            binding.invite.setVisibility(View.VISIBLE);
            // Already invited users see a disabled invited button; others get an enabled invite
            // button with its click handler.
            if (user.isInviteMic()) {
                binding.invite.setText(R.string.text_invited);
                binding.invite.setEnabled(false);
            } else {
                binding.invite.setText(R.string.text_invite);
                binding.invite.setEnabled(true);

                ClickDebounce.throttleClick(binding.invite, new Consumer<View>() {
                    @Override
                    public void accept(View view) throws Exception {
                        // The callback is optional; with none set, the tap is ignored.
                        if (callback != null)
                            callback.onSelect(user);

                    }
                });
            }

        }

    }

    @Override
    public void applyHighlight(String keyWord) {

        // Same recoloring as the admin list: the formatted ID and the nickname, with the matching
        // span in the highlight color.
        SpannableStringBuilder id = buildHighlightText(keyWord, String.format(AppUtils.getStringRes(R.string.id_d), user.getSurfing()),
                AppUtils.getColorValue(R.color.c_sub_title),
                AppUtils.getColorValue(R.color.c_bt_main_color));
        binding.userId.setText(id);

        SpannableStringBuilder name = buildHighlightText(keyWord, user.getNickName(),
                AppUtils.getColorValue(R.color.c_text_main_color),
                AppUtils.getColorValue(R.color.c_bt_main_color));
        binding.name.setText(name);
    }

    /** The invite screen's callback: a selected row is an invite for that user. */
    public interface OnInviteClick extends UserSelectCallback {
        /**
         * Screens implement only this method; the default onSelect below forwards every selection
         * to it, so an OnInviteClick can be passed wherever a UserSelectCallback is expected.
         */
        void onInvite(UserInfo userInfo);

        @Override
        default void onSelect(UserInfo userInfo) {
            onInvite(userInfo);
        }
    }
}
