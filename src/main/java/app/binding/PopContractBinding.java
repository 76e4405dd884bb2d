/*
 * Binds the pop_contract layout, a RelativeLayout holding an SVGA animation view, two
 * OvalImageView heads with their name labels and a description layout, into typed fields. inflate
 * creates the views and passes the root to bind; bind checks each id in a fixed order and throws
 * on the first missing one, so a returned binding holds non-null views only.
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
 * Created only through bind; the fields are final and public, except the root, which getRoot
 * returns.
 */
public final class PopContractBinding implements ViewBinding {
    @NonNull private final RelativeLayout rootLayout;
    @NonNull public final SVGAImageView animView;
    @NonNull public final OvalImageView toUserHead;
    @NonNull public final OvalImageView userHead;
    /**
     * A child layout found by id, separate from the root even though both are RelativeLayouts.
     */
    @NonNull public final RelativeLayout descLayout;
    @NonNull public final TextView toUserName;
    @NonNull public final TextView userName;

    private PopContractBinding(@NonNull RelativeLayout rootLayout, @NonNull SVGAImageView animView,
            @NonNull OvalImageView toUserHead, @NonNull OvalImageView userHead,
            @NonNull RelativeLayout descLayout, @NonNull TextView toUserName,
            @NonNull TextView userName) {
        this.rootLayout = rootLayout;
        this.animView = animView;
        this.toUserHead = toUserHead;
        this.userHead = userHead;
        this.descLayout = descLayout;
        this.toUserName = toUserName;
        this.userName = userName;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static PopContractBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopContractBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching so that the returned view is the layout's own root; when
        // attachToParent is true, addView attaches it afterwards, so parent must then be non-null.
        View root = inflater.inflate(R.layout.pop_contract, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopContractBinding bind(@NonNull View rootView) {
        // Each lookup records its id first, so a missing view can be reported by name.
        int id;
        // A break from here reaches the throw below with id set to the lookup that failed; for
        // example, if iv_user_head is missing, anim_view and iv_to_user_head were found and the
        // message names iv_user_head.
        missingId: {
            id = R.id.anim_view;
            SVGAImageView animView = rootView.findViewById(id);
            if (animView == null) {
                break missingId;
            }

            id = R.id.iv_to_user_head;
            OvalImageView toUserHead = rootView.findViewById(id);
            if (toUserHead == null) {
                break missingId;
            }

            id = R.id.iv_user_head;
            OvalImageView userHead = rootView.findViewById(id);
            if (userHead == null) {
                break missingId;
            }

            id = R.id.rl_desc;
            RelativeLayout descLayout = rootView.findViewById(id);
            if (descLayout == null) {
                break missingId;
            }

            id = R.id.tv_to_user_name;
            TextView toUserName = rootView.findViewById(id);
            if (toUserName == null) {
                break missingId;
            }

            id = R.id.tv_user_name;
            TextView userName = rootView.findViewById(id);
            if (userName == null) {
                break missingId;
            }

            // The root is cast to RelativeLayout only here, after all six lookups succeed.
            return new PopContractBinding((RelativeLayout) rootView, animView, toUserHead, userHead,
                    descLayout, toUserName, userName);
        }
        // getResourceName turns the integer id into the readable full resource name used in the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
