package app.userinfo;

import android.app.Dialog;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.binding.ActivityHomeBinding;
import app.binding.LoadingDialogBinding;
import app.controller.Controller;
import app.fragment.BaseFragment;
import app.holder.HolderTypes;
import app.popup.PopupView;
import ui.dialog.ProfileEditDialog;

import com.brarito.guigui.login.bean.User;
import com.brarito.guigui.login.bean.UserInfo;
import com.brarito.guigui.userCenter.bean.UserDetailBean;

import java.util.List;

/**
 * Contract for components that render user info. It exposes binding, image loading, fragment
 * factories and a large set of boolean state queries.
 */
public interface UserInfoDisplayer {

    /**
     * When showMyName is true, the caller's own name is shown, subject to the implementation.
     */
    void bindNickname(TextView textView, UserInfo userInfo, boolean showMyName);

    void refreshView();

    void reset();

    void release();

    int getColorRes(int eid);

    int getLevelIconRes(int level);

    String getLevelText(int level);

    void loadAvatar(ImageView target);

    void loadImage(ImageView target);

    String getNickname();

    String getRoomTitle();

    /**
     * The callback receives results from the profile edit dialog.
     */
    Dialog createDialog(Context context, User multimediaInfo, ProfileEditDialog.ProfileEditCallback callback);

    PopupView createPopup(Context context);

    void loadBackground(ImageView target);

    BaseFragment createBadge();

    BaseFragment getBackgroundDrawable();

    /**
     * Builds a badge from eid, audio, hair and noble values as given.
     */
    BaseFragment createBadgeWith(int eid, String audio, int hair, int noble);

    BaseFragment getBadge();

    /**
     * The list is typed as Object, so implementations must check element types themselves.
     */
    BaseFragment createTagged(boolean z, String profile, List<Object> albumPhotos);

    BaseFragment getDrawable();

    BaseFragment getIcon();

    BaseFragment getPlaceholder();

    Controller getController();

    HolderTypes.BaseHolder createViewHolder(Context context, ViewGroup parent);

    void setListener(LoadingDialogBinding listener);

    boolean applyDetail(UserDetailBean detailBean);

    boolean handleEvent(ActivityHomeBinding event);

    int getStatus();

    /**
     * Varargs, so the method can be called with no users.
     */
    int countUsers(UserInfo... users);

    boolean isPlaying();

    boolean isPaused();

    boolean isOpen();

    boolean isSelectable();

    boolean isDirty();

    boolean isReady();

    boolean isVisible();

    boolean isRefreshing();

    boolean isLocked();

    boolean isOnline();

    boolean isHidden();

    boolean isEnabled();

    boolean isRoomOwner();

    boolean isLoading();

    boolean isEditable();

    boolean isFollowing();

    boolean isRecharged();

    boolean isBlocked();

    boolean isSilent();

    boolean isSpeaking();

    boolean isTouchable();

    boolean isMuted();

    boolean isAnchor();

    boolean isSelected();

    boolean isLiveOn();

    boolean isRunning();

    boolean isVerified();

    boolean isEmpty();

    boolean isAttached();

    boolean isShowing();

    boolean isConnected();

    int getCount();

    String getTextForCode(int scaleBackdrop);

    float getScale();

    boolean isChecked();

    boolean isHighlighted();

}
