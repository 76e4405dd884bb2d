/*
 * Renders one room card from a room record: footprint marker, first member avatar, room picture,
 * door decoration, state label, first tag, online count, name, lock badge, and optional rename and
 * downgrade labels. The constructors inflate the binding once and collect the avatar views. Each
 * setRoomInfo call then rewrites every part of the card from the record, so a card can be reused
 * for another room. The RoomInfo overload copies its fields into a CylaRaInfo and hands off to the
 * other overload. The rename label calls the ResetNameCallback, which is looked up at click time,
 * so it may be set before or after the data.
 */
package com.brarito.guigui.main.view;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.brarito.guigui.R;
import com.brarito.guigui.base.activity.BaseActivity;
import com.brarito.guigui.common.bean.GoodsItemBean;
import com.brarito.guigui.common.bean.RoomTypeTagItemBean;
import com.brarito.guigui.common.views.NiceImageView;
import com.brarito.guigui.main.bean.RoomListRespBean;
import com.brarito.guigui.lantaren.bean.RoomInfo;

import app.binding.RoomInfoBinding;
import app.chat2.StaticResourceManager;
import app.config2.StrategyRegistry;
import app.gift.GoodsCache;
import app.network.AppConfig;
import app.util2.AppUtils;
import app.util2.ClickDebounce;
import app.util2.FileImageLoader;
import app.util2.GradientBuilder;
import app.util2.ImageLoader2;
import app.util2.RecentEventCache;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.functions.Consumer;

public class RoomInfoView extends FrameLayout {
    private RoomInfoBinding binding;
    /**
     * Owning BaseActivity, found by walking the context wrappers; stays null when none is found.
     */
    public BaseActivity activity;
    private ResetNameCallback resetNameCallback;
    /**
     * The five avatar slots in inflation order; setRoomInfo only ever makes index 0 visible.
     */
    private List<NiceImageView> avatarViews = new ArrayList<>();

    /**
     * Default for the displayMode attribute when the XML does not set it.
     */
    private static final byte TYPE_NONE = 0;
    private static final byte TYPE_FIRST = 1;
    private static final byte TYPE_SECOND = 2;
    private int displayMode; // 0: do nothing, 1: reset room name

    public interface ResetNameCallback {
        void onResetName();
    }

    public RoomInfoView(@NonNull Context context) {
        this(context, null);
    }

    public RoomInfoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoomInfoView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * Only the displayMode attribute is read, with TYPE_NONE as the default. Without XML
     * attributes, displayMode stays 0 and the rename button never appears.
     */
    private void init(Context context, AttributeSet attrs) {
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RoomInfoView);
            displayMode = typedArray.getInt(R.styleable.RoomInfoView_riv_displayMode, TYPE_NONE);
            typedArray.recycle();
        }
        setActivity(context);
        // RoomInfoBinding is inflated with attach set to false, and the root is added by hand below.
        // The state-text background is styled before that add.
        binding = RoomInfoBinding.inflate(LayoutInflater.from(context), this, false);

        GradientBuilder.create().cornerRadius(2.0F).solidColor(R.color.c_bt_main_color_33).into(binding.roomStateText);

        addView(binding.getRoot());

        avatarViews.add(binding.roomPic1);
        avatarViews.add(binding.roomPic11);
        avatarViews.add(binding.roomPic12);
        avatarViews.add(binding.roomPic13);
        avatarViews.add(binding.roomPic14);
    }

    /**
     * Unwraps the context chain: each pass checks for a BaseActivity, then moves to
     * getBaseContext(). A context that is not a ContextWrapper fails the cast, and the exception
     * is swallowed, leaving activity null.
     */
    private void setActivity(Context context) {
        try {
            Context currentContext = context;
            BaseActivity actualActivity = null;

            while (actualActivity == null) {
                if (currentContext instanceof BaseActivity) {
                    actualActivity = (BaseActivity) currentContext;
                }
                currentContext = ((ContextWrapper) currentContext).getBaseContext();
            }

            this.activity = actualActivity;
        } catch (Exception e) {

        }
    }

    /**
     * Static accessor used by the rename click handler, so the callback is read when the click
     * happens rather than when the listener was attached.
     */
    public static ResetNameCallback getResetNameCallback(RoomInfoView view) {
        return view.resetNameCallback;
    }

    public void setResetNameCallBack(ResetNameCallback callback) {
        this.resetNameCallback = callback;
    }

    /**
     * Fields not copied here, such as userPicList, red, roomCurrentState and prohibitState, keep
     * whatever the new CylaRaInfo holds, and the attached CurrentUserInfo is a fresh empty one.
     */
    public void setRoomInfo(RoomInfo roomInfo) {
        RoomListRespBean.CylaRaInfo cylaRaInfo= new RoomListRespBean.CylaRaInfo();
        cylaRaInfo.onlineNum = roomInfo.getOnlineNum();
        cylaRaInfo.tagIds = roomInfo.getTagIds();
        cylaRaInfo.roomPic = roomInfo.getRoomPic();
        cylaRaInfo.doorId = roomInfo.getDoorId();
        cylaRaInfo.online = roomInfo.isOnline();
        RoomListRespBean.CurrentUserInfo currentUser= new RoomListRespBean.CurrentUserInfo();
        cylaRaInfo.roomName = roomInfo.getRoomName();
        cylaRaInfo.currentUser = currentUser;
        cylaRaInfo.roomType = roomInfo.getRoomType();
        cylaRaInfo.passwordState = roomInfo.getPasswordState();
        cylaRaInfo.roomId = roomInfo.getRoomId();
        setRoomInfo(cylaRaInfo);
    }

    /**
     * Everything runs inside a catch of Throwable: if a step throws, the steps after it are
     * skipped without notice and the card keeps a mix of new and earlier state.
     */
    public void setRoomInfo(RoomListRespBean.CylaRaInfo cylaRaInfo) {
        try {
            // footprint is written back onto the passed record, so the caller's bean also reflects
            // whether the room id is in RecentEventCache.
            if(RecentEventCache.contains(cylaRaInfo.roomId)) {
                cylaRaInfo.footprint = true;
            } else {
                cylaRaInfo.footprint = false;
            }

            if(cylaRaInfo.footprint) {
                binding.footprintIcon.setVisibility(VISIBLE);
            } else {
                binding.footprintIcon.setVisibility(GONE);
            }

            // All five slots are hidden first so a reused card drops avatars from the previous
            // room; then only the first picture URL fills slot 0.
            for(NiceImageView niceImageView: avatarViews) {
                niceImageView.setVisibility(GONE);
            }

            List<String> userPicList = cylaRaInfo.userPicList;
            if(userPicList != null && userPicList.size() != 0 && userPicList.size() >= 1) {
                avatarViews.get(0).setVisibility(VISIBLE);
                ImageLoader2.load(avatarViews.get(0), AppConfig.getFullUrl(userPicList.get(0)));
            }

            ImageLoader2.load(binding.roomPic, AppConfig.getThumbnailUrl(cylaRaInfo.roomPic, 200));

            binding.redTipIcon.setVisibility(cylaRaInfo.red ? View.VISIBLE : View.GONE);

            binding.doorDynamic.setAutoPlay(true);


            // 加载房间门
            if (cylaRaInfo.doorId == 0) {
                binding.doorStatic.setVisibility(GONE);
                binding.doorDynamic.setVisibility(GONE);

                binding.defaultRoomBg.setVisibility(VISIBLE);
            } else {
                // A door id missing from GoodsCache falls back to the default background, the same
                // as doorId 0.
                GoodsItemBean itemBean = GoodsCache.getInstance().getType4Goods(cylaRaInfo.doorId);
                if (itemBean == null) {
                    binding.doorStatic.setVisibility(GONE);
                    binding.doorDynamic.setVisibility(GONE);
                    binding.defaultRoomBg.setVisibility(VISIBLE);
                } else {
                    binding.defaultRoomBg.setVisibility(GONE);

                    // An empty animation resource means a static door: a .gif resource goes
                    // through the GIF loader, and anything else loads with ic_door_default as
                    // placeholder. A non-empty animation resource uses the dynamic view instead.
                    if (TextUtils.isEmpty(itemBean.goodsResourceAnimation)) {
                        // static door image
                        binding.doorStatic.setVisibility(VISIBLE);
                        binding.doorDynamic.setVisibility(GONE);
                        if (itemBean.goodsResource.endsWith(".gif")) {
                            ImageLoader2.loadGif(binding.doorStatic, AppConfig.getFullUrl(itemBean.goodsResource));
                        } else {
                            ImageLoader2.loadWithPlaceholder(binding.doorStatic, AppConfig.getFullUrl(itemBean.goodsResource), R.mipmap.ic_door_default);
                        }
                    } else {
                        // dynamic door image
                        binding.doorStatic.setVisibility(GONE);
                        binding.doorDynamic.setVisibility(VISIBLE);
                        FileImageLoader.loadGoods(binding.doorDynamic, itemBean);
                    }
                }
            }

            // Visible by default; only an unlisted roomCurrentState hides it (INVISIBLE keeps its
            // layout space), while state 2 shows an empty but visible label.
            binding.roomStateText.setVisibility(VISIBLE);

            switch (cylaRaInfo.roomCurrentState) {
                case 5:
                    binding.roomStateText.setText(AppUtils.getStringRes(R.string.home_my_follow_de));
                    break;
                case 1:
                    binding.roomStateText.setText(AppUtils.getStringRes(R.string.girl_many));
                    break;
                case 2:
                    binding.roomStateText.setText("");
                    break;
                case 3:
                    binding.roomStateText.setText(AppUtils.getStringRes(R.string.my_cp));
                    break;
                case 4:
                    binding.roomStateText.setText(AppUtils.getStringRes(R.string.very_lively));
                    break;
                default:
                    binding.roomStateText.setText("");
                    binding.roomStateText.setVisibility(INVISIBLE);
                    break;
            }

            // Overrides the state text: for example roomType 2, onlineNum 2 and state 1 shows
            // already_full instead of girl_many; with an unlisted state the text is set but the
            // label stays invisible.
            if (cylaRaInfo.roomType == 2 && cylaRaInfo.onlineNum == 2) {
                binding.roomStateText.setText(AppUtils.getStringRes(R.string.already_full));
            }


            if (cylaRaInfo.tagIds == null || cylaRaInfo.tagIds.size() == 0) {
                binding.roomTagText.setVisibility(GONE);
            } else {
                // Only the first tag id is shown, looked up by room type and the id's string form;
                // an unknown tag hides the label.
                Integer firstCode = cylaRaInfo.tagIds.get(0);
                RoomTypeTagItemBean.TagInfoBeansBean tagInfoBeansBean = StaticResourceManager.getInstance().getRoomTagInfo(cylaRaInfo.roomType, String.valueOf(firstCode));
                if (tagInfoBeansBean == null) {
                    binding.roomTagText.setVisibility(GONE);
                } else {
                    binding.roomTagText.setVisibility(VISIBLE);
                    binding.roomTagText.setText(tagInfoBeansBean.getName());

                    GradientBuilder.create().cornerRadius(10.0F).solidColor(R.color.c_room_tag_bg).into(binding.roomTagText);
                    binding.roomTagText.setTextColor(AppUtils.getColorValue(R.color.c_room_tag_text));
                }
            }

            // Requests the full-size picture URL on the same view that received the 200-size
            // thumbnail request above.
            ImageLoader2.load(binding.roomPic, AppConfig.getFullUrl(cylaRaInfo.roomPic));

            binding.onlineNumText.setText(String.valueOf(cylaRaInfo.onlineNum));

            int onlineNum = cylaRaInfo.onlineNum;

            binding.roomNameText.setText(cylaRaInfo.roomName);

            GradientBuilder.create().cornerRadius(16.0F).solidColor(R.color.c_80424242).into(binding.lockLayout);
            // The lock badge shows only for passwordState 1.
            binding.lockLayout.setVisibility(cylaRaInfo.passwordState == 1 ? VISIBLE : GONE);

            // The rename label needs both the strategy switch and displayMode 1 from XML; a
            // throttled click listener is attached on each call, and a click with no callback set
            // does nothing.
            if (StrategyRegistry.getInstance().getStrategy().isResetNameEnabled()) {
                if(displayMode == 1) {
                    binding.resetNameText.setVisibility(VISIBLE);
                    ClickDebounce.throttleClick(binding.resetNameText, new Consumer<View>() {
                        @Override
                        public void accept(View view) throws Exception {
                            if (getResetNameCallback(RoomInfoView.this) != null) {
                                getResetNameCallback(RoomInfoView.this).onResetName();
                            }
                        }
                    });
                } else {
                    binding.resetNameText.setVisibility(GONE);
                }
            } else {
                binding.resetNameText.setVisibility(GONE);
            }

            // The downgrade label needs both the strategy switch and prohibitState 1.
            if(StrategyRegistry.getInstance().getStrategy().isProhibitStateEnabled()) {
                if (cylaRaInfo.prohibitState == 1) {
                    binding.downgradeText.setVisibility(VISIBLE);
                } else {
                    binding.downgradeText.setVisibility(GONE);
                }
            } else {
                binding.downgradeText.setVisibility(GONE);
            }

        } catch (Throwable e) {
        }
    }
}
