/*
 * Fills one user-detail profile header from a UserDetailBean and handles taps on it. bindItem is
 * the entry point: it stores the bean, fills the room cards, friend block, wealth and charm
 * levels, background, avatar and praise count, and registers this holder as the throttled click
 * handler. accept() sends most taps to a DetailActionListener. A praise tap in any mode other than
 * 11535 instead plays a local animation and sends a request through likePresenter, whose outcome
 * comes back through showReportResult or showReportError. The nested ScorePopupWindow attaches a
 * short animated hint to a FrameLayout.
 */
package com.brarito.guigui.userCenter.holder;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.brarito.guigui.R;
import com.brarito.guigui.common.bean.BackgroundItemBean;
import com.brarito.guigui.common.bean.GoodsItemBean;
import com.brarito.guigui.common.bean.RoomTypeTagItemBean;
import com.brarito.guigui.friend.bean.resp.FriendInfoBean;
import com.brarito.guigui.login.bean.UserInfo;
import com.brarito.guigui.userCenter.bean.UserDetailBean;
import com.brarito.guigui.userCenter.view.UserPicView;
import com.brarito.guigui.lantaren.bean.RoomInfo;
import com.hjq.toast.ToastUtils;
import com.opensource.svgaplayer.SVGAImageView;

import app.account.SessionManager;
import ui.adapter.BaseViewHolder2;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import app.binding.ItemUserDetailUserInfoBinding;
import app.binding.PopupScoreBinding;
import charm.LevelCharm;
import app.network.AppConfig;
import app.gift2.ReportContracts;
import io.reactivex.functions.Consumer;
import app.level.LevelCache;
import app.level.UserLevelUtils;
import app.gift.EventTracker;
import app.gift.FriendManager3;
import app.gift.GoodsCache;
import app.config3.PluginLoader;
import presenter.ContractDeletePresenter;
import app.chat2.StaticResourceManager;
import app.util2.AppUtils;
import app.util2.ClickDebounce;
import app.util2.DateUtils2;
import app.util2.DensityUtils;
import app.util2.FileImageLoader;
import app.util2.FileUtils;
import app.util2.ImageLoader2;
import app.util2.NumberFormatUtils;
import app.util2.PagUtils;
import app.util2.Router;
import app.wealth.WealthLevel;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the single Consumer<View> for every throttled click it registers, and switches on the
 * view id. It is also the ReportView that likePresenter reports back to.
 */
public class UserDetailInfoHolder extends BaseViewHolder2<UserDetailBean, ItemUserDetailUserInfoBinding> implements Consumer<View> , ReportContracts.ReportView{

    /**
     * May be null; every call on it in accept() is guarded by a null check.
     */
    private DetailActionListener actionListener;
    /**
     * Built on the first praise tap and reused for every later tap.
     */
    private AnimatorSet praiseAnimator;
    /**
     * Compared only with 11535. That value turns on the rank frame unconditionally, sends praise
     * taps to the listener and shows a fixed activity text.
     */
    private int mode;
    /**
     * Set at the start of bindItem. showFriendInfo, showUserMenu, the praise request and
     * showReportResult all read it.
     */
    private UserDetailBean userDetailBean;
    /**
     * Created with this holder as its view, so praise results arrive in showReportError and
     * showReportResult.
     */
    private ReportContracts.ReportPresenter likePresenter;

    /**
     * Callbacks for taps the holder does not handle itself. The charm and wealth callbacks also
     * need the plugin's canShowLevelDetail() to return true.
     */
    public interface DetailActionListener {
        void onCharmClick();

        void onWealthClick();

        void onRankClick();

        void onPicClick(UserPicView userPicView);

        void onPraiseClick();
    }

    /**
     * Does one-time view setup. Per-item data is bound later in bindItem.
     */
    public UserDetailInfoHolder(ItemUserDetailUserInfoBinding binding, int mode, DetailActionListener listener) {
        super(binding);
        this.actionListener = listener;
        this.mode = mode;
        likePresenter = new ContractDeletePresenter(this);
        binding.nickName.setTextStyle(Typeface.BOLD);
        // Sets the repeat count on both PAG views once, before bindItem passes any file to
        // PagUtils.play.
        PagUtils.setRepeatCount(binding.charmPag, -1);
        PagUtils.setRepeatCount(binding.wealthPag, -1);
        // 点击复制ID
        AppUtils.setCopyableId(binding.userSurfing, "ID号复制成功");
    }

    /**
     * Looks the viewed user up in FriendManager3 by userDetailBean.userId. It therefore needs
     * bindItem to have stored the bean first, and it hides the whole friend block when no entry
     * exists.
     */
    private void showFriendInfo() {
        FriendInfoBean friendInfoBean = FriendManager3.getInstance().getFriend(userDetailBean.userId);
        if (friendInfoBean == null) {
            // 非好友时隐藏好友信息
            source.friendInfo.setVisibility(View.GONE);
        } else {
            source.friendInfo.setVisibility(View.VISIBLE);
            // Shows the friend integral formatted through NumberFormatUtils. The line after it
            // puts the friendship creation time, formatted with the app's date pattern, into the
            // knowledge_time_s string resource.
            source.cpNum.setText(NumberFormatUtils.format(friendInfoBean.getFriendIntegral(), 0));
            source.knowledgeTime.setText(String.format(AppUtils.getStringRes(R.string.knowledge_time_s), DateUtils2.formatDate(friendInfoBean.getCreateTime(), DateUtils2.getDatePattern())));
        }
    }

    /**
     * Both popups are created lazily and never reset. Each one is shown at most once during this
     * holder's lifetime, however many times it is rebound.
     */
    public ScorePopupWindow levelOnePopup;
    public ScorePopupWindow levelTwoPopup;

    //根据参数，显示对应的PopupWindow
    private void showLevelOneUpgrade(FrameLayout parentView, int scoreDelta) {
        // The hint text is built on every call, but a popup is created and shown only while
        // levelOnePopup is null. A later bind with a different delta shows nothing new.
        String content = String.format(AppUtils.getStringRes(R.string.upgrade_what_needed), scoreDelta);
        if (levelOnePopup == null) {
            levelOnePopup = new ScorePopupWindow(parentView.getContext());
            levelOnePopup.show(parentView, content);
        }
    }

    /**
     * 显示二级PopupWindow
     */
    private void showLevelTwoUpgrade(FrameLayout parentView, int scoreDetal) {
        // Works like showLevelOneUpgrade, but uses levelTwoPopup, which bindItem attaches to the
        // charm frame.
        String content = String.format(AppUtils.getStringRes(R.string.upgrade_what_needed), scoreDetal);
        if (levelTwoPopup == null) {
            levelTwoPopup = new ScorePopupWindow(parentView.getContext());
            levelTwoPopup.show(parentView, content);
        }
    }

    /**
     * Fills two room cards. The user card shows userRoomInfo and is visible only when that room
     * exists and inRoom is true. The current card shows currentInfo whenever it exists, except
     * when both cards would show the same room. With userRoomInfo null, only the current card can
     * appear.
     */
    private void bindRoomInfo(RoomInfo userRoomInfo, RoomInfo currentInfo, boolean inRoom) {
        if (userRoomInfo != null) {
            if (inRoom) {
                source.userDetailRoom.userRoomLayout.setVisibility(View.VISIBLE);
                ImageLoader2.load(source.userDetailRoom.userRoomPic, AppConfig.toFullImageUrl(userRoomInfo.getRoomPic()));
                source.userDetailRoom.userRoomName.setText(userRoomInfo.getRoomName());
                // Owner sex is shown only for room type 2. Sex 1 and 2 map to the two labels, and
                // any other value hides the label.
                if (userRoomInfo.getRoomType() != 2) {
                    source.userDetailRoom.userRoomOwnerSex.setVisibility(View.GONE);
                } else {
                    source.userDetailRoom.userRoomOwnerSex.setVisibility(View.VISIBLE);
                    if (userRoomInfo.getSex() == 1) {
                        source.userDetailRoom.userRoomOwnerSex.setText("房主男");
                    } else if (userRoomInfo.getSex() == 2) {
                        source.userDetailRoom.userRoomOwnerSex.setText("房主女");
                    } else {
                        source.userDetailRoom.userRoomOwnerSex.setVisibility(View.GONE);
                    }
                }
                // Only the first tag id is used. It is looked up by room type together with its
                // string form, and the tag view is hidden when the list is empty or the lookup
                // returns null.
                List<Integer> tagIds = userRoomInfo.getTagIds();
                if (tagIds != null && tagIds.size() != 0) {
                    Integer tagId = tagIds.get(0);
                    RoomTypeTagItemBean.TagInfoBeansBean beansBean = StaticResourceManager.getInstance().getRoomTagInfo(userRoomInfo.getRoomType(), String.valueOf(tagId));
                    if (beansBean == null) {
                        source.userDetailRoom.userRoomTag.setVisibility(View.GONE);
                    } else {
                        source.userDetailRoom.userRoomTag.setVisibility(View.VISIBLE);
                        source.userDetailRoom.userRoomTag.setText(beansBean.getName());
                    }
                } else {
                    source.userDetailRoom.userRoomTag.setVisibility(View.GONE);
                }
                // Also schedules the header-height sync inside bindDoorIcon, so that sync runs
                // once per room card bound in this pass.
                bindDoorIcon(source.userDetailRoom.userRoomDoorPic, source.userDetailRoom.userRoomDoorSvga, source.userDetailRoom.userRoomDoorEmpty, userRoomInfo.getDoorId());
                // A count of 0 or less makes the online block INVISIBLE. A positive count only
                // sets the text, so visibility is left as it was.
                if (userRoomInfo.getOnlineNum() > 0) {
                    source.userDetailRoom.userRoomOnlineNum.setText(userRoomInfo.getOnlineNum() + "");
                } else {
                    source.userDetailRoom.userRoomOnlineLayout.setVisibility(View.INVISIBLE);
                }
                // Example: 12 online selects the hot image and shows it. Exactly 1 selects the
                // "less" image but keeps it invisible. Counts from 2 to 9 just hide the icon.
                if (userRoomInfo.getOnlineNum() >= 10) {
                    source.userDetailRoom.userRoomHotIcon.setVisibility(View.VISIBLE);
                    source.userDetailRoom.userRoomHotIcon.setImageResource(R.mipmap.ic_home_room_hot);
                } else if (userRoomInfo.getOnlineNum() == 1) {
                    source.userDetailRoom.userRoomHotIcon.setVisibility(View.INVISIBLE);
                    source.userDetailRoom.userRoomHotIcon.setImageResource(R.mipmap.ic_home_room_less);
                } else {
                    source.userDetailRoom.userRoomHotIcon.setVisibility(View.INVISIBLE);
                }
                if (userRoomInfo.getPasswordState() == 1) {
                    source.userDetailRoom.userRoomLockIcon.setVisibility(View.VISIBLE);
                } else {
                    source.userDetailRoom.userRoomLockIcon.setVisibility(View.GONE);
                }
                // Whatever the online-count branch chose, the user card's hot icon ends up hidden
                // here. It is made visible again only in the same-room case below.
                source.userDetailRoom.userRoomHotIcon.setVisibility(View.INVISIBLE);
                // Tapping the card opens the room through showUserMenu, which picks the plain or
                // the extra-argument route, and then logs "user_detail_room".
                ClickDebounce.throttleClick(source.userDetailRoom.userRoomLayout, new Consumer<View>() {
                    @Override
                    public void accept(View view) throws Exception {
                        showUserMenu(userRoomInfo.getRoomId(), userRoomInfo.getRoomType());
                        EventTracker.getInstance().onEvent("user_detail_room");
                    }
                });
            } else {
                source.userDetailRoom.userRoomLayout.setVisibility(View.GONE);
            }
            // 没有用户所在房间时不显示所在房间
            if (currentInfo == null) {
                source.userDetailRoom.currentRoomLayout.setVisibility(View.GONE);
            } else {
                // 要同时在一个房间，才不用展示所在房间信息
                if (userRoomInfo.getRoomId() == currentInfo.getRoomId() && inRoom) {
                    source.userDetailRoom.currentRoomLayout.setVisibility(View.GONE);
                    source.userDetailRoom.userRoomHotIcon.setVisibility(View.VISIBLE);
                } else {
                    source.userDetailRoom.currentRoomLayout.setVisibility(View.VISIBLE);
                    ImageLoader2.load(source.userDetailRoom.currentRoomPic, AppConfig.toFullImageUrl(currentInfo.getRoomPic()));
                    List<Integer> tagIds = currentInfo.getTagIds();
                    if (tagIds != null && tagIds.size() != 0) {
                        Integer tagId = tagIds.get(0);
                        RoomTypeTagItemBean.TagInfoBeansBean beansBean = StaticResourceManager.getInstance().getRoomTagInfo(currentInfo.getRoomType(), String.valueOf(tagId));
                        if (beansBean == null) {
                            source.userDetailRoom.currentRoomTag.setVisibility(View.GONE);
                        } else {
                            source.userDetailRoom.currentRoomTag.setVisibility(View.VISIBLE);
                            source.userDetailRoom.currentRoomTag.setText(beansBean.getName());
                        }
                    } else {
                        source.userDetailRoom.currentRoomTag.setVisibility(View.GONE);
                    }
                    bindDoorIcon(source.userDetailRoom.currentRoomDoorPic, source.userDetailRoom.currentRoomDoorSvga, source.userDetailRoom.currentRoomDoorEmpty, currentInfo.getDoorId());
                    if (currentInfo.getOnlineNum() > 0) {
                        source.userDetailRoom.currentRoomOnlineNum.setText(currentInfo.getOnlineNum() + "");
                    } else {
                        source.userDetailRoom.currentRoomOnlineLayout.setVisibility(View.INVISIBLE);
                    }
                    if (currentInfo.getOnlineNum() >= 10) {
                        source.userDetailRoom.currentRoomHotIcon.setVisibility(View.VISIBLE);
                        source.userDetailRoom.currentRoomHotIcon.setImageResource(R.mipmap.ic_home_room_hot);
                    } else if (currentInfo.getOnlineNum() == 1) {
                        source.userDetailRoom.currentRoomHotIcon.setVisibility(View.INVISIBLE);
                        source.userDetailRoom.currentRoomHotIcon.setImageResource(R.mipmap.ic_home_room_less);
                    } else {
                        source.userDetailRoom.currentRoomHotIcon.setVisibility(View.INVISIBLE);
                    }
                    if (currentInfo.getRoomType() != 2) {
                        source.userDetailRoom.currentRoomOwnerSex.setVisibility(View.GONE);
                    } else {
                        source.userDetailRoom.currentRoomOwnerSex.setVisibility(View.VISIBLE);
                        if (currentInfo.getSex() == 1) {
                            source.userDetailRoom.currentRoomOwnerSex.setText("房主男");
                        } else if (currentInfo.getSex() == 2) {
                            source.userDetailRoom.currentRoomOwnerSex.setText("房主女");
                        } else {
                            source.userDetailRoom.currentRoomOwnerSex.setVisibility(View.GONE);
                        }
                    }
                    source.userDetailRoom.currentRoomName.setText(currentInfo.getRoomName());
                    if (currentInfo.getPasswordState() == 1) {
                        source.userDetailRoom.currentRoomLockIcon.setVisibility(View.VISIBLE);
                    } else {
                        source.userDetailRoom.currentRoomLockIcon.setVisibility(View.GONE);
                    }
                    //进入房间
                    ClickDebounce.throttleClick(source.userDetailRoom.currentRoomLayout, new Consumer<View>() {
                        @Override
                        public void accept(View view) throws Exception {
                            showUserMenu(currentInfo.getRoomId(), currentInfo.getRoomType());
                            EventTracker.getInstance().onEvent("user_detail_room");
                        }
                    });
                }
            }
        } else {
            // The user has no room of their own here, so only the current-room card can be shown.
            // It is filled the same way as above.
            source.userDetailRoom.userRoomLayout.setVisibility(View.GONE);
            if (currentInfo == null) {
                source.userDetailRoom.currentRoomLayout.setVisibility(View.GONE);
            } else {
                source.userDetailRoom.currentRoomLayout.setVisibility(View.VISIBLE);
                ImageLoader2.load(source.userDetailRoom.currentRoomPic, AppConfig.toFullImageUrl(currentInfo.getRoomPic()));
                List<Integer> tagIds = currentInfo.getTagIds();
                if (tagIds != null && tagIds.size() != 0) {
                    Integer tagId = tagIds.get(0);
                    RoomTypeTagItemBean.TagInfoBeansBean beansBean = StaticResourceManager.getInstance().getRoomTagInfo(currentInfo.getRoomType(), String.valueOf(tagId));
                    if (beansBean == null) {
                        source.userDetailRoom.currentRoomTag.setVisibility(View.GONE);
                    } else {
                        source.userDetailRoom.currentRoomTag.setVisibility(View.VISIBLE);
                        source.userDetailRoom.currentRoomTag.setText(beansBean.getName());
                    }
                } else {
                    source.userDetailRoom.currentRoomTag.setVisibility(View.GONE);
                }
                bindDoorIcon(source.userDetailRoom.currentRoomDoorPic, source.userDetailRoom.currentRoomDoorSvga, source.userDetailRoom.currentRoomDoorEmpty, currentInfo.getDoorId());
                if (currentInfo.getOnlineNum() > 0) {
                    source.userDetailRoom.currentRoomOnlineNum.setText(currentInfo.getOnlineNum() + "");
                } else {
                    source.userDetailRoom.currentRoomOnlineLayout.setVisibility(View.INVISIBLE);
                }
                if (currentInfo.getOnlineNum() >= 10) {
                    source.userDetailRoom.currentRoomHotIcon.setVisibility(View.VISIBLE);
                    source.userDetailRoom.currentRoomHotIcon.setImageResource(R.mipmap.ic_home_room_hot);
                } else if (currentInfo.getOnlineNum() == 1) {
                    // In this branch a count of exactly 1 makes the "less" icon visible. The
                    // branch above keeps it invisible.
                    source.userDetailRoom.currentRoomHotIcon.setVisibility(View.VISIBLE);
                    source.userDetailRoom.currentRoomHotIcon.setImageResource(R.mipmap.ic_home_room_less);
                } else {
                    source.userDetailRoom.currentRoomHotIcon.setVisibility(View.INVISIBLE);
                }
                if (currentInfo.getRoomType() != 2) {
                    source.userDetailRoom.currentRoomOwnerSex.setVisibility(View.GONE);
                } else {
                    source.userDetailRoom.currentRoomOwnerSex.setVisibility(View.VISIBLE);
                    if (currentInfo.getSex() == 1) {
                        source.userDetailRoom.currentRoomOwnerSex.setText("房主男");
                    } else if (currentInfo.getSex() == 2) {
                        source.userDetailRoom.currentRoomOwnerSex.setText("房主女");
                    } else {
                        source.userDetailRoom.currentRoomOwnerSex.setVisibility(View.GONE);
                    }
                }
                source.userDetailRoom.currentRoomName.setText(currentInfo.getRoomName());
                if (currentInfo.getPasswordState() == 1) {
                    source.userDetailRoom.currentRoomLockIcon.setVisibility(View.VISIBLE);
                } else {
                    source.userDetailRoom.currentRoomLockIcon.setVisibility(View.GONE);
                }
                //进入房间
                ClickDebounce.throttleClick(source.userDetailRoom.currentRoomLayout, new Consumer<View>() {
                    @Override
                    public void accept(View view) throws Exception {
                        showUserMenu(currentInfo.getRoomId(), currentInfo.getRoomType());
                        EventTracker.getInstance().onEvent("user_detail_room");
                    }
                });
            }
        }
    }

    /**
     * Chooses one of three views for a door id. Id 0 or an id missing from GoodsCache shows the
     * empty placeholder. An item without an animation resource shows a static or GIF image.
     * Otherwise the SVGA view plays it.
     */
    private void bindDoorIcon(ImageView imageView, SVGAImageView svgaImageView, ImageView emptyImage, int roomDoorId) {
        // Stops any SVGA playing from an earlier bind before visibilities change, so a recycled
        // card does not keep the previous door's animation running.
        svgaImageView.stopAnimation(true);
        if (roomDoorId == 0) {
            imageView.setVisibility(View.GONE);
            svgaImageView.setVisibility(View.GONE);
            emptyImage.setVisibility(View.VISIBLE);
        } else {
            // Doors are read from the type-4 goods cache, and the same 4 is passed to
            // FileImageLoader.loadSvga below.
            GoodsItemBean itemBean = GoodsCache.getInstance().getType4Goods(roomDoorId);
            if (itemBean == null) {
                imageView.setVisibility(View.GONE);
                svgaImageView.setVisibility(View.GONE);
                emptyImage.setVisibility(View.VISIBLE);
            } else {
                emptyImage.setVisibility(View.GONE);
                if (TextUtils.isEmpty(itemBean.goodsResourceAnimation)) {
                    imageView.setVisibility(View.VISIBLE);
                    svgaImageView.setVisibility(View.GONE);
                    // A .gif resource goes through the GIF loader. Any other extension uses the
                    // normal loader with ic_door_default as the fallback.
                    if (itemBean.goodsResource.endsWith(".gif")) {
                        ImageLoader2.loadGif(imageView, AppConfig.toFullImageUrl(itemBean.goodsResource));
                    } else {
                        ImageLoader2.loadWithDefault(imageView, AppConfig.toFullImageUrl(itemBean.goodsResource), R.mipmap.ic_door_default);
                    }
                } else {
                    imageView.setVisibility(View.GONE);
                    svgaImageView.setVisibility(View.VISIBLE);
                    FileImageLoader.loadSvga(svgaImageView, 4, roomDoorId);
                }
            }
        }

        // Posted so it runs after layout, when titleBackground has a measured height, and copies
        // that height onto headerFrame. A NullPointerException in between is swallowed, so the
        // header keeps its old height.
        source.titleBackground.post(new Runnable() {
            @Override
            public void run() {
                try {
                    int height = source.titleBackground.getHeight();
                    ViewGroup.LayoutParams layoutParams = source.headerFrame.getLayoutParams();
                    layoutParams.height = height;
                    source.headerFrame.setLayoutParams(layoutParams);
                } catch (NullPointerException ignore) {
                }
            }
        });
    }

    /**
     * Opening your own room, or any room before a bean is bound, uses the plain route. For another
     * user, openRoomWithExtra also receives 1 and the nickname currently shown.
     */
    private void showUserMenu(int roomId, int roomType) {
        if (userDetailBean == null || userDetailBean.userId == UserInfo.buildSelf().getUserId()) {
            Router.openRoom(itemView.getContext(), roomId, roomType, "");
        } else {
            Router.openRoomWithExtra(itemView.getContext(), roomId, roomType, "", 1, source.nickName.getText());
        }
    }

    /**
     * One handler for every throttled view. Ids that are not listed fall through silently.
     */
    @Override
    public void accept(View view) throws Exception {
        switch (view.getId()) {
            case R.id.fl_charm: //魅力等级
                // Charm and wealth taps reach the listener only when the plugin allows level
                // details. Otherwise the tap does nothing.
                if (PluginLoader.getInstance().getPlugin().canShowLevelDetail()) {
                    if (actionListener != null) {
                        actionListener.onCharmClick();
                    }
                }
                break;
            case R.id.fl_wealth: //财富等级
                if (PluginLoader.getInstance().getPlugin().canShowLevelDetail()) {
                    if (actionListener != null) {
                        actionListener.onWealthClick();
                    }
                }
                break;
            case R.id.iv_pic: // 点击头像
                if (actionListener != null) {
                    actionListener.onPicClick(source.picView);
                }
                break;
            case R.id.fl_rank: //排行榜
                if (actionListener != null) {
                    actionListener.onRankClick();
                }
                break;
            case R.id.iv_praise: // 点赞
                // In mode 11535 the listener handles the praise tap entirely. No animation plays
                // and no request is sent here.
                if (mode == 11535) {
                    if (actionListener != null) {
                        actionListener.onPraiseClick();
                    }
                } else {
                    // The animation plays before the request, so it shows even if the request
                    // later fails. Success or failure arrives asynchronously through
                    // showReportResult or showReportError.
                    playPraiseAnimation(source.praiseIcon, source.praiseSvga);
                    likePresenter.onReportRequest(userDetailBean.userId);
                }
                break;
        }
    }

    /**
     * The icon scales 1.0 to 0.9 and back to 1.0 over 100 ms. Because the set is reused, a rapid
     * second tap restarts the same set.
     */
    private void playPraiseAnimation(ImageView praiseIcon, SVGAImageView praiseSvga) {
        if (praiseAnimator == null) {
            List<Animator> animators = new ArrayList<>();
            animators.add(ObjectAnimator.ofFloat(praiseIcon, "scaleY", 1.0f, 0.9f, 1.0f));
            animators.add(ObjectAnimator.ofFloat(praiseIcon, "scaleX", 1.0f, 0.9f, 1.0f));
            praiseAnimator = new AnimatorSet();
            praiseAnimator.playTogether(animators);
            praiseAnimator.setDuration(100);
        }
        praiseAnimator.start();
        // The SVGA is started only when it is not already running, so repeated taps don't restart
        // it midway.
        if (!praiseSvga.isAnimating()) {
            praiseSvga.startAnimation();
        }
    }


    /**
     * 点赞失败
     *
     * @param code 错误码
     */
    @Override
    public void showReportError(int code) {
        // The praise icon is disabled and the specific toast is shown. Any other code goes to the
        // shared request-error toast.
        if (code == 130006) { //点赞数用完了
            source.praiseIcon.setEnabled(false);
            ToastUtils.show("今天对他的点赞次数用完了哦");
        } else {
            AppUtils.showRequestErrorToast(code);
        }
    }

    /**
     * Updates the count locally. The bean's clickNum is incremented and redrawn, so a count of 7
     * becomes 8 without reloading the profile.
     */
    @Override
    public void showReportResult() {
        if (userDetailBean != null) {
            userDetailBean.clickNum++;
            source.praiseNum.setText(String.valueOf(userDetailBean.clickNum));
        }
    }

    /**
     * Rebinds every part of the header on each call. Click handlers are registered again each
     * time, and the popups, accompany block and online blocks keep whatever state earlier binds
     * left them in.
     */
    @Override
    public void bindItem(UserDetailBean item, int position) {
        // Must come first, because showFriendInfo, showUserMenu and the praise handlers read this
        // field.
        this.userDetailBean = item;
        bindRoomInfo(item.userRoomInfo, item.currentRoomInfo, item.showInUser);
        showFriendInfo();
        // In mode 11535 the rank frame is always shown and clickable. In other modes the plugin's
        // canShowRank(item) decides.
        if (mode == 11535) {
            ClickDebounce.throttleClick(source.rankFrame, this);
            source.rankFrame.setVisibility(View.VISIBLE);
        } else {
            if (PluginLoader.getInstance().getPlugin().canShowRank(item)) {
                ClickDebounce.throttleClick(source.rankFrame, this);
                source.rankFrame.setVisibility(View.VISIBLE);
            } else {
                source.rankFrame.setVisibility(View.GONE);
            }
        }

        // Both levels default to 0 so the LevelCache lookups below always receive a value, even
        // when levelList is null.
        int wealthLevel = 0;
        int charmLevel = 0;
        if (item.levelList != null) {
            // 获取当前等级
            wealthLevel = UserLevelUtils.getLevelByType(item.levelList, (byte) 1);
            // Type 1 is wealth. Example: at level 3 with a score of 420, if getScoreByLevel(1, 4)
            // returns 500, the gap is 80 and the hint appears over the wealth frame. A gap of 0 or
            // less shows nothing.
            int alreadyCharm = UserLevelUtils.getScoreByType(item.levelList, (byte) 1);
            int wealthLevelForScore = UserLevelUtils.getScoreByLevel(1, wealthLevel + 1);
            int extralWant = wealthLevelForScore - alreadyCharm;
            if (extralWant > 0) {
                showLevelOneUpgrade(source.wealthFrame, extralWant);
            }

            // Type 2 is charm and follows the same steps. The result goes to the second popup,
            // which is anchored on the charm frame.
            charmLevel = UserLevelUtils.getLevelByType(item.levelList, (byte) 2);
            int alreadyCharmScore = UserLevelUtils.getScoreByType(item.levelList, (byte) 2);
            int charmLevelForScore = UserLevelUtils.getScoreByLevel(2, charmLevel + 1);
            int charmWant = charmLevelForScore - alreadyCharmScore;
            if (charmWant > 0) {
                showLevelTwoUpgrade(source.charmFrame, charmWant);
            }
            // Score and level labels come from the level list here. Without a list, the else
            // branch writes 0 to all four labels.
            source.charmScore.setText(NumberFormatUtils.format(UserLevelUtils.getCharmScoreFromList(item.levelList), 0));
            source.wealthScore.setText(NumberFormatUtils.format(UserLevelUtils.getWealthScoreFromList(item.levelList), 0));

            source.charmLevel.setText(String.format(AppUtils.getStringRes(R.string.level_d), charmLevel));
            source.wealthLevel.setText(String.format(AppUtils.getStringRes(R.string.level_d), wealthLevel));
        } else {
            source.charmScore.setText(String.valueOf(0));
            source.wealthScore.setText(String.valueOf(0));

            source.charmLevel.setText(String.format(AppUtils.getStringRes(R.string.level_d), 0));
            source.wealthLevel.setText(String.format(AppUtils.getStringRes(R.string.level_d), 0));
            wealthLevel = 0;
            charmLevel = 0;
        }
        // The wealth background file is the level's background URL resolved under the resource
        // directory.
        WealthLevel wealthLevelDetail = LevelCache.getInstance().getWealthLevel(wealthLevel);
        File wealthFile = new File(FileUtils.getResourceDir(),
                wealthLevelDetail.getBackgroundUrl());
        // Plays only a .pag file that already exists on disk. Any other extension, or a missing
        // file, hides the PAG frame.
        if (wealthFile.getPath().endsWith(".pag") && wealthFile.exists()) {
            source.pagWealthFrame.setVisibility(View.VISIBLE);
            PagUtils.play(source.wealthPag, wealthFile.getPath());
        } else {
            source.pagWealthFrame.setVisibility(View.GONE);
        }

        // The charm background follows the same rule as wealth, using the charm level and the
        // charm PAG view.
        LevelCharm levelCharm = LevelCache.getInstance().getCharmLevel(charmLevel);
        File charmFile = new File(FileUtils.getResourceDir(),
                levelCharm.getBackgroundUrl());
        if (charmFile.getPath().endsWith(".pag") && charmFile.exists()) {
            source.pagCharmFrame.setVisibility(View.VISIBLE);
            PagUtils.play(source.charmPag, charmFile.getPath());
        } else {
            source.pagCharmFrame.setVisibility(View.GONE);
        }

        // An empty personal background falls back to the first entry of the static user-detail
        // background list. When that list is missing, empty or starts with null, the bundled
        // default image is used.
        if (TextUtils.isEmpty(item.background)) { // 如果为空，则显示默认
            // 静态资源
            BackgroundItemBean backgroundItemBean = StaticResourceManager.getInstance().getRoomBackground();
            if (backgroundItemBean != null) {
                List<BackgroundItemBean.BackgroundContentBean> userDetailBackList = backgroundItemBean.userDetailBackList;
                if (userDetailBackList == null || userDetailBackList.size() == 0 || backgroundItemBean.userDetailBackList.get(0) == null) {
                    ImageLoader2.loadRes(source.picBackground, R.mipmap.bg_user_detail_default);
                } else {
                    ImageLoader2.loadWithDefault(source.picBackground, AppConfig.toFullImageUrl(backgroundItemBean.getUserDetailBackList().get(0).backgroundIcon), R.mipmap.bg_user_detail_default);
                }
            } else {
                ImageLoader2.loadRes(source.picBackground, R.mipmap.bg_user_detail_default);
            }
        } else {
            ImageLoader2.loadWithDefault(source.picBackground, AppConfig.toFullImageUrl(item.background), R.mipmap.bg_user_detail_default);
        }
        // Shows the count from the bean. Later successful praises increment it in place through
        // showReportResult.
        source.praiseNum.setText(String.valueOf(item.clickNum));
        // Only strings starting with "#" are passed to Color.parseColor. Otherwise the ID text
        // keeps whatever color it already had.
        if (!TextUtils.isEmpty(item.color) && item.color.startsWith("#")) {
            source.userSurfing.setTextColor(Color.parseColor(item.color));
        }
        // Uses the surfing value from the bean stored above, formatted through the id_d string
        // resource.
        source.userSurfing.setText(String.format(AppUtils.getStringRes(R.string.id_d), userDetailBean.surfing));
        // Hidden users always show the fixed hidden text. Mode 11535 shows a fixed "just active"
        // text, and other modes format lastActiveTime.
        if (item.onlineHidden) {
            source.lastLoginTime.setText("隐身中");
        } else {
            if (mode == 11535) {
                source.lastLoginTime.setText("刚刚活跃");
            } else {
                source.lastLoginTime.setText(String.format(AppUtils.getStringRes(R.string.time_last_active), DateUtils2.formatActiveTime(item.lastActiveTime)));
            }
        }
        // 如果当前没头像骨架，显示头像
        if (TextUtils.isEmpty(SessionManager.getInstance().getSignature())) {
            // The signature comes from the current session, not from the viewed user's bean. When
            // it is present it replaces item.headPic in setData and the banner is shown.
            source.picView.hideBanner();
            source.picView.setData(item.headPic, item.userState, item.headgearId, item.getSex(), item.newUser);
        } else { // 否则显示头像骨架
            source.picView.showBanner();
            source.picView.setData(SessionManager.getInstance().getSignature(), item.userState, item.headgearId, item.getSex(), item.newUser);
        }
        // The name uses the type-3 level. The line after it passes the type-1 (wealth) and type-2
        // (charm) levels, read from the same levelList.
        source.nickName.setName(item.nickName, UserLevelUtils.getLevelByType(item.levelList, (byte) 3));
        source.nickName.setLevel(UserLevelUtils.getLevelByType(item.levelList, (byte) 1), UserLevelUtils.getLevelByType(item.levelList, (byte) 2));
        source.sexIcon.setSex(item.getSex());
        if (TextUtils.isEmpty(item.userDesc)) {
            source.userDesc.setVisibility(View.GONE);
        } else {
            source.userDesc.setText(item.userDesc);
            source.userDesc.setVisibility(View.VISIBLE);
        }
        // Passes the whole bean so the extra-info view can read any fields it needs.
        source.userInfoExtra.setUserInfoExtra(userDetailBean);
        // These frames and the avatar share accept() as their handler. The praise icon is
        // registered with a delay of 0.
        ClickDebounce.throttleClick(source.charmFrame, this);
        ClickDebounce.throttleClick(source.wealthFrame, this);
        ClickDebounce.throttleClick(source.picView, this);
        // 点赞
        ClickDebounce.throttleClickWithDelay(source.praiseIcon, this, 0);

        // The block is shown only for values above 60. Nothing here hides it for smaller values,
        // so it keeps its previous visibility.
        long accompanyTime = item.voiceTime;
        if (accompanyTime > 60) {
            source.accompanyInfo.setVisibility(View.VISIBLE);
            source.accompanyTime.setText(DateUtils2.formatVoiceTime(accompanyTime));
        }
    }

    /**
     * A self-attaching hint bubble. show() adds it to a FrameLayout and animates its text in and
     * then out. It stays attached afterwards, at zero alpha and zero scale.
     */
    public static class ScorePopupWindow extends FrameLayout {

        private PopupScoreBinding binding;

        private FrameLayout parentLayout;

        /**
         * Both shorter constructors chain to the three-argument one, which inflates the content.
         */
        public ScorePopupWindow(@NonNull Context context) {
            this(context, null);
        }

        public ScorePopupWindow(@NonNull Context context, @Nullable AttributeSet attrs) {
            this(context, attrs, 0);
        }

        public ScorePopupWindow(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
            super(context, attrs, defStyleAttr);
            // Inflated without a parent and then added, so the popup's own FrameLayout becomes the
            // root of the inflated content.
            binding = PopupScoreBinding.inflate(LayoutInflater.from(context), null, false);
            addView(binding.getRoot());
        }

        private void setMessage(String message) {
            binding.tvContent.setText(message);
        }

        /**
         * All seven animators run in one set. The first three fade and scale the text in from 0.2
         * over 300 ms. The other four wait 3000 ms, then move it down 20 dp, fade it out and scale
         * it to 0 over 300 ms.
         */
        private void playShowAnimation(TextView showView) {
            showView.setVisibility(View.VISIBLE);
            List<Animator> animators = new ArrayList<>();
            ObjectAnimator animator = ObjectAnimator.ofFloat(showView, "alpha", 0f, 1f);
            animator.setDuration(300);
            animators.add(animator);
            animator = ObjectAnimator.ofFloat(showView, "scaleY", 0.2f, 1);
            animator.setDuration(300);
            animators.add(animator);
            animator = ObjectAnimator.ofFloat(showView, "scaleX", 0.2f, 1);
            animator.setDuration(300);
            animators.add(animator);

            // Counted from show(), the text is fully visible about 1.3 s later and starts leaving
            // at 4.0 s. It is gone by 4.3 s.
            animator = ObjectAnimator.ofFloat(showView, "translationY", 0, DensityUtils.dp2px(20));
            animator.setDuration(300);
            animator.setStartDelay(3000);
            animators.add(animator);
            animator = ObjectAnimator.ofFloat(showView, "alpha", 1f, 0);
            animator.setDuration(300);
            animator.setStartDelay(3000);
            animators.add(animator);
            animator = ObjectAnimator.ofFloat(showView, "scaleY", 1, 0);
            animator.setDuration(300);
            animator.setStartDelay(3000);
            animators.add(animator);
            animator = ObjectAnimator.ofFloat(showView, "scaleX", 1, 0);
            animator.setDuration(300);
            animator.setStartDelay(3000);
            animators.add(animator);
            // The linear interpolator set on the AnimatorSet applies to all child animators, so
            // both the entry and the exit run at a constant rate.
            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.setInterpolator(new LinearInterpolator());
            animatorSet.playTogether(animators);
            animatorSet.start();
        }

        /**
         * Must be called only once per instance, because addView requires a view without a parent.
         * The holder's null checks before creating each popup keep to this.
         */
        public void show(FrameLayout rootLayout,String content) {
            setMessage(content);
            parentLayout = rootLayout;
            LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            params.gravity = Gravity.CENTER_HORIZONTAL;
            setLayoutParams(params);
            // Horizontally centred by its layout params. The vertical position is left to the
            // parent FrameLayout's default gravity.
            rootLayout.addView(this);
            // The entry animation waits 1000 ms after attachment before it starts.
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    playShowAnimation(binding.tvContent);
                }
            }, 1000);
        }
    }
}
