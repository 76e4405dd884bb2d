/*
 * Binds the item_room_func_menu_container layout, whose RelativeLayout root serves as both the
 * root and the container, with an image and a title inside it. inflate builds the layout and calls
 * bind. bind looks up iv_pic and tv_title by id and throws naming the first missing one. The
 * container is taken from the root itself, so no lookup can fail for it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.brarito.guigui.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class RoomFuncMenuBinding2 implements ViewBinding {
    @NonNull private final RelativeLayout rootView;

    @NonNull public final ImageView ivPic;

    /**
     * Always the same object as rootView, since bind passes the root for both; container is a
     * third reference to it.
     */
    @NonNull public final RelativeLayout llContainer;

    @NonNull public final TextView tvTitle;

    /** The names the screens use for these views; each is the same view as the field it is set from. */
    public final TextView title;
    public final ImageView picture;
    public final RelativeLayout container;

    private RoomFuncMenuBinding2(@NonNull RelativeLayout rootView, @NonNull ImageView ivPic,
            @NonNull RelativeLayout llContainer, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivPic = ivPic;
        this.llContainer = llContainer;
        this.tvTitle = tvTitle;
        this.title = tvTitle;
        this.picture = ivPic;
        this.container = llContainer;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RoomFuncMenuBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RoomFuncMenuBinding2 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so bind receives this layout's root; addView below attaches it when
        // requested and needs a non-null parent.
        View root = inflater.inflate(R.layout.item_room_func_menu_container, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RoomFuncMenuBinding2 bind(@NonNull View rootView) {
        // id holds the view being looked up, so a failed lookup can name it
        int id;
        missingId: {
            id = R.id.iv_pic;
            ImageView ivPic = rootView.findViewById(id);
            if (ivPic == null) {
                break missingId;
            }

            // No findViewById here, because the root is cast directly; id still holds R.id.iv_pic
            // across this step, and a failure on tv_title reports tv_title, not a container id.
            RelativeLayout llContainer = (RelativeLayout) rootView;

            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            return new RoomFuncMenuBinding2((RelativeLayout) rootView, ivPic, llContainer, tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
