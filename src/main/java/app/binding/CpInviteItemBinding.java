/*
 * Gives typed access to an item layout with a FrameLayout root that holds a background ImageView,
 * an OvalImageView, a LinearLayout and several TextViews. Callers either inflate, which builds the
 * tree and then calls bind, or pass an existing tree straight to bind. bind resolves each id in
 * the listed order and calls the constructor only after every lookup has succeeded. As a result,
 * none of the public fields can be null once an instance exists.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brarito.guigui.R;
import com.brarito.guigui.common.views.OvalImageView;

public final class CpInviteItemBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView bgImage;

    @NonNull
    public final OvalImageView headerImage;

    @NonNull
    public final LinearLayout dayLayout;

    @NonNull
    public final TextView dayText;

    @NonNull
    public final TextView gradeText;

    @NonNull
    public final TextView intimacyText;

    @NonNull
    public final TextView intimacyNumText;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView timeText;

    @NonNull
    public final TextView typeText;

    /**
     * The constructor is private, so bind is the only way to build an instance. Its parameters are
     * positional, and six of them share the TextView type, so the call in bind must list them in
     * exactly this order or two text fields would be swapped without any compile error.
     */
    private CpInviteItemBinding(@NonNull FrameLayout rootView,
                                @NonNull ImageView bgImage,
                                @NonNull OvalImageView headerImage,
                                @NonNull LinearLayout dayLayout,
                                @NonNull TextView dayText,
                                @NonNull TextView gradeText,
                                @NonNull TextView intimacyText,
                                @NonNull TextView intimacyNumText,
                                @NonNull TextView nameText,
                                @NonNull TextView timeText,
                                @NonNull TextView typeText) {
        this.rootView = rootView;
        this.bgImage = bgImage;
        this.headerImage = headerImage;
        this.dayLayout = dayLayout;
        this.dayText = dayText;
        this.gradeText = gradeText;
        this.intimacyText = intimacyText;
        this.intimacyNumText = intimacyNumText;
        this.nameText = nameText;
        this.timeText = timeText;
        this.typeText = typeText;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CpInviteItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CpInviteItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with parent but false applies the parent's layout params without attaching;
        // the manual addView below then needs a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.item_cp_invite, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CpInviteItemBinding bind(@NonNull View rootView) {
        int id;
        // Each step assigns id before its lookup, so a break leaves id naming the first view that
        // was not found, and the check after the block reports only that one even if several are
        // absent.
        missingId:
        {
            id = R.id.iv_bg;
            ImageView bgImage = rootView.findViewById(id);
            if (bgImage == null) {
                break missingId;
            }

            id = R.id.ivHeader;
            // The generic findViewById casts on assignment, so a view with id ivHeader that is not
            // an OvalImageView throws ClassCastException here rather than reaching the null check.
            OvalImageView headerImage = rootView.findViewById(id);
            if (headerImage == null) {
                break missingId;
            }

            id = R.id.llDay;
            LinearLayout dayLayout = rootView.findViewById(id);
            if (dayLayout == null) {
                break missingId;
            }

            id = R.id.tvDay;
            TextView dayText = rootView.findViewById(id);
            if (dayText == null) {
                break missingId;
            }

            id = R.id.tvGrade;
            TextView gradeText = rootView.findViewById(id);
            if (gradeText == null) {
                break missingId;
            }

            id = R.id.tvIntimacy;
            TextView intimacyText = rootView.findViewById(id);
            if (intimacyText == null) {
                break missingId;
            }

            id = R.id.tvIntimacyNum;
            TextView intimacyNumText = rootView.findViewById(id);
            if (intimacyNumText == null) {
                break missingId;
            }

            id = R.id.tvName;
            TextView nameText = rootView.findViewById(id);
            if (nameText == null) {
                break missingId;
            }

            id = R.id.tvTime;
            TextView timeText = rootView.findViewById(id);
            if (timeText == null) {
                break missingId;
            }

            id = R.id.tvType;
            TextView typeText = rootView.findViewById(id);
            if (typeText == null) {
                break missingId;
            }

            // The root cast runs only after all ten children were found, so a layout whose root is
            // not a FrameLayout throws ClassCastException here, not the missing-view error.
            return new CpInviteItemBinding((FrameLayout) rootView, bgImage, headerImage, dayLayout,
                    dayText, gradeText, intimacyText, intimacyNumText, nameText, timeText, typeText);
        }
        // This is reached only through a break. getResourceName turns the numeric id into a
        // package:id/name string; for example, when llDay is present but tvDay is not, the message
        // ends in ":id/tvDay".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
