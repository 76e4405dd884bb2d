/*
 * Binds the item_room_roll_rank_list layout and gives typed access to its eight named children: a
 * border view, crown and head images, the wealth and head containers, and the name, rank and
 * wealth texts. inflate turns the layout into a RelativeLayout-rooted tree and passes it to bind.
 * bind resolves every child in a fixed order and constructs the binding only when all eight are
 * present. Because every field is final, a binding stays tied to the one view tree it was built
 * from.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brarito.guigui.R;
import com.brarito.guigui.common.views.OvalImageView;
import com.brarito.guigui.common.views.font.FontTextView;

public final class ItemRoomRollRankListBinding implements ViewBinding
{

    @NonNull
    private final RelativeLayout rootView;

    /**
     * Declared as plain View, so only View methods can be called on it without a cast.
     */
    @NonNull
    public final View border;

    @NonNull
    public final ImageView ivCrown;

    @NonNull
    public final OvalImageView ivHead;

    @NonNull
    public final LinearLayout llWealth;

    @NonNull
    public final RelativeLayout rlHead;

    @NonNull
    public final FontTextView tvName;

    @NonNull
    public final TextView tvRank;

    @NonNull
    public final TextView tvWealth;

    /**
     * The parameters are positional and several share a type, so swapping two TextView arguments
     * would compile but point fields at the wrong views.
     */
    private ItemRoomRollRankListBinding(@NonNull RelativeLayout rootView, @NonNull View border,
            @NonNull ImageView ivCrown, @NonNull OvalImageView ivHead,
            @NonNull LinearLayout llWealth, @NonNull RelativeLayout rlHead,
            @NonNull FontTextView tvName, @NonNull TextView tvRank, @NonNull TextView tvWealth) {
        this.rootView = rootView;
        this.border = border;
        this.ivCrown = ivCrown;
        this.ivHead = ivHead;
        this.llWealth = llWealth;
        this.rlHead = rlHead;
        this.tvName = tvName;
        this.tvRank = tvRank;
        this.tvWealth = tvWealth;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemRoomRollRankListBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflating with a null parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRoomRollRankListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, when given, only supplies layout parameters; the check below attaches the
        // root by hand and needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.item_room_roll_rank_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRoomRollRankListBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first missing one is reported by its resource name.
        int id;
        // Each step stores the next ID in id before its lookup, which lets the error path after
        // the block name the exact ID that failed.
        missingId: {
            id = R.id.id_border;
            View border = rootView.findViewById(id);
            if (border == null) {
                break missingId;
            }

            id = R.id.id_iv_crown;
            ImageView ivCrown = rootView.findViewById(id);
            if (ivCrown == null) {
                break missingId;
            }

            id = R.id.id_iv_head;
            // findViewById returns a generic type, and assigning the result to OvalImageView
            // inserts a cast, so a view of another class under id_iv_head throws
            // ClassCastException here instead of counting as missing.
            OvalImageView ivHead = rootView.findViewById(id);
            if (ivHead == null) {
                break missingId;
            }

            id = R.id.id_ll_wealth;
            LinearLayout llWealth = rootView.findViewById(id);
            if (llWealth == null) {
                break missingId;
            }

            id = R.id.id_rl_head;
            RelativeLayout rlHead = rootView.findViewById(id);
            if (rlHead == null) {
                break missingId;
            }

            id = R.id.id_tv_name;
            FontTextView tvName = rootView.findViewById(id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.id_tv_rank;
            TextView tvRank = rootView.findViewById(id);
            if (tvRank == null) {
                break missingId;
            }

            id = R.id.id_tv_wealth;
            TextView tvWealth = rootView.findViewById(id);
            if (tvWealth == null) {
                break missingId;
            }

            // All eight references are passed in field order; a child added to the layout is
            // reachable through the binding only after it gets a field, a constructor parameter
            // and a lookup step here.
            return new ItemRoomRollRankListBinding((RelativeLayout) rootView, border, ivCrown,
                    ivHead, llWealth, rlHead, tvName, tvRank, tvWealth);
        }
        // If, say, id_tv_rank alone is absent, the first six lookups pass, id is left at
        // id_tv_rank, and that resource name ends the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
