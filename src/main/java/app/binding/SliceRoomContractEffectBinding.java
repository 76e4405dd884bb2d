/*
 * Binds the slice_room_contract_effect layout, whose root is a RelativeLayout. The inflate
 * overloads inflate the layout and delegate to bind, which finds six children by ID in order,
 * casts the root, and builds the binding. The first ID with no matching view ends the lookups and
 * is reported by resource name in a NullPointerException. The root is stored twice: privately for
 * getRoot and publicly as rootContainer.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brarito.guigui.R;
import com.brarito.guigui.common.views.OvalImageView;
import com.opensource.svgaplayer.SVGAImageView;

/**
 * Constructed only inside bind, so once an instance exists every field holds a view.
 */
public final class SliceRoomContractEffectBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootLayout;

    @NonNull
    public final SVGAImageView animView;

    @NonNull
    public final OvalImageView toUserHeadView;

    @NonNull
    public final OvalImageView userHeadView;

    /**
     * Found by the ID rl_desc, unlike rootContainer, which is not looked up at all.
     */
    @NonNull
    public final RelativeLayout descLayout;

    @NonNull
    public final RelativeLayout rootContainer;

    @NonNull
    public final TextView toUserNameView;

    @NonNull
    public final TextView userNameView;

    /**
     * Parameter order must match the call in bind; rootLayout and rootContainer receive the same
     * object there.
     */
    private SliceRoomContractEffectBinding(
            @NonNull RelativeLayout rootLayout,
            @NonNull SVGAImageView animView,
            @NonNull OvalImageView toUserHeadView,
            @NonNull OvalImageView userHeadView,
            @NonNull RelativeLayout descLayout,
            @NonNull RelativeLayout rootContainer,
            @NonNull TextView toUserNameView,
            @NonNull TextView userNameView
    ) {
        this.rootLayout = rootLayout;
        this.animView = animView;
        this.toUserHeadView = toUserHeadView;
        this.userHeadView = userHeadView;
        this.descLayout = descLayout;
        this.rootContainer = rootContainer;
        this.toUserNameView = toUserNameView;
        this.userNameView = userNameView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static SliceRoomContractEffectBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the root's layout_ attributes wait until the caller attaches it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SliceRoomContractEffectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching happens through addView rather than the inflater, so parent must be non-null
        // whenever attachToParent is true.
        View root = inflater.inflate(R.layout.slice_room_contract_effect, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any addView, so a missing child throws with the root already inside
        // parent.
        return bind(root);
    }

    @NonNull
    public static SliceRoomContractEffectBinding bind(@NonNull View rootView) {
        // Holds the ID of the current lookup, so after a break it names the view that was missing.
        int id;
        missingId:
        {
            // Example: if tv_user_name is absent, the five earlier lookups and the cast all
            // succeed, id is set to R.id.tv_user_name at the last step, and the break reports that
            // name.
            id = R.id.anim_view;
            SVGAImageView animView = rootView.findViewById(id);
            if (animView == null) {
                break missingId;
            }

            id = R.id.iv_to_user_head;
            OvalImageView toUserHeadView = rootView.findViewById(id);
            if (toUserHeadView == null) {
                break missingId;
            }

            id = R.id.iv_user_head;
            OvalImageView userHeadView = rootView.findViewById(id);
            if (userHeadView == null) {
                break missingId;
            }

            id = R.id.rl_desc;
            RelativeLayout descLayout = rootView.findViewById(id);
            if (descLayout == null) {
                break missingId;
            }

            // This cast sits between lookups. A root that is not a RelativeLayout throws
            // ClassCastException after four children are found and before the two name views are
            // checked.
            RelativeLayout rootContainer = (RelativeLayout) rootView;

            id = R.id.tv_to_user_name;
            TextView toUserNameView = rootView.findViewById(id);
            if (toUserNameView == null) {
                break missingId;
            }

            id = R.id.tv_user_name;
            TextView userNameView = rootView.findViewById(id);
            if (userNameView == null) {
                break missingId;
            }

            // rootContainer is passed twice, as the private root and as the public field.
            return new SliceRoomContractEffectBinding(rootContainer, animView, toUserHeadView,
                    userHeadView, descLayout, rootContainer, toUserNameView, userNameView);
        }
        // Resolves the failing int ID to its package:type/entry name so the exception message
        // shows which view was missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
