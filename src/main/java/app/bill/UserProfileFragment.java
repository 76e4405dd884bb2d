/*
 * Fills a user profile page from a UserDetailBean: an optional room card that opens the room, plus
 * rows of personal details and labels. bindUserDetail is the entry point; it stores the bean,
 * updates the room card and then fills every label row. Each row is shown only when its value is
 * present and is hidden otherwise, so binding again with less data hides rows left over from
 * before. The binding comes from createBinding, so bindUserDetail must not run before the view
 * exists. showGiftDecor picks one of three views for a decoration: a default image, a static or
 * GIF image, or an SVGA animation.
 */
package app.bill;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import app.binding.UserDetailInfoBinding;
import app.fragment.BaseFragment;
import app.gift.EventTracker;
import app.gift.GoodsCache;
import app.gift.PersonalLabelManager;
import app.network.AppConfig;
import app.util2.ClickDebounce;
import app.util2.DateUtils2;
import app.util2.FileImageLoader;
import app.util2.ImageLoader2;
import app.util2.Router;

import com.brarito.guigui.R;
import com.brarito.guigui.common.bean.GoodsItemBean;
import com.brarito.guigui.common.bean.PersonalLabelItemBean;
import com.brarito.guigui.login.bean.UserInfo;
import com.brarito.guigui.userCenter.bean.UserDetailBean;
import com.brarito.guigui.lantaren.bean.RoomInfo;
import com.opensource.svgaplayer.SVGAImageView;

import java.util.List;

import io.reactivex.functions.Consumer;

public class UserProfileFragment extends BaseFragment<UserDetailInfoBinding> {

    /**
     * Set by bindUserDetail and read again by the room click listener when the tap happens, not
     * when the listener is registered.
     */
    private UserDetailBean userDetail;
    /** The same binding as {@code binding}, under the name this page uses. */
    private UserDetailInfoBinding mBinding;

    /**
     * Any running SVGA is stopped first. An id of 0, or an id missing from the type-4 goods cache,
     * shows the default view. A decoration with no animation resource loads its image as a GIF
     * when the path ends in ".gif", or otherwise as a still image with a default placeholder. A
     * decoration with an animation plays it as SVGA.
     */
    private void showGiftDecor(ImageView ivDoor, SVGAImageView svgaDoor, ImageView ivDefaultDoor, int decorId) {
        svgaDoor.stopAnimation(true);
        if (decorId == 0) {
            ivDoor.setVisibility(View.GONE);
            svgaDoor.setVisibility(View.GONE);
            ivDefaultDoor.setVisibility(View.VISIBLE);
        } else {
            GoodsItemBean decor = GoodsCache.getInstance().getType4Goods(decorId);
            if (decor == null) {
                ivDoor.setVisibility(View.GONE);
                svgaDoor.setVisibility(View.GONE);
                ivDefaultDoor.setVisibility(View.VISIBLE);
            } else {
                ivDefaultDoor.setVisibility(View.GONE);
                if (TextUtils.isEmpty(decor.goodsResourceAnimation)) {
                    ivDoor.setVisibility(View.VISIBLE);
                    svgaDoor.setVisibility(View.GONE);
                    if (decor.goodsResource.endsWith(".gif")) {
                        ImageLoader2.loadGif(ivDoor, AppConfig.toFullImageUrl(decor.goodsResource));
                    } else {
                        ImageLoader2.loadImage(ivDoor, AppConfig.toFullImageUrl(decor.goodsResource), R.mipmap.ic_door_default);
                    }
                } else {
                    ivDoor.setVisibility(View.GONE);
                    svgaDoor.setVisibility(View.VISIBLE);
                    FileImageLoader.loadGoodsSvga(svgaDoor, 4, decorId);
                }
            }
        }
    }

    private void showRoomInfo(RoomInfo roomInfo, boolean showUserRoomSwitch) {
        // The card is hidden when there is no room or when the user's showInUser switch is off.
        if (roomInfo == null || !showUserRoomSwitch) {
            mBinding.llSelfRoom.setVisibility(View.GONE);
        } else {
            mBinding.llSelfRoom.setVisibility(View.VISIBLE);
            mBinding.roomInfoView.setRoomInfo(roomInfo);
            // The listener is registered through ClickDebounce.throttleClick, which passes the
            // tapped view to the Consumer.
            ClickDebounce.throttleClick(mBinding.llSelfRoom, new Consumer<View>() {
                @Override
                public void accept(View view) throws Exception {
                    EventTracker.getInstance().onEvent("user_detail_room");
                    // Another user's room opens with that user's nickname as extra data; your own
                    // room, or any room while userDetail is null, opens with the plain call.
                    if (userDetail != null && userDetail.userId != UserInfo.buildSelf().getUserId()) {
                        // 查看别的用户房间
                        Router.openRoomWithExtra(getContext(), roomInfo.getRoomId(), roomInfo.getRoomType(), "", 1, userDetail.nickName);
                    } else {
                        Router.openRoom(getContext(), roomInfo.getRoomId(), roomInfo.getRoomType(), "");
                    }
                }
            });
        }
    }

    /**
     * Needs no arguments; all data arrives later through bindUserDetail.
     */
    public static UserProfileFragment newInstance() {
        return new UserProfileFragment();
    }

    /**
     * Nothing is set up here; all view filling happens in bindUserDetail.
     */
    @Override
    public void initViews() {

    }

    private void bindLabels() {
        // 星座
        if (userDetail.birthday > 0) {
            mBinding.llConstellation.setVisibility(View.VISIBLE);
            mBinding.tvConstellation.setText(DateUtils2.getConstellation(userDetail.birthday));
        } else {
            mBinding.llConstellation.setVisibility(View.GONE);
        }
        // 感情状态
        PersonalLabelItemBean feelingLabel = PersonalLabelManager.getInstance().getFirstLabelOfType5(userDetail.labels);
        if (feelingLabel != null) {
            mBinding.tvFeeling.setText(feelingLabel.labelName);
            mBinding.llFelling.setVisibility(View.VISIBLE);
        } else {
            mBinding.llFelling.setVisibility(View.GONE);
        }
        PersonalLabelItemBean gayStateLabel = PersonalLabelManager.getInstance().getFirstLabelOfType6(userDetail.labels);
        if (gayStateLabel != null) {
            mBinding.tvGayState.setText(gayStateLabel.labelName);
            mBinding.llGayState.setVisibility(View.VISIBLE);
        } else {
            mBinding.llGayState.setVisibility(View.GONE);
        }
        // 城市
        if (!TextUtils.isEmpty(userDetail.city)) {
            mBinding.tvCity.setText(userDetail.city);
            mBinding.llCity.setVisibility(View.VISIBLE);
        } else {
            mBinding.llCity.setVisibility(View.GONE);
        }
        // 血型
        if (!TextUtils.isEmpty(userDetail.bloodType)) {
            mBinding.tvBloodType.setText(userDetail.bloodType);
            mBinding.llBloodType.setVisibility(View.VISIBLE);
        } else {
            mBinding.llBloodType.setVisibility(View.GONE);
        }
        // 身材
        PersonalLabelItemBean bodyShapeLabel = PersonalLabelManager.getInstance().getFirstLabelOfType2(userDetail.labels);
        if (bodyShapeLabel != null) {
            mBinding.tvShape.setText(bodyShapeLabel.labelName);
            mBinding.llShape.setVisibility(View.VISIBLE);
        } else {
            mBinding.llShape.setVisibility(View.GONE);
        }
        // 性格
        List<PersonalLabelItemBean> characterLabel = PersonalLabelManager.getInstance().selectLabelsOfType10(userDetail.labels);
        String characterText = PersonalLabelManager.getInstance().joinNames(characterLabel);
        if (TextUtils.isEmpty(characterText)) {
            mBinding.llPersonalityType.setVisibility(View.GONE);
        } else {
            mBinding.llPersonalityType.setVisibility(View.VISIBLE);
            mBinding.tvPersonalityType.setText(characterText);
        }

        // 爱好
        List<PersonalLabelItemBean> hobbyLabel = PersonalLabelManager.getInstance().selectLabelsOfType9(userDetail.labels);
        String hobbyText = PersonalLabelManager.getInstance().joinNames(hobbyLabel);
        if (TextUtils.isEmpty(hobbyText)) {
            mBinding.llHobby.setVisibility(View.GONE);
        } else {
            mBinding.llHobby.setVisibility(View.VISIBLE);
            mBinding.tvHobby.setText(hobbyText);
        }
        // 交友目标
        List<PersonalLabelItemBean> targetLabel = PersonalLabelManager.getInstance().getLabelsOfType3(userDetail.labels);
        String targetText = PersonalLabelManager.getInstance().joinNames(targetLabel);
        if (TextUtils.isEmpty(targetText)) {
            mBinding.llFriendTarget.setVisibility(View.GONE);
        } else {
            mBinding.llFriendTarget.setVisibility(View.VISIBLE);
            mBinding.tvFriendTarget.setText(targetText);
        }
        // 最喜欢的身材
        List<PersonalLabelItemBean> favoriteBodyTypes = PersonalLabelManager.getInstance().getLabelsOfType2(userDetail.labelsILike);
        String favoriteBodyTypeText = PersonalLabelManager.getInstance().joinNames(favoriteBodyTypes);
        if (TextUtils.isEmpty(favoriteBodyTypeText)) {
            mBinding.llLikeBodyShape.setVisibility(View.GONE);
        } else {
            mBinding.tvLikeBodyShape.setText(favoriteBodyTypeText);
            mBinding.llLikeBodyShape.setVisibility(View.VISIBLE);
        }
        // 我最喜欢的性格是
        List<PersonalLabelItemBean> favoriteCharacters = PersonalLabelManager.getInstance().getLabelsOfType10(userDetail.labelsILike);
        String favoriteCharactersText = PersonalLabelManager.getInstance().joinNames(favoriteCharacters);
        if (TextUtils.isEmpty(favoriteCharactersText)) {
            mBinding.llLikePersonalityType.setVisibility(View.GONE);
        } else {
            mBinding.llLikePersonalityType.setVisibility(View.VISIBLE);
            mBinding.tvLikePersonalityType.setText(favoriteCharactersText);
        }

    }

    @Override
    public UserDetailInfoBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        return mBinding = UserDetailInfoBinding.inflate(inflater, container, false);
    }

    /**
     * Needs the binding from createBinding; the room card is updated before the label rows.
     */
    public void bindUserDetail(UserDetailBean detailBean) {
        this.userDetail = detailBean;
        showRoomInfo(userDetail.userRoomInfo, detailBean.showInUser);
        bindLabels();
    }

}
