/*
 * Binds the views of the item_user_detail_user_info layout, a LinearLayout root holding frames,
 * text views, custom views and animation views, into typed fields. inflate builds the layout and
 * passes its root to bind, and bind can also be called on a root inflated elsewhere. bind resolves
 * each id in a fixed order, stops at the first one not found and throws with its resource name, so
 * a returned binding never holds a null view. One child is an included section whose views are
 * bound by IncludeUserDetailRoomBinding and kept here as a nested binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brarito.guigui.R;
import com.brarito.guigui.common.views.SexImageView;
import com.brarito.guigui.common.views.font.FontTextView;
import com.brarito.guigui.userCenter.view.UserInfoExtraView;
import com.brarito.guigui.userCenter.view.UserNameView;
import com.brarito.guigui.userCenter.view.UserPicView;
import com.brarito.guigui.lantaren.view.TextViewDrawable;
import com.opensource.svgaplayer.SVGAImageView;

import org.libpag.PAGView;

/**
 * Instances come only from bind through the private constructor, and every field is final, so the
 * views held never change after binding.
 */
public final class ItemUserDetailUserInfoBinding implements ViewBinding {
    /**
     * Returned by getRoot as the ViewBinding interface requires; bind fills it by casting
     * rootView, so the root must be a LinearLayout.
     */
    @NonNull private final LinearLayout rootLayout;
    @NonNull public final FrameLayout charmFrame;
    @NonNull public final FrameLayout pagCharmFrame;
    @NonNull public final FrameLayout pagWealthFrame;
    @NonNull public final FrameLayout praiseFrame;
    @NonNull public final FrameLayout rankFrame;
    @NonNull public final FrameLayout headerFrame;
    @NonNull public final FrameLayout wealthFrame;
    /**
     * A nested binding rather than a view: the included section's children are reached through
     * this object's own fields.
     */
    @NonNull public final IncludeUserDetailRoomBinding userDetailRoom;
    @NonNull public final UserPicView picView;
    @NonNull public final ImageView praiseIcon;
    @NonNull public final SexImageView sexIcon;
    @NonNull public final ImageView picBackground;
    @NonNull public final LinearLayout accompanyInfo;
    @NonNull public final LinearLayout friendInfo;
    @NonNull public final LinearLayout titleBackground;
    /**
     * PAGView is the view class of the libpag animation library; charmPag and wealthPag are only
     * looked up here, and nothing in this class loads or plays them.
     */
    @NonNull public final PAGView charmPag;
    @NonNull public final PAGView wealthPag;
    /**
     * SVGAImageView comes from the SVGA player library; like the PAG views it is only found and
     * stored, not configured.
     */
    @NonNull public final SVGAImageView praiseSvga;
    @NonNull public final TextView accompanyTime;
    @NonNull public final FontTextView charmLevel;
    @NonNull public final FontTextView charmScore;
    @NonNull public final TextView cpNum;
    @NonNull public final TextView knowledgeTime;
    /**
     * Assigning the result of the generic findViewById casts it to the declared type, so a layout
     * view of another class fails with ClassCastException instead of the missing-view message; the
     * same holds for UserNameView, UserPicView and the other custom types.
     */
    @NonNull public final TextViewDrawable lastLoginTime;
    @NonNull public final UserNameView nickName;
    @NonNull public final TextView praiseNum;
    @NonNull public final TextView userDesc;
    @NonNull public final UserInfoExtraView userInfoExtra;
    @NonNull public final TextView userSurfing;
    @NonNull public final FontTextView wealthLevel;
    @NonNull public final FontTextView wealthScore;

    /**
     * Receives views that bind has already checked for null, in field order, and stores them
     * unchanged.
     */
    private ItemUserDetailUserInfoBinding(@NonNull LinearLayout rootLayout,
            @NonNull FrameLayout charmFrame, @NonNull FrameLayout pagCharmFrame,
            @NonNull FrameLayout pagWealthFrame, @NonNull FrameLayout praiseFrame,
            @NonNull FrameLayout rankFrame, @NonNull FrameLayout headerFrame,
            @NonNull FrameLayout wealthFrame, @NonNull IncludeUserDetailRoomBinding userDetailRoom,
            @NonNull UserPicView picView, @NonNull ImageView praiseIcon,
            @NonNull SexImageView sexIcon, @NonNull ImageView picBackground,
            @NonNull LinearLayout accompanyInfo, @NonNull LinearLayout friendInfo,
            @NonNull LinearLayout titleBackground, @NonNull PAGView charmPag,
            @NonNull PAGView wealthPag, @NonNull SVGAImageView praiseSvga,
            @NonNull TextView accompanyTime, @NonNull FontTextView charmLevel,
            @NonNull FontTextView charmScore, @NonNull TextView cpNum,
            @NonNull TextView knowledgeTime, @NonNull TextViewDrawable lastLoginTime,
            @NonNull UserNameView nickName, @NonNull TextView praiseNum,
            @NonNull TextView userDesc, @NonNull UserInfoExtraView userInfoExtra,
            @NonNull TextView userSurfing, @NonNull FontTextView wealthLevel,
            @NonNull FontTextView wealthScore) {
        this.rootLayout = rootLayout;
        this.charmFrame = charmFrame;
        this.pagCharmFrame = pagCharmFrame;
        this.pagWealthFrame = pagWealthFrame;
        this.praiseFrame = praiseFrame;
        this.rankFrame = rankFrame;
        this.headerFrame = headerFrame;
        this.wealthFrame = wealthFrame;
        this.userDetailRoom = userDetailRoom;
        this.picView = picView;
        this.praiseIcon = praiseIcon;
        this.sexIcon = sexIcon;
        this.picBackground = picBackground;
        this.accompanyInfo = accompanyInfo;
        this.friendInfo = friendInfo;
        this.titleBackground = titleBackground;
        this.charmPag = charmPag;
        this.wealthPag = wealthPag;
        this.praiseSvga = praiseSvga;
        this.accompanyTime = accompanyTime;
        this.charmLevel = charmLevel;
        this.charmScore = charmScore;
        this.cpNum = cpNum;
        this.knowledgeTime = knowledgeTime;
        this.lastLoginTime = lastLoginTime;
        this.nickName = nickName;
        this.praiseNum = praiseNum;
        this.userDesc = userDesc;
        this.userInfoExtra = userInfoExtra;
        this.userSurfing = userSurfing;
        this.wealthLevel = wealthLevel;
        this.wealthScore = wealthScore;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ItemUserDetailUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment, so the root carries no layout params from any
        // parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemUserDetailUserInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that inflate returns the layout's own root, which bind needs;
        // with true it would return the parent. Passing the parent still lets inflation create
        // layout params that fit it.
        View root = inflater.inflate(R.layout.item_user_detail_user_info, parent, false);
        // Attaching happens after inflation and before binding, and calls addView on parent, so
        // attachToParent true needs a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemUserDetailUserInfoBinding bind(@NonNull View rootView) {
        // Each lookup records its id first, so a missing view can be reported by name.
        int id;
        // Breaking out of this labeled block skips the return and reaches the throw, while id
        // keeps the value of the lookup that failed.
        missingId: {
            // Every field other than the root comes from a lookup; findViewById searches rootView
            // itself and all of its descendants, so nested children are found as well.
            id = R.id.fl_charm;
            FrameLayout charmFrame = rootView.findViewById(id);
            if (charmFrame == null) {
                break missingId;
            }

            id = R.id.fl_pag_charm;
            FrameLayout pagCharmFrame = rootView.findViewById(id);
            if (pagCharmFrame == null) {
                break missingId;
            }

            id = R.id.fl_pag_wealth;
            FrameLayout pagWealthFrame = rootView.findViewById(id);
            if (pagWealthFrame == null) {
                break missingId;
            }

            id = R.id.fl_praise;
            FrameLayout praiseFrame = rootView.findViewById(id);
            if (praiseFrame == null) {
                break missingId;
            }

            id = R.id.fl_rank;
            FrameLayout rankFrame = rootView.findViewById(id);
            if (rankFrame == null) {
                break missingId;
            }

            id = R.id.fl_user_header_container;
            FrameLayout headerFrame = rootView.findViewById(id);
            if (headerFrame == null) {
                break missingId;
            }

            id = R.id.fl_wealth;
            FrameLayout wealthFrame = rootView.findViewById(id);
            if (wealthFrame == null) {
                break missingId;
            }

            // Only the root of the included section is checked here; if it is absent, the error
            // names include_user_detail_room.
            id = R.id.include_user_detail_room;
            View includeUserDetailRoom = rootView.findViewById(id);
            if (includeUserDetailRoom == null) {
                break missingId;
            }
            // Binding of the included subtree is handed to IncludeUserDetailRoomBinding.bind, and
            // it runs before iv_pic is looked up, so the lookups after this point happen only once
            // that call has returned.
            IncludeUserDetailRoomBinding userDetailRoom = IncludeUserDetailRoomBinding.bind(includeUserDetailRoom);

            // The remaining lookups keep the same fixed order, and the first absent id decides the
            // error: if both iv_sex and tv_nick_name are missing, only iv_sex is reported.
            id = R.id.iv_pic;
            UserPicView picView = rootView.findViewById(id);
            if (picView == null) {
                break missingId;
            }

            id = R.id.iv_praise;
            ImageView praiseIcon = rootView.findViewById(id);
            if (praiseIcon == null) {
                break missingId;
            }

            id = R.id.iv_sex;
            SexImageView sexIcon = rootView.findViewById(id);
            if (sexIcon == null) {
                break missingId;
            }

            id = R.id.iv_user_pic_bg;
            ImageView picBackground = rootView.findViewById(id);
            if (picBackground == null) {
                break missingId;
            }

            id = R.id.ll_accompany_info;
            LinearLayout accompanyInfo = rootView.findViewById(id);
            if (accompanyInfo == null) {
                break missingId;
            }

            id = R.id.ll_friend_info;
            LinearLayout friendInfo = rootView.findViewById(id);
            if (friendInfo == null) {
                break missingId;
            }

            id = R.id.ll_user_title_bg;
            LinearLayout titleBackground = rootView.findViewById(id);
            if (titleBackground == null) {
                break missingId;
            }

            id = R.id.pag_charm;
            PAGView charmPag = rootView.findViewById(id);
            if (charmPag == null) {
                break missingId;
            }

            id = R.id.pag_wealth;
            PAGView wealthPag = rootView.findViewById(id);
            if (wealthPag == null) {
                break missingId;
            }

            id = R.id.svga_praise;
            SVGAImageView praiseSvga = rootView.findViewById(id);
            if (praiseSvga == null) {
                break missingId;
            }

            id = R.id.tv_accompany_time;
            TextView accompanyTime = rootView.findViewById(id);
            if (accompanyTime == null) {
                break missingId;
            }

            id = R.id.tv_charm_level;
            FontTextView charmLevel = rootView.findViewById(id);
            if (charmLevel == null) {
                break missingId;
            }

            id = R.id.tv_charm_score;
            FontTextView charmScore = rootView.findViewById(id);
            if (charmScore == null) {
                break missingId;
            }

            id = R.id.tv_cp_num;
            TextView cpNum = rootView.findViewById(id);
            if (cpNum == null) {
                break missingId;
            }

            id = R.id.tv_knowledge_time;
            TextView knowledgeTime = rootView.findViewById(id);
            if (knowledgeTime == null) {
                break missingId;
            }

            id = R.id.tv_last_login_time;
            TextViewDrawable lastLoginTime = rootView.findViewById(id);
            if (lastLoginTime == null) {
                break missingId;
            }

            id = R.id.tv_nick_name;
            UserNameView nickName = rootView.findViewById(id);
            if (nickName == null) {
                break missingId;
            }

            id = R.id.tv_praise_num;
            TextView praiseNum = rootView.findViewById(id);
            if (praiseNum == null) {
                break missingId;
            }

            id = R.id.tv_user_desc;
            TextView userDesc = rootView.findViewById(id);
            if (userDesc == null) {
                break missingId;
            }

            id = R.id.tv_user_info_extra;
            UserInfoExtraView userInfoExtra = rootView.findViewById(id);
            if (userInfoExtra == null) {
                break missingId;
            }

            id = R.id.tv_user_surfing;
            TextView userSurfing = rootView.findViewById(id);
            if (userSurfing == null) {
                break missingId;
            }

            id = R.id.tv_wealth_level;
            FontTextView wealthLevel = rootView.findViewById(id);
            if (wealthLevel == null) {
                break missingId;
            }

            id = R.id.tv_wealth_score;
            FontTextView wealthScore = rootView.findViewById(id);
            if (wealthScore == null) {
                break missingId;
            }

            // Reached only after all lookups succeed; rootView is cast to LinearLayout here, last,
            // so a root of another type is detected only after every child was located.
            return new ItemUserDetailUserInfoBinding((LinearLayout) rootView, charmFrame,
                    pagCharmFrame, pagWealthFrame, praiseFrame, rankFrame, headerFrame, wealthFrame,
                    userDetailRoom, picView, praiseIcon, sexIcon, picBackground, accompanyInfo,
                    friendInfo, titleBackground, charmPag, wealthPag, praiseSvga, accompanyTime,
                    charmLevel, charmScore, cpNum, knowledgeTime, lastLoginTime, nickName,
                    praiseNum, userDesc, userInfoExtra, userSurfing, wealthLevel, wealthScore);
        }
        // getResourceName converts the stored integer id into its full resource name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown as NullPointerException, so callers see a missing layout view as the same
        // exception type as a null dereference.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
