/*
 * Binds an inflated tree with a LinearLayout root holding an ImageView, an AppAnimView, a TextView
 * and a UserNameView. inflate loads the layout and hands it to bind, which resolves the four
 * children by id in order and returns a binding only if each one is present. The first miss ends
 * the lookup with an exception naming that id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brarito.guigui.R;
import com.brarito.guigui.common.views.AppAnimView;
import com.brarito.guigui.userCenter.view.UserNameView;

public final class IncludeRoomNickBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Looked up by id_iv_contract, not by an id matching the field name, so renaming one does not
     * rename the other.
     */
    @NonNull
    public final ImageView ivContract;

    @NonNull
    public final AppAnimView ivNameGarnish;

    @NonNull
    public final TextView tvNewUser;

    /**
     * The view with id tv_nick_name must be a UserNameView or a subclass, or the assignment at its
     * lookup throws ClassCastException.
     */
    @NonNull
    public final UserNameView tvNickName;

    private IncludeRoomNickBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivContract,
            @NonNull AppAnimView ivNameGarnish, @NonNull TextView tvNewUser,
            @NonNull UserNameView tvNickName) {
        this.rootView = rootView;
        this.ivContract = ivContract;
        this.ivNameGarnish = ivNameGarnish;
        this.tvNewUser = tvNewUser;
        this.tvNickName = tvNickName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IncludeRoomNickBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IncludeRoomNickBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here; adding to it is done below and only when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.include_room_nick_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IncludeRoomNickBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so a missing view is reported by its resource name.
        int id;
        // Order matters only for the error: with both iv_name_garnish and tv_nick_name missing,
        // the exception names iv_name_garnish because it is checked second and tv_nick_name last.
        missingId: {
            id = R.id.id_iv_contract;
            ImageView ivContract = rootView.findViewById(id);
            if (ivContract == null) {
                break missingId;
            }

            id = R.id.iv_name_garnish;
            AppAnimView ivNameGarnish = rootView.findViewById(id);
            if (ivNameGarnish == null) {
                break missingId;
            }

            id = R.id.tv_new_user;
            TextView tvNewUser = rootView.findViewById(id);
            if (tvNewUser == null) {
                break missingId;
            }

            id = R.id.tv_nick_name;
            UserNameView tvNickName = rootView.findViewById(id);
            if (tvNickName == null) {
                break missingId;
            }

            // All four children were found; the root must still be a LinearLayout for this cast.
            return new IncludeRoomNickBinding((LinearLayout) rootView, ivContract, ivNameGarnish,
                    tvNewUser, tvNickName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
