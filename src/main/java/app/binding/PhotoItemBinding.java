/*
 * Gives typed access to a photo grid cell: the photo image, a play icon, selector and type labels,
 * and a selector overlay view, all under a ConstraintLayout root. inflateWithParent inflates the
 * cell layout and passes the root to bind. bind finds the five children by id in a fixed order and
 * wraps them in a holder with final fields, or throws a NullPointerException naming the first
 * missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import com.brarito.guigui.R;
import com.brarito.guigui.photos.view.PressedImageView;

public final class PhotoItemBinding implements ViewBinding {
    @androidx.annotation.NonNull
    private final ConstraintLayout rootView;

    @androidx.annotation.NonNull
    public final PressedImageView photo;

    @androidx.annotation.NonNull
    public final ImageView play;

    @androidx.annotation.NonNull
    public final TextView selectorText;

    @androidx.annotation.NonNull
    public final TextView typeText;

    /**
     * Typed as plain View, so bind accepts any view class under v_selector.
     */
    @androidx.annotation.NonNull
    public final View selectorView;

    private PhotoItemBinding(@androidx.annotation.NonNull ConstraintLayout rootView,
            @androidx.annotation.NonNull PressedImageView photo, @androidx.annotation.NonNull ImageView play,
            @androidx.annotation.NonNull TextView selectorText, @androidx.annotation.NonNull TextView typeText,
            @androidx.annotation.NonNull View selectorView) {
        this.rootView = rootView;
        this.photo = photo;
        this.play = play;
        this.selectorText = selectorText;
        this.typeText = typeText;
        this.selectorView = selectorView;
    }

    @Override
    @androidx.annotation.NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static PhotoItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // Returns a detached root with no container layout params.
        return inflateWithParent(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static PhotoItemBinding inflateWithParent(@androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // The returned root is the cell itself because attachToRoot is false; attaching is left to
        // the addView call below, which needs a non-null parent.
        View root = inflater.inflate(R.layout.item_rv_photos_easy_photos, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static PhotoItemBinding bind(@androidx.annotation.NonNull View rootView) {
        // Each lookup sets id first so a missing view is reported by its resource name.
        int id;
        missingId: {
            // The first absent id in this order is the one named in the error; for example, a cell
            // missing both iv_play and v_selector reports iv_play.
            id = R.id.iv_photo;
            PressedImageView photo = rootView.findViewById(id);
            if (photo == null) {
                break missingId;
            }

            id = R.id.iv_play;
            ImageView play = rootView.findViewById(id);
            if (play == null) {
                break missingId;
            }

            id = R.id.tv_selector;
            TextView selectorText = rootView.findViewById(id);
            if (selectorText == null) {
                break missingId;
            }

            id = R.id.tv_type;
            TextView typeText = rootView.findViewById(id);
            if (typeText == null) {
                break missingId;
            }

            id = R.id.v_selector;
            // Because the variable is a plain View, this lookup fails only when no view has the
            // id, never because of the view's type.
            View selectorView = rootView.findViewById(id);
            if (selectorView == null) {
                break missingId;
            }

            // The ConstraintLayout cast throws ClassCastException if the cell's root is another
            // type.
            return new PhotoItemBinding((ConstraintLayout) rootView, photo, play, selectorText,
                    typeText, selectorView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
