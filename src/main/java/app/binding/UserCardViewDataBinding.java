package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.brarito.guigui.R;

import e.j0_2;
import e.k0_2;
import x2.c_2;

/**
 * Holds the views of the user_card_view_data layout; the root must be a NestedScrollView, and the
 * thirteen child views are required.
 */
public final class UserCardViewDataBinding implements c_2 {
    @j0_2
    private final NestedScrollView rootView;

    @j0_2
    public final LinearLayout llCharm;

    @j0_2
    public final LinearLayout llDuration;

    @j0_2
    public final LinearLayout llIntimacy;

    @j0_2
    public final LinearLayout llNum;

    @j0_2
    public final LinearLayout llRoomFace;

    @j0_2
    public final LinearLayout llWealth;

    @j0_2
    public final RecyclerView recyclePic;

    @j0_2
    public final TextView tvCharmNum;

    @j0_2
    public final TextView tvDurationNum;

    @j0_2
    public final TextView tvIntimacyNum;

    @j0_2
    public final TextView tvRoomFansNum;

    @j0_2
    public final TextView tvSign;

    @j0_2
    public final TextView tvWealthNum;

    private UserCardViewDataBinding(@j0_2 NestedScrollView rootView, @j0_2 LinearLayout llCharm,
                             @j0_2 LinearLayout llDuration, @j0_2 LinearLayout llIntimacy,
                             @j0_2 LinearLayout llNum, @j0_2 LinearLayout llRoomFace,
                             @j0_2 LinearLayout llWealth, @j0_2 RecyclerView recyclePic,
                             @j0_2 TextView tvCharmNum, @j0_2 TextView tvDurationNum,
                             @j0_2 TextView tvIntimacyNum, @j0_2 TextView tvRoomFansNum,
                             @j0_2 TextView tvSign, @j0_2 TextView tvWealthNum) {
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
    @j0_2
    public NestedScrollView a() {
        return rootView;
    }

    @j0_2
    public static UserCardViewDataBinding inflate(@j0_2 LayoutInflater inflater) {
        // A null parent means the root's layout_* attributes are dropped when inflating.
        return inflate(inflater, null, false);
    }

    @j0_2
    public static UserCardViewDataBinding inflate(@j0_2 LayoutInflater inflater,
                                           @k0_2 ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false and adding afterwards gives the view the parent's layout
        // params without attaching it unless asked. Passing true with no parent fails with a
        // NullPointerException at addView.
        View root = inflater.inflate(R.layout.user_card_view_data, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @j0_2
    public static UserCardViewDataBinding bind(@j0_2 View rootView) {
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

            id = R.id.recyclePic;
            RecyclerView recyclePic = rootView.findViewById(id);
            if (recyclePic == null) {
                break missingId;
            }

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

            // The cast throws ClassCastException if the root is not a NestedScrollView, after all
            // the lookups succeeded.
            return new UserCardViewDataBinding((NestedScrollView) rootView, llCharm, llDuration,
                    llIntimacy, llNum, llRoomFace, llWealth, recyclePic, tvCharmNum, tvDurationNum,
                    tvIntimacyNum, tvRoomFansNum, tvSign, tvWealthNum);
        }
        // getResourceName throws Resources.NotFoundException for an id with no resource name,
        // which replaces the intended message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
