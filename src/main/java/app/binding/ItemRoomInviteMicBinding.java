/*
 * Gives typed access to one item_room_invite_mic row: its LinearLayout root plus seven child
 * views, among them a UserPicView, a SexImageView and a FontTextView. A row is either created
 * through inflate, which may add the root to a parent, or bound from an existing root with bind.
 * Either way, bind finds each child by id in a fixed order and throws a NullPointerException
 * naming the first absent id. A returned binding therefore holds all seven views.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarito.guigui.R;
import com.brarito.guigui.common.views.SexImageView;
import com.brarito.guigui.common.views.font.FontTextView;
import com.brarito.guigui.userCenter.view.UserPicView;

import androidx.viewbinding.ViewBinding;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * {@link ViewBinding} for {@code item_room_invite_mic.xml}
 */
public final class ItemRoomInviteMicBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootLayout;

    /**
     * {@link ViewBinding} field for {@code item_room_invite_mic.xml}.
     */
    @NonNull
    public final UserPicView headPic;

    /**
     * {@link ViewBinding} field for {@code item_room_invite_mic.xml}.
     */
    @NonNull
    public final TextView invite;

    /**
     * {@link ViewBinding} field for {@code item_room_invite_mic.xml}.
     */
    @NonNull
    public final TextView location;

    /**
     * {@link ViewBinding} field for {@code item_room_invite_mic.xml}.
     */
    @NonNull
    public final FontTextView name;

    /**
     * {@link ViewBinding} field for {@code item_room_invite_mic.xml}.
     */
    @NonNull
    public final TextView onMic;

    /**
     * {@link ViewBinding} field for {@code item_room_invite_mic.xml}.
     */
    @NonNull
    public final SexImageView sex;

    /**
     * {@link ViewBinding} field for {@code item_room_invite_mic.xml}.
     */
    @NonNull
    public final TextView userId;

    /**
     * invite, location, onMic and userId are all TextView, so the argument order in bind's final
     * call is the only thing keeping each view in its own field.
     */
    private ItemRoomInviteMicBinding(@NonNull LinearLayout rootLayout,
            @NonNull UserPicView headPic, @NonNull TextView invite, @NonNull TextView location,
            @NonNull FontTextView name, @NonNull TextView onMic, @NonNull SexImageView sex,
            @NonNull TextView userId) {
        this.rootLayout = rootLayout;
        this.headPic = headPic;
        this.invite = invite;
        this.location = location;
        this.name = name;
        this.onMic = onMic;
        this.sex = sex;
        this.userId = userId;
    }

    /**
     * Returns the LinearLayout passed to bind, the same object on every call.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ItemRoomInviteMicBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToRoot is false. Inflating with attach forced off still
     * lets the parent supply LayoutParams before the optional addView.
     */
    @NonNull
    public static ItemRoomInviteMicBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToRoot) {
        View root = inflater.inflate(R.layout.item_room_invite_mic, parent, false);
        if (attachToRoot) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRoomInviteMicBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            // The ids are checked in this order. If id_tv_on_mic and iv_sex are both absent, the
            // break happens at id_tv_on_mic, and that name goes into the message.
            id = R.id.id_iv_head;
            UserPicView headPic = rootView.findViewById(id);
            if (headPic == null) {
                break missingId;
            }

            id = R.id.id_tv_invite;
            TextView invite = rootView.findViewById(id);
            if (invite == null) {
                break missingId;
            }

            id = R.id.id_tv_location;
            TextView location = rootView.findViewById(id);
            if (location == null) {
                break missingId;
            }

            id = R.id.id_tv_name;
            FontTextView name = rootView.findViewById(id);
            if (name == null) {
                break missingId;
            }

            id = R.id.id_tv_on_mic;
            TextView onMic = rootView.findViewById(id);
            if (onMic == null) {
                break missingId;
            }

            // The variable type decides the cast findViewById performs. A view under iv_sex that
            // is not a SexImageView throws ClassCastException here instead of being reported as
            // missing.
            id = R.id.iv_sex;
            SexImageView sex = rootView.findViewById(id);
            if (sex == null) {
                break missingId;
            }

            id = R.id.tv_user_id;
            TextView userId = rootView.findViewById(id);
            if (userId == null) {
                break missingId;
            }

            // This line is reached only when all seven lookups succeeded. The cast throws
            // ClassCastException if the root is not a LinearLayout.
            return new ItemRoomInviteMicBinding((LinearLayout) rootView, headPic, invite, location,
                    name, onMic, sex, userId);
        }
        // This runs only after a break. The resource name makes the message readable, naming
        // tv_user_id, for example, rather than its integer value.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
