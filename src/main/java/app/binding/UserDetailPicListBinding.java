/*
 * Binds the item_user_detail_pic_list layout, a FrameLayout root holding a NiceImageView and a
 * PicCheckingView. inflate creates the layout and passes its root to bind, which finds iv_pic,
 * then iv_pic_checking, and throws naming the first missing id. The constructor stores each view
 * under its own name and under a second name, picture and picChecking.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.brarito.guigui.R;
import com.brarito.guigui.common.views.NiceImageView;
import com.brarito.guigui.userCenter.view.PicCheckingView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class UserDetailPicListBinding implements ViewBinding {
    @NonNull private final FrameLayout rootView;

    @NonNull public final NiceImageView ivPic;

    @NonNull public final PicCheckingView ivPicChecking;

    /** The names the screens use for these views; each is the same view as the field it is set from. */
    public final PicCheckingView picChecking;
    public final NiceImageView picture;

    private UserDetailPicListBinding(@NonNull FrameLayout rootView, @NonNull NiceImageView ivPic,
            @NonNull PicCheckingView ivPicChecking) {
        this.rootView = rootView;
        this.ivPic = ivPic;
        this.ivPicChecking = ivPicChecking;
        // picChecking and picture are the same references as ivPicChecking and ivPic, so either
        // name reaches the same view; they are non-null after construction because bind passes
        // only views it found.
        this.picChecking = ivPicChecking;
        this.picture = ivPic;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UserDetailPicListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UserDetailPicListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates unattached, then attaches through addView only on request; a null parent with
        // attachToParent true throws NullPointerException.
        View root = inflater.inflate(R.layout.item_user_detail_pic_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UserDetailPicListBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a failed lookup can name it
        int id;
        // If iv_pic is missing, id is R.id.iv_pic at the break and iv_pic_checking is never looked
        // up.
        missingId: {
            id = R.id.iv_pic;
            NiceImageView ivPic = rootView.findViewById(id);
            if (ivPic == null) {
                break missingId;
            }

            id = R.id.iv_pic_checking;
            PicCheckingView ivPicChecking = rootView.findViewById(id);
            if (ivPicChecking == null) {
                break missingId;
            }

            return new UserDetailPicListBinding((FrameLayout) rootView, ivPic, ivPicChecking);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
