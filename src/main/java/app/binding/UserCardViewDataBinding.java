/*
 * Binds the user_card_view_data layout: six LinearLayout groups, one RecyclerView and six
 * TextViews held inside a NestedScrollView root. Inflation and binding follow one path: inflate
 * creates the tree detached, optionally attaches it, and bind resolves the thirteen children by id
 * in declaration order. The first absent child ends the lookups with an exception naming it, so a
 * holder only ever exists with every field set. Fields are final and assigned once in the private
 * constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.brarito.guigui.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

/**
 * The ids here are written in camel case and match the field names, so each field's id is its own
 * name.
 */
public final class UserCardViewDataBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot(), which is typed as NestedScrollView rather
     * than View.
     */
    @NonNull
    private final NestedScrollView rootView;

    @NonNull
    public final LinearLayout llCharm;

    @NonNull
    public final LinearLayout llDuration;

    @NonNull
    public final LinearLayout llIntimacy;

    @NonNull
    public final LinearLayout llNum;

    @NonNull
    public final LinearLayout llRoomFace;

    @NonNull
    public final LinearLayout llWealth;

    @NonNull
    public final RecyclerView recyclePic;

    @NonNull
    public final TextView tvCharmNum;

    @NonNull
    public final TextView tvDurationNum;

    @NonNull
    public final TextView tvIntimacyNum;

    @NonNull
    public final TextView tvRoomFansNum;

    @NonNull
    public final TextView tvSign;

    @NonNull
    public final TextView tvWealthNum;

    /**
     * Takes thirteen children plus the root; the parameters follow the lookup order in bind.
     */
    private UserCardViewDataBinding(@NonNull NestedScrollView rootView, @NonNull LinearLayout llCharm,
                             @NonNull LinearLayout llDuration, @NonNull LinearLayout llIntimacy,
                             @NonNull LinearLayout llNum, @NonNull LinearLayout llRoomFace,
                             @NonNull LinearLayout llWealth, @NonNull RecyclerView recyclePic,
                             @NonNull TextView tvCharmNum, @NonNull TextView tvDurationNum,
                             @NonNull TextView tvIntimacyNum, @NonNull TextView tvRoomFansNum,
                             @NonNull TextView tvSign, @NonNull TextView tvWealthNum) {
        this.rootView = rootView;
        this.llCharm = llCharm;
        this.llDuration = llDuration;
        this.llIntimacy = llIntimacy;
        this.llNum = llNum;
        this.llRoomFace = llRoomFace;
        this.llWealth = llWealth;
        this.recyclePic = recyclePic;
        this.tvCharmNum = tvCharmNum;
        this.tvDurationNum = tvDurationNum;
        this.tvIntimacyNum = tvIntimacyNum;
        this.tvRoomFansNum = tvRoomFansNum;
        this.tvSign = tvSign;
        this.tvWealthNum = tvWealthNum;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static UserCardViewDataBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and attach false, leaving the root detached for the caller
        // to place.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UserCardViewDataBinding inflate(@NonNull LayoutInflater inflater,
                                           @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is hard-coded false so the inflater returns this layout's root and not the
        // parent. The parent, when given, only supplies layout params, and attaching is done just
        // below, which requires a non-null parent.
        View root = inflater.inflate(R.layout.user_card_view_data, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups run on the given root and its descendants, so a root from an unrelated layout fails
     * on its first missing id, llCharm.
     */
    @NonNull
    public static UserCardViewDataBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        missingId: {
            id = R.id.llCharm;
            LinearLayout llCharm = rootView.findViewById(id);
            if (llCharm == null) {
                break missingId;
            }

            id = R.id.llDuration;
            LinearLayout llDuration = rootView.findViewById(id);
            if (llDuration == null) {
                break missingId;
            }

            id = R.id.llIntimacy;
            LinearLayout llIntimacy = rootView.findViewById(id);
            if (llIntimacy == null) {
                break missingId;
            }

            id = R.id.llNum;
            LinearLayout llNum = rootView.findViewById(id);
            if (llNum == null) {
                break missingId;
            }

            id = R.id.llRoomFace;
            LinearLayout llRoomFace = rootView.findViewById(id);
            if (llRoomFace == null) {
                break missingId;
            }

            id = R.id.llWealth;
            LinearLayout llWealth = rootView.findViewById(id);
            if (llWealth == null) {
                break missingId;
            }

            // The RecyclerView is only located here; no adapter or layout manager is set, so
            // callers must configure it before it shows items.
            id = R.id.recyclePic;
            RecyclerView recyclePic = rootView.findViewById(id);
            if (recyclePic == null) {
                break missingId;
            }

            // The TextViews are resolved after all LinearLayouts and the RecyclerView, so when one
            // of each is absent the error names the LinearLayout.
            id = R.id.tvCharmNum;
            TextView tvCharmNum = rootView.findViewById(id);
            if (tvCharmNum == null) {
                break missingId;
            }

            id = R.id.tvDurationNum;
            TextView tvDurationNum = rootView.findViewById(id);
            if (tvDurationNum == null) {
                break missingId;
            }

            id = R.id.tvIntimacyNum;
            TextView tvIntimacyNum = rootView.findViewById(id);
            if (tvIntimacyNum == null) {
                break missingId;
            }

            id = R.id.tvRoomFansNum;
            TextView tvRoomFansNum = rootView.findViewById(id);
            if (tvRoomFansNum == null) {
                break missingId;
            }

            id = R.id.tvSign;
            TextView tvSign = rootView.findViewById(id);
            if (tvSign == null) {
                break missingId;
            }

            id = R.id.tvWealthNum;
            TextView tvWealthNum = rootView.findViewById(id);
            if (tvWealthNum == null) {
                break missingId;
            }

            // The root cast is separate from the lookups; a root that is not a NestedScrollView
            // throws ClassCastException here instead of the missing-view error.
            return new UserCardViewDataBinding((NestedScrollView) rootView, llCharm, llDuration,
                    llIntimacy, llNum, llRoomFace, llWealth, recyclePic, tvCharmNum, tvDurationNum,
                    tvIntimacyNum, tvRoomFansNum, tvSign, tvWealthNum);
        }
        // getResourceName yields the package-qualified name, so when only tvSign is absent the
        // message ends in id/tvSign.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
