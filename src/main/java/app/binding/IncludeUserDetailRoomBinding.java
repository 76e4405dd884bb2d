/*
 * Gives typed access to the views of the include_user_detail_room layout, so callers work with
 * fields instead of id lookups. A caller either inflates the layout through one of the two inflate
 * methods or passes an already inflated root to bind. Both paths end in bind, which looks up 24
 * child views by id and hands them, with the root, to the private constructor. The constructor
 * stores each view in its own field and again in exactly one of 24 alias fields: the user-prefixed
 * aliases take the self views and the current-prefixed aliases take the others. All fields are
 * final, so a binding keeps pointing at the view tree it was built from.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarito.guigui.R;
import com.brarito.guigui.common.views.NiceImageView;
import com.brarito.guigui.common.views.font.FontTextView;
import com.opensource.svgaplayer.SVGAImageView;

import androidx.viewbinding.ViewBinding;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * {@link ViewBinding} for {@code include_user_detail_room.xml}
 */
public final class IncludeUserDetailRoomBinding implements ViewBinding {
    /**
     * This is the view bind received, and getRoot returns it. It is not looked up by id, so the
     * only check on it is the cast to LinearLayout in bind.
     */
    @NonNull
    private final LinearLayout rootLayout;

    /**
     * {@link ViewBinding} field for {@code include_user_detail_room.xml}.
     */
    @NonNull
    public final SVGAImageView doorDynamic;

    /**
     * {@link ViewBinding} field for {@code include_user_detail_room.xml}.
     */
    @NonNull
    public final SVGAImageView doorSelfDynamic;

    /**
     * {@link ViewBinding} field for {@code include_user_detail_room.xml}.
     */
    @NonNull
    public final ImageView doorSelfStatic;

    /**
     * {@link ViewBinding} field for {@code include_user_detail_room.xml}.
     */
    @NonNull
    public final ImageView doorStatic;

    /**
     * {@link ViewBinding} field for {@code include_user_detail_room.xml}.
     */
    @NonNull
    public final ImageView defaultRoomBg;

    /**
     * {@link ViewBinding} field for {@code include_user_detail_room.xml}.
     */
    @NonNull
    public final ImageView roomLock;

    /**
     * {@link ViewBinding} field for {@code include_user_detail_room.xml}.
     */
    @NonNull
    public final NiceImageView roomPic;

    /**
     * {@link ViewBinding} field for {@code include_user_detail_room.xml}.
     */
    @NonNull
    public final TextView roomType;

    /**
     * {@link ViewBinding} field for {@code include_user_detail_room.xml}.
     */
    @NonNull
    public final ImageView selfDefaultRoomBg;

    /**
     * {@link ViewBinding} field for {@code include_user_detail_room.xml}.
     */
    @NonNull
    public final ImageView selfRoomLock;

    /**
     * {@link ViewBinding} field for {@code include_user_detail_room.xml}.
     */
    @NonNull
    public final NiceImageView selfRoomPic;

    /**
     * {@link ViewBinding} field for {@code include_user_detail_room.xml}.
     */
    @NonNull
    public final LinearLayout onlineNumLayout;

    /**
     * {@link ViewBinding} field for {@code include_user_detail_room.xml}.
     */
    @NonNull
    public final LinearLayout selfOnlineNumLayout;

    /**
     * {@link ViewBinding} field for {@code include_user_detail_room.xml}.
     */
    @NonNull
    public final LinearLayout selfRoomLayout;

    /**
     * {@link ViewBinding} field for {@code include_user_detail_room.xml}.
     */
    @NonNull
    public final LinearLayout lantaRenInfoLayout;

    /**
     * {@link ViewBinding} field for {@code include_user_detail_room.xml}.
     */
    @NonNull
    public final TextView onlineNum;

    /**
     * {@link ViewBinding} field for {@code include_user_detail_room.xml}.
     */
    @NonNull
    public final FontTextView roomName;

    /**
     * {@link ViewBinding} field for {@code include_user_detail_room.xml}.
     */
    @NonNull
    public final TextView roomSex;

    /**
     * {@link ViewBinding} field for {@code include_user_detail_room.xml}.
     */
    @NonNull
    public final ImageView roomState;

    /**
     * {@link ViewBinding} field for {@code include_user_detail_room.xml}.
     */
    @NonNull
    public final TextView selfOnlineNum;

    /**
     * {@link ViewBinding} field for {@code include_user_detail_room.xml}.
     */
    @NonNull
    public final FontTextView selfRoomName;

    /**
     * {@link ViewBinding} field for {@code include_user_detail_room.xml}.
     */
    @NonNull
    public final TextView selfRoomSex;

    /**
     * {@link ViewBinding} field for {@code include_user_detail_room.xml}.
     */
    @NonNull
    public final ImageView selfRoomState;

    /**
     * {@link ViewBinding} field for {@code include_user_detail_room.xml}.
     */
    @NonNull
    public final TextView selfRoomType;

    /** The names the screens use for these views; each is the same view as the field it is set from. */
    public final LinearLayout userRoomLayout;
    /**
     * userRoomPic is selfRoomPic. Every user-prefixed alias from userRoomLayout to
     * userRoomLockIcon points at a view found under a self id; for example, userRoomDoorEmpty is
     * selfDefaultRoomBg, found under iv_self_default_room_bg.
     */
    public final NiceImageView userRoomPic;
    public final FontTextView userRoomName;
    public final TextView userRoomOwnerSex;
    public final TextView userRoomTag;
    public final ImageView userRoomDoorPic;
    /**
     * The user set holds both door views at once: userRoomDoorPic is the ImageView from
     * door_self_static and userRoomDoorSvga is the SVGAImageView from door_self_dynamic. Nothing
     * in this class chooses between them.
     */
    public final SVGAImageView userRoomDoorSvga;
    public final ImageView userRoomDoorEmpty;
    public final TextView userRoomOnlineNum;
    public final LinearLayout userRoomOnlineLayout;
    public final ImageView userRoomHotIcon;
    public final ImageView userRoomLockIcon;
    /**
     * From here on, the current-prefixed aliases point at the views found under the ids without
     * self. The first is currentRoomLayout, which is lantaRenInfoLayout from ll_voice_room_info.
     */
    public final LinearLayout currentRoomLayout;
    public final NiceImageView currentRoomPic;
    public final FontTextView currentRoomName;
    public final TextView currentRoomOwnerSex;
    public final TextView currentRoomTag;
    /**
     * The current door pair mirrors the user pair: currentRoomDoorPic comes from door_static and
     * currentRoomDoorSvga from door_dynamic.
     */
    public final ImageView currentRoomDoorPic;
    public final SVGAImageView currentRoomDoorSvga;
    public final ImageView currentRoomDoorEmpty;
    public final TextView currentRoomOnlineNum;
    public final LinearLayout currentRoomOnlineLayout;
    public final ImageView currentRoomHotIcon;
    public final ImageView currentRoomLockIcon;

    /**
     * Only bind calls this constructor, and only after every lookup has found a view, so no
     * parameter arrives null. Several parameters share a type, so a swapped argument in bind's
     * final call would still compile but would store the wrong view. The argument order there must
     * match this parameter list.
     */
    private IncludeUserDetailRoomBinding(@NonNull LinearLayout rootLayout,
            @NonNull SVGAImageView doorDynamic, @NonNull SVGAImageView doorSelfDynamic,
            @NonNull ImageView doorSelfStatic, @NonNull ImageView doorStatic,
            @NonNull ImageView defaultRoomBg, @NonNull ImageView roomLock,
            @NonNull NiceImageView roomPic, @NonNull TextView roomType,
            @NonNull ImageView selfDefaultRoomBg, @NonNull ImageView selfRoomLock,
            @NonNull NiceImageView selfRoomPic, @NonNull LinearLayout onlineNumLayout,
            @NonNull LinearLayout selfOnlineNumLayout, @NonNull LinearLayout selfRoomLayout,
            @NonNull LinearLayout lantaRenInfoLayout, @NonNull TextView onlineNum,
            @NonNull FontTextView roomName, @NonNull TextView roomSex, @NonNull ImageView roomState,
            @NonNull TextView selfOnlineNum, @NonNull FontTextView selfRoomName,
            @NonNull TextView selfRoomSex, @NonNull ImageView selfRoomState,
            @NonNull TextView selfRoomType) {
        this.rootLayout = rootLayout;
        this.doorDynamic = doorDynamic;
        this.doorSelfDynamic = doorSelfDynamic;
        this.doorSelfStatic = doorSelfStatic;
        this.doorStatic = doorStatic;
        this.defaultRoomBg = defaultRoomBg;
        this.roomLock = roomLock;
        this.roomPic = roomPic;
        this.roomType = roomType;
        this.selfDefaultRoomBg = selfDefaultRoomBg;
        this.selfRoomLock = selfRoomLock;
        this.selfRoomPic = selfRoomPic;
        this.onlineNumLayout = onlineNumLayout;
        this.selfOnlineNumLayout = selfOnlineNumLayout;
        this.selfRoomLayout = selfRoomLayout;
        this.lantaRenInfoLayout = lantaRenInfoLayout;
        this.onlineNum = onlineNum;
        this.roomName = roomName;
        this.roomSex = roomSex;
        this.roomState = roomState;
        this.selfOnlineNum = selfOnlineNum;
        this.selfRoomName = selfRoomName;
        this.selfRoomSex = selfRoomSex;
        this.selfRoomState = selfRoomState;
        this.selfRoomType = selfRoomType;
        // The alias assignments read the parameters, not the fields, so their order among
        // themselves does not matter. Each alias is the same object as its primary field, so
        // changing the text or visibility through one changes what the other shows.
        this.userRoomLayout = selfRoomLayout;
        this.userRoomPic = selfRoomPic;
        this.userRoomName = selfRoomName;
        this.userRoomOwnerSex = selfRoomSex;
        this.userRoomTag = selfRoomType;
        this.userRoomDoorPic = doorSelfStatic;
        this.userRoomDoorSvga = doorSelfDynamic;
        this.userRoomDoorEmpty = selfDefaultRoomBg;
        this.userRoomOnlineNum = selfOnlineNum;
        this.userRoomOnlineLayout = selfOnlineNumLayout;
        this.userRoomHotIcon = selfRoomState;
        this.userRoomLockIcon = selfRoomLock;
        // The current set matches the user set field for field. For example, currentRoomOnlineNum
        // is onlineNum from tv_online_num, where userRoomOnlineNum is selfOnlineNum from
        // tv_self_online_num.
        this.currentRoomLayout = lantaRenInfoLayout;
        this.currentRoomPic = roomPic;
        this.currentRoomName = roomName;
        this.currentRoomOwnerSex = roomSex;
        this.currentRoomTag = roomType;
        this.currentRoomDoorPic = doorStatic;
        this.currentRoomDoorSvga = doorDynamic;
        this.currentRoomDoorEmpty = defaultRoomBg;
        this.currentRoomOnlineNum = onlineNum;
        this.currentRoomOnlineLayout = onlineNumLayout;
        this.currentRoomHotIcon = roomState;
        this.currentRoomLockIcon = roomLock;
    }

    /**
     * Returns the same root on every call, namely the view that bind received; nothing is inflated
     * here.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    /**
     * Inflates with no parent, so the root's layout_ attributes produce no LayoutParams. The
     * caller must add getRoot to a container itself.
     */
    @NonNull
    public static IncludeUserDetailRoomBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToRoot is false. The inflater gets parent so it can build
     * the root's LayoutParams, but attach is forced off. The root is then added with addView only
     * when asked, and bind runs on that same root.
     */
    @NonNull
    public static IncludeUserDetailRoomBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToRoot) {
        View root = inflater.inflate(R.layout.include_user_detail_room, parent, false);
        if (attachToRoot) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be the LinearLayout root of this layout. findViewById searches rootView and
     * all its descendants for each id.
     */
    @NonNull
    public static IncludeUserDetailRoomBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            // The lookups run in this fixed order, so the exception names the earliest absent id.
            // For example, if both door_dynamic and tv_room_name are missing, id still holds
            // door_dynamic at the break.
            id = R.id.door_dynamic;
            SVGAImageView doorDynamic = rootView.findViewById(id);
            if (doorDynamic == null) {
                break missingId;
            }

            id = R.id.door_self_dynamic;
            SVGAImageView doorSelfDynamic = rootView.findViewById(id);
            if (doorSelfDynamic == null) {
                break missingId;
            }

            id = R.id.door_self_static;
            ImageView doorSelfStatic = rootView.findViewById(id);
            if (doorSelfStatic == null) {
                break missingId;
            }

            id = R.id.door_static;
            ImageView doorStatic = rootView.findViewById(id);
            if (doorStatic == null) {
                break missingId;
            }

            id = R.id.iv_default_room_bg;
            ImageView defaultRoomBg = rootView.findViewById(id);
            if (defaultRoomBg == null) {
                break missingId;
            }

            id = R.id.iv_room_lock;
            ImageView roomLock = rootView.findViewById(id);
            if (roomLock == null) {
                break missingId;
            }

            id = R.id.iv_room_pic;
            NiceImageView roomPic = rootView.findViewById(id);
            if (roomPic == null) {
                break missingId;
            }

            id = R.id.iv_room_type;
            TextView roomType = rootView.findViewById(id);
            if (roomType == null) {
                break missingId;
            }

            id = R.id.iv_self_default_room_bg;
            ImageView selfDefaultRoomBg = rootView.findViewById(id);
            if (selfDefaultRoomBg == null) {
                break missingId;
            }

            id = R.id.iv_self_room_lock;
            ImageView selfRoomLock = rootView.findViewById(id);
            if (selfRoomLock == null) {
                break missingId;
            }

            id = R.id.iv_self_room_pic;
            NiceImageView selfRoomPic = rootView.findViewById(id);
            if (selfRoomPic == null) {
                break missingId;
            }

            id = R.id.ll_online_num;
            LinearLayout onlineNumLayout = rootView.findViewById(id);
            if (onlineNumLayout == null) {
                break missingId;
            }

            id = R.id.ll_self_online_num;
            LinearLayout selfOnlineNumLayout = rootView.findViewById(id);
            if (selfOnlineNumLayout == null) {
                break missingId;
            }

            id = R.id.ll_self_room;
            LinearLayout selfRoomLayout = rootView.findViewById(id);
            if (selfRoomLayout == null) {
                break missingId;
            }

            // The variable here is lantaRenInfoLayout but the id is ll_voice_room_info; searching
            // the layout for the field name finds nothing.
            id = R.id.ll_voice_room_info;
            LinearLayout lantaRenInfoLayout = rootView.findViewById(id);
            if (lantaRenInfoLayout == null) {
                break missingId;
            }

            id = R.id.tv_online_num;
            TextView onlineNum = rootView.findViewById(id);
            if (onlineNum == null) {
                break missingId;
            }

            id = R.id.tv_room_name;
            FontTextView roomName = rootView.findViewById(id);
            if (roomName == null) {
                break missingId;
            }

            id = R.id.tv_room_sex;
            TextView roomSex = rootView.findViewById(id);
            if (roomSex == null) {
                break missingId;
            }

            // The declared variable type, not the tv_ prefix of the id, decides the cast
            // findViewById performs. A view under this id that is not an ImageView throws
            // ClassCastException here instead of being reported as missing.
            id = R.id.tv_room_state;
            ImageView roomState = rootView.findViewById(id);
            if (roomState == null) {
                break missingId;
            }

            id = R.id.tv_self_online_num;
            TextView selfOnlineNum = rootView.findViewById(id);
            if (selfOnlineNum == null) {
                break missingId;
            }

            id = R.id.tv_self_room_name;
            FontTextView selfRoomName = rootView.findViewById(id);
            if (selfRoomName == null) {
                break missingId;
            }

            id = R.id.tv_self_room_sex;
            TextView selfRoomSex = rootView.findViewById(id);
            if (selfRoomSex == null) {
                break missingId;
            }

            id = R.id.tv_self_room_state;
            ImageView selfRoomState = rootView.findViewById(id);
            if (selfRoomState == null) {
                break missingId;
            }

            id = R.id.tv_self_room_type;
            TextView selfRoomType = rootView.findViewById(id);
            if (selfRoomType == null) {
                break missingId;
            }

            // This line is reached only when all 24 lookups found a view. The cast throws
            // ClassCastException if rootView is not a LinearLayout.
            return new IncludeUserDetailRoomBinding((LinearLayout) rootView, doorDynamic,
                    doorSelfDynamic, doorSelfStatic, doorStatic, defaultRoomBg, roomLock, roomPic,
                    roomType, selfDefaultRoomBg, selfRoomLock, selfRoomPic, onlineNumLayout,
                    selfOnlineNumLayout, selfRoomLayout, lantaRenInfoLayout, onlineNum, roomName,
                    roomSex, roomState, selfOnlineNum, selfRoomName, selfRoomSex, selfRoomState,
                    selfRoomType);
        }
        // This runs only after a break, when id holds the lookup that failed. getResourceName
        // gives the full package:type/entry name, so the message ends in id/door_static if that
        // view was the first one missing.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here means bind never returns a binding with an absent view, and it never
        // builds a partly filled one.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
