/*
 * Binds a tree rooted at a NestedScrollView that holds a RoomInfoView, twelve LinearLayouts and
 * eleven TextViews. inflate loads the layout and passes it to bind, which looks up all twenty-four
 * children by id one after another and builds the binding only if every lookup succeeds. Eleven
 * LinearLayout fields share a name suffix with a TextView field, counting llFelling with
 * tvFeeling, which leaves llSelfRoom without a counterpart. A missing child aborts binding with an
 * exception naming its resource, so no partly filled binding is ever returned.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.brarito.guigui.R;
import com.brarito.guigui.main.view.RoomInfoView;

public final class UserDetailInfoBinding implements ViewBinding {
    @NonNull
    private final NestedScrollView rootView;

    /**
     * Read from id id_room_infor; the field and id names differ, so search by the id when editing
     * the layout.
     */
    @NonNull
    public final RoomInfoView roomInfoView;

    /**
     * Each LinearLayout field from here to llShape is bound from the ll_ id that is its name in
     * snake case, e.g. llLikeBodyShape from ll_like_body_shape.
     */
    @NonNull
    public final LinearLayout llBloodType;

    @NonNull
    public final LinearLayout llCity;

    @NonNull
    public final LinearLayout llConstellation;

    @NonNull
    public final LinearLayout llFelling;

    @NonNull
    public final LinearLayout llFriendTarget;

    @NonNull
    public final LinearLayout llGayState;

    @NonNull
    public final LinearLayout llHobby;

    @NonNull
    public final LinearLayout llLikeBodyShape;

    @NonNull
    public final LinearLayout llLikePersonalityType;

    @NonNull
    public final LinearLayout llPersonalityType;

    /**
     * The only LinearLayout field with no TextView partner of the same suffix.
     */
    @NonNull
    public final LinearLayout llSelfRoom;

    @NonNull
    public final LinearLayout llShape;

    /**
     * Each TextView from here to tvShape likewise comes from the tv_ id spelling its name in snake
     * case, e.g. tvFriendTarget from tv_friend_target.
     */
    @NonNull
    public final TextView tvBloodType;

    @NonNull
    public final TextView tvCity;

    @NonNull
    public final TextView tvConstellation;

    @NonNull
    public final TextView tvFeeling;

    @NonNull
    public final TextView tvFriendTarget;

    @NonNull
    public final TextView tvGayState;

    @NonNull
    public final TextView tvHobby;

    @NonNull
    public final TextView tvLikeBodyShape;

    @NonNull
    public final TextView tvLikePersonalityType;

    @NonNull
    public final TextView tvPersonalityType;

    @NonNull
    public final TextView tvShape;

    /**
     * All twenty-four children arrive by position and most share a type, so swapping two
     * LinearLayout or two TextView arguments here or at the call in bind still compiles but binds
     * the wrong views; keep the parameter order and the call's order in step.
     */
    private UserDetailInfoBinding(@NonNull NestedScrollView rootView,
            @NonNull RoomInfoView roomInfoView, @NonNull LinearLayout llBloodType,
            @NonNull LinearLayout llCity, @NonNull LinearLayout llConstellation,
            @NonNull LinearLayout llFelling, @NonNull LinearLayout llFriendTarget,
            @NonNull LinearLayout llGayState, @NonNull LinearLayout llHobby,
            @NonNull LinearLayout llLikeBodyShape, @NonNull LinearLayout llLikePersonalityType,
            @NonNull LinearLayout llPersonalityType, @NonNull LinearLayout llSelfRoom,
            @NonNull LinearLayout llShape, @NonNull TextView tvBloodType, @NonNull TextView tvCity,
            @NonNull TextView tvConstellation, @NonNull TextView tvFeeling,
            @NonNull TextView tvFriendTarget, @NonNull TextView tvGayState,
            @NonNull TextView tvHobby, @NonNull TextView tvLikeBodyShape,
            @NonNull TextView tvLikePersonalityType, @NonNull TextView tvPersonalityType,
            @NonNull TextView tvShape) {
        this.rootView = rootView;
        this.roomInfoView = roomInfoView;
        this.llBloodType = llBloodType;
        this.llCity = llCity;
        this.llConstellation = llConstellation;
        this.llFelling = llFelling;
        this.llFriendTarget = llFriendTarget;
        this.llGayState = llGayState;
        this.llHobby = llHobby;
        this.llLikeBodyShape = llLikeBodyShape;
        this.llLikePersonalityType = llLikePersonalityType;
        this.llPersonalityType = llPersonalityType;
        this.llSelfRoom = llSelfRoom;
        this.llShape = llShape;
        this.tvBloodType = tvBloodType;
        this.tvCity = tvCity;
        this.tvConstellation = tvConstellation;
        this.tvFeeling = tvFeeling;
        this.tvFriendTarget = tvFriendTarget;
        this.tvGayState = tvGayState;
        this.tvHobby = tvHobby;
        this.tvLikeBodyShape = tvLikeBodyShape;
        this.tvLikePersonalityType = tvLikePersonalityType;
        this.tvPersonalityType = tvPersonalityType;
        this.tvShape = tvShape;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        // Returns the NestedScrollView root under which every bound child was found.
        return rootView;
    }

    @NonNull
    public static UserDetailInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut for a null parent and no attaching: the root comes back detached and without
        // container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UserDetailInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches; the parent, if any, only sets the root's layout params, and
        // attachToParent true needs that parent non-null for the addView below.
        View root = inflater.inflate(R.layout.fragment_user_detail_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UserDetailInfoBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so a missing view is reported by its resource name.
        int id;
        // Lookups go room info first, then the twelve LinearLayouts, then the eleven TextViews,
        // each in field order. The first null ends the block, so with tv_city and ll_shape both
        // missing the message names ll_shape, because every LinearLayout is checked before any
        // TextView.
        missingId: {
            id = R.id.id_room_infor;
            RoomInfoView roomInfoView = rootView.findViewById(id);
            if (roomInfoView == null) {
                break missingId;
            }

            id = R.id.ll_blood_type;
            LinearLayout llBloodType = rootView.findViewById(id);
            if (llBloodType == null) {
                break missingId;
            }

            id = R.id.ll_city;
            LinearLayout llCity = rootView.findViewById(id);
            if (llCity == null) {
                break missingId;
            }

            id = R.id.ll_constellation;
            LinearLayout llConstellation = rootView.findViewById(id);
            if (llConstellation == null) {
                break missingId;
            }

            // The container id is ll_felling while its text partner, looked up later, is
            // tv_feeling; both spellings must exist in the layout as written here.
            id = R.id.ll_felling;
            LinearLayout llFelling = rootView.findViewById(id);
            if (llFelling == null) {
                break missingId;
            }

            id = R.id.ll_friend_target;
            LinearLayout llFriendTarget = rootView.findViewById(id);
            if (llFriendTarget == null) {
                break missingId;
            }

            id = R.id.ll_gay_state;
            LinearLayout llGayState = rootView.findViewById(id);
            if (llGayState == null) {
                break missingId;
            }

            id = R.id.ll_hobby;
            LinearLayout llHobby = rootView.findViewById(id);
            if (llHobby == null) {
                break missingId;
            }

            id = R.id.ll_like_body_shape;
            LinearLayout llLikeBodyShape = rootView.findViewById(id);
            if (llLikeBodyShape == null) {
                break missingId;
            }

            id = R.id.ll_like_personality_type;
            LinearLayout llLikePersonalityType = rootView.findViewById(id);
            if (llLikePersonalityType == null) {
                break missingId;
            }

            id = R.id.ll_personality_type;
            LinearLayout llPersonalityType = rootView.findViewById(id);
            if (llPersonalityType == null) {
                break missingId;
            }

            // ll_self_room must be present even though no TextView is bound alongside it.
            id = R.id.ll_self_room;
            LinearLayout llSelfRoom = rootView.findViewById(id);
            if (llSelfRoom == null) {
                break missingId;
            }

            id = R.id.ll_shape;
            LinearLayout llShape = rootView.findViewById(id);
            if (llShape == null) {
                break missingId;
            }

            // TextView lookups begin here, after all containers were found; a missing one still
            // discards every view resolved so far.
            id = R.id.tv_blood_type;
            TextView tvBloodType = rootView.findViewById(id);
            if (tvBloodType == null) {
                break missingId;
            }

            id = R.id.tv_city;
            TextView tvCity = rootView.findViewById(id);
            if (tvCity == null) {
                break missingId;
            }

            id = R.id.tv_constellation;
            TextView tvConstellation = rootView.findViewById(id);
            if (tvConstellation == null) {
                break missingId;
            }

            id = R.id.tv_feeling;
            TextView tvFeeling = rootView.findViewById(id);
            if (tvFeeling == null) {
                break missingId;
            }

            id = R.id.tv_friend_target;
            TextView tvFriendTarget = rootView.findViewById(id);
            if (tvFriendTarget == null) {
                break missingId;
            }

            id = R.id.tv_gay_state;
            TextView tvGayState = rootView.findViewById(id);
            if (tvGayState == null) {
                break missingId;
            }

            id = R.id.tv_hobby;
            TextView tvHobby = rootView.findViewById(id);
            if (tvHobby == null) {
                break missingId;
            }

            id = R.id.tv_like_body_shape;
            TextView tvLikeBodyShape = rootView.findViewById(id);
            if (tvLikeBodyShape == null) {
                break missingId;
            }

            id = R.id.tv_like_personality_type;
            TextView tvLikePersonalityType = rootView.findViewById(id);
            if (tvLikePersonalityType == null) {
                break missingId;
            }

            id = R.id.tv_personality_type;
            TextView tvPersonalityType = rootView.findViewById(id);
            if (tvPersonalityType == null) {
                break missingId;
            }

            // tv_shape is checked last, so reaching the constructor means all twenty-four ids
            // resolved.
            id = R.id.tv_shape;
            TextView tvShape = rootView.findViewById(id);
            if (tvShape == null) {
                break missingId;
            }

            // Every child was found, but the cast still requires the root itself to be a
            // NestedScrollView; another root type throws ClassCastException.
            return new UserDetailInfoBinding((NestedScrollView) rootView, roomInfoView,
                    llBloodType, llCity, llConstellation, llFelling, llFriendTarget, llGayState,
                    llHobby, llLikeBodyShape, llLikePersonalityType, llPersonalityType,
                    llSelfRoom, llShape, tvBloodType, tvCity, tvConstellation, tvFeeling,
                    tvFriendTarget, tvGayState, tvHobby, tvLikeBodyShape, tvLikePersonalityType,
                    tvPersonalityType, tvShape);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown as a NullPointerException whose message is the prefix followed by the
        // package-qualified resource name, for example one ending in id/tv_shape when the last
        // check fails.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
