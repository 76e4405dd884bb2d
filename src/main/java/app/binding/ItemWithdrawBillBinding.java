/*
 * Binds the item_withdraw_bill layout and exposes a LinearLayout and three TextViews found under a
 * RelativeLayout root. The inflate overloads inflate that layout and hand it to bind. bind checks
 * ll_callback_withdraw, tv_time, tv_withdraw_desc and tv_withdraw_num in that order and constructs
 * the binding only after all four are found. A missing ID ends binding with a NullPointerException
 * that names it, and no partly built binding is returned.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brarito.guigui.R;

/**
 * Only bind produces instances, through the private constructor, and each public final field is
 * set once there.
 */
public final class ItemWithdrawBillBinding implements ViewBinding
{

    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LinearLayout callbackWithdraw;

    @NonNull
    public final TextView time;

    @NonNull
    public final TextView withdrawDesc;

    @NonNull
    public final TextView withdrawNum;

    private ItemWithdrawBillBinding(@NonNull RelativeLayout rootView,
            @NonNull LinearLayout callbackWithdraw, @NonNull TextView time,
            @NonNull TextView withdrawDesc, @NonNull TextView withdrawNum) {
        this.rootView = rootView;
        this.callbackWithdraw = callbackWithdraw;
        this.time = time;
        this.withdrawDesc = withdrawDesc;
        this.withdrawNum = withdrawNum;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemWithdrawBillBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for the three-argument form with a null parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemWithdrawBillBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_withdraw_bill, parent, false);
        // Requires a non-null parent: with attachToParent true and parent null, this addView call
        // throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemWithdrawBillBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first missing one is reported by its resource name.
        int id;
        // Example: if only tv_time is missing, the first lookup succeeds, id becomes tv_time, its
        // null check breaks out, and the message reports tv_time.
        missingId: {
            id = R.id.ll_callback_withdraw;
            LinearLayout callbackWithdraw = rootView.findViewById(id);
            if (callbackWithdraw == null) {
                break missingId;
            }

            id = R.id.tv_time;
            TextView time = rootView.findViewById(id);
            if (time == null) {
                break missingId;
            }

            id = R.id.tv_withdraw_desc;
            TextView withdrawDesc = rootView.findViewById(id);
            if (withdrawDesc == null) {
                break missingId;
            }

            id = R.id.tv_withdraw_num;
            TextView withdrawNum = rootView.findViewById(id);
            if (withdrawNum == null) {
                break missingId;
            }

            // The RelativeLayout cast is reached only after all four lookups pass, and it throws
            // ClassCastException if the root has another type.
            return new ItemWithdrawBillBinding((RelativeLayout) rootView, callbackWithdraw, time,
                withdrawDesc, withdrawNum);
        }
        // getResourceName turns the integer in id back into its package:type/entry name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
