/*
 * Binds one black-list row layout: a RelativeLayout root with an oval avatar image and three text
 * views. inflate builds the row and bind resolves the four children by id, either returning the
 * immutable binding or throwing with the first missing id. A list adapter can keep one binding per
 * row view and update its fields when the row is rebound.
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

public final class ItemBlackListBinding implements ViewBinding {
@NonNull
private final RelativeLayout rootView;

@NonNull
public final OvalImageView avatarImage;

@NonNull
public final TextView nameText;

@NonNull
public final TextView removeText;

@NonNull
public final TextView surfingText;

/**
 * The last parameter, surfingTextView, is stored in the field surfingText. The values come from
 * the views found under iv_pic, tv_name, tv_remove and tv_user_surfing.
 */
private ItemBlackListBinding(@NonNull RelativeLayout rootView,
        @NonNull OvalImageView avatarImage, @NonNull TextView nameText,
        @NonNull TextView removeText, @NonNull TextView surfingTextView) {
    this.rootView = rootView;
    this.avatarImage = avatarImage;
    this.nameText = nameText;
    this.removeText = removeText;
    this.surfingText = surfingTextView;
}

@Override
@NonNull
public RelativeLayout getRoot() {
    return rootView;
}

@NonNull
public static ItemBlackListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
}

@NonNull
public static ItemBlackListBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the row take layout parameters suited to
    // that container, such as a list, while the row root is still returned. A true attachToParent
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_black_list, parent, false);
    if (attachToParent) {
        parent.addView(root);
    }
    return bind(root);
}

@NonNull
public static ItemBlackListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
        id = R.id.iv_pic;
        // The view under iv_pic must be an OvalImageView. A plain ImageView there would throw
        // ClassCastException rather than the missing-view exception.
        OvalImageView avatarImage = rootView.findViewById(R.id.iv_pic);
        if (avatarImage == null) {
            break missingId;
        }

        id = R.id.tv_name;
        TextView nameText = rootView.findViewById(R.id.tv_name);
        if (nameText == null) {
            break missingId;
        }

        id = R.id.tv_remove;
        TextView removeText = rootView.findViewById(R.id.tv_remove);
        if (removeText == null) {
            break missingId;
        }

        id = R.id.tv_user_surfing;
        TextView surfingText = rootView.findViewById(R.id.tv_user_surfing);
        if (surfingText == null) {
            break missingId;
        }

        // The cast requires the row layout's root element to be a RelativeLayout.
        return new ItemBlackListBinding((RelativeLayout) rootView, avatarImage, nameText,
            removeText, surfingText);
    }
    // Only the first missing id in the order iv_pic, tv_name, tv_remove, tv_user_surfing is
    // reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
