/*
 * Binds the item_user_card_pic layout, whose ConstraintLayout root is returned by getRoot and also
 * stored as the container field, alongside a NiceImageView and two TextViews. Either inflate
 * overload inflates the layout and calls bind. bind casts the root first, then finds iv_pic,
 * tvNull and tvPicNum, and throws with the resource name of the first of these IDs it cannot find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.brarito.guigui.R;
import com.brarito.guigui.common.views.NiceImageView;

public final class ItemUserCardPicBinding implements ViewBinding
{

    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The same object as rootView; no separate child is looked up for it.
     */
    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final NiceImageView ivPic;

    @NonNull
    public final TextView tvNull;

    @NonNull
    public final TextView tvPicNum;

    private ItemUserCardPicBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout container, @NonNull NiceImageView ivPic,
            @NonNull TextView tvNull, @NonNull TextView tvPicNum) {
        this.rootView = rootView;
        this.container = container;
        this.ivPic = ivPic;
        this.tvNull = tvNull;
        this.tvPicNum = tvPicNum;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemUserCardPicBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemUserCardPicBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout parameters here; attaching happens in the next step,
        // which is why a null parent works when attachToParent is false.
        View root = inflater.inflate(R.layout.item_user_card_pic, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemUserCardPicBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first missing one is reported by its resource name.
        int id;
        missingId: {
            // This cast runs before any lookup, so a root of the wrong type fails with
            // ClassCastException before any ID is checked, and container needs no null check
            // because it is the root itself.
            ConstraintLayout container = (ConstraintLayout) rootView;

            id = R.id.iv_pic;
            NiceImageView ivPic = rootView.findViewById(id);
            if (ivPic == null) {
                break missingId;
            }

            // The ID is camelCase, unlike iv_pic, and the layout must use exactly this spelling
            // for the lookup to succeed.
            id = R.id.tvNull;
            TextView tvNull = rootView.findViewById(id);
            if (tvNull == null) {
                break missingId;
            }

            id = R.id.tvPicNum;
            TextView tvPicNum = rootView.findViewById(id);
            if (tvPicNum == null) {
                break missingId;
            }

            // container and the first argument are the same reference cast twice, so getRoot() and
            // container return one view.
            return new ItemUserCardPicBinding((ConstraintLayout) rootView, container, ivPic, tvNull,
                tvPicNum);
        }
        // Reached only through a break, so id holds whichever of the three looked-up IDs was not
        // found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
