/*
 * Wraps the withdraw-result dialog layout: the LinearLayout root, which doubles as the result
 * container, plus six required text views for account, balance, amount, time, description and
 * cancel. inflate builds the tree and passes it to bind. bind checks the six children in order and
 * throws a NullPointerException naming the first missing id, or builds the binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brarito.guigui.R;

public final class WithdrawResultDialogBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * This is the same object as the root returned by getRoot, not a separate child.
     */
    @NonNull
    public final LinearLayout resultContainer;

    @NonNull
    public final TextView alipayNum;

    @NonNull
    public final TextView balanceNum;

    @NonNull
    public final TextView cancelButton;

    @NonNull
    public final TextView resultDesc;

    @NonNull
    public final TextView transactionTime;

    @NonNull
    public final TextView withdrawNum;

    /**
     * Only bind calls this, passing the root twice: once as rootView and once as resultContainer.
     */
    private WithdrawResultDialogBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout resultContainer, @NonNull TextView alipayNum,
            @NonNull TextView balanceNum, @NonNull TextView cancelButton,
            @NonNull TextView resultDesc, @NonNull TextView transactionTime,
            @NonNull TextView withdrawNum) {
        this.rootView = rootView;
        this.resultContainer = resultContainer;
        this.alipayNum = alipayNum;
        this.balanceNum = balanceNum;
        this.cancelButton = cancelButton;
        this.resultDesc = resultDesc;
        this.transactionTime = transactionTime;
        this.withdrawNum = withdrawNum;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WithdrawResultDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WithdrawResultDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach set to false gives the root parent-based layout params;
        // attaching is done below only on request, with a non-null parent.
        View root = inflater.inflate(R.layout.dialog_withdraw_result, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WithdrawResultDialogBinding bind(@NonNull View rootView) {
        // Leaving the block reports the id of the first missing view.
        int id;
        // The container needs no lookup, so it can never take the missing-id path. Its cast runs
        // first, though, so a root that is not a LinearLayout throws ClassCastException before any
        // child is checked.
        missingId: {
            // The root view itself serves as the result container.
            LinearLayout resultContainer = (LinearLayout) rootView;

            // The six children are checked in id order: alipay number, balance, cancel,
            // description, time, then withdraw amount. If balance and time are both absent,
            // tv_balance_num is reported.
            id = R.id.tv_alipay_num;
            TextView alipayNum = (TextView) rootView.findViewById(id);
            if (alipayNum == null) {
                break missingId;
            }

            id = R.id.tv_balance_num;
            TextView balanceNum = (TextView) rootView.findViewById(id);
            if (balanceNum == null) {
                break missingId;
            }

            id = R.id.tv_cancel;
            TextView cancelButton = (TextView) rootView.findViewById(id);
            if (cancelButton == null) {
                break missingId;
            }

            id = R.id.tv_result_desc;
            TextView resultDesc = (TextView) rootView.findViewById(id);
            if (resultDesc == null) {
                break missingId;
            }

            id = R.id.tv_transaction_time;
            TextView transactionTime = (TextView) rootView.findViewById(id);
            if (transactionTime == null) {
                break missingId;
            }

            id = R.id.tv_withdraw_num;
            TextView withdrawNum = (TextView) rootView.findViewById(id);
            if (withdrawNum == null) {
                break missingId;
            }

            // The root is cast again for the first argument; both of the first two arguments are
            // the same view.
            return new WithdrawResultDialogBinding((LinearLayout) rootView, resultContainer,
                    alipayNum, balanceNum, cancelButton, resultDesc, transactionTime, withdrawNum);
        }
        // The message uses the id of the lookup that failed, turned into its resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
