/*
 * Wraps the withdraw screen layout and gives typed fields for its account rows, diamond balance
 * and exchange text, amount input, max and tip texts, withdraw control, withdraw list with its
 * container, review state text and toolbar. inflate builds the tree and bind looks up all thirteen
 * children by id. bind returns a binding only when every lookup succeeds. Otherwise it throws a
 * NullPointerException naming the first id found missing, in the order the lookups run.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.brarito.guigui.R;
import com.brarito.guigui.base.custom.BaseToolBar;
import com.brarito.guigui.common.views.font.FontTextView;

public final class WithdrawBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView accountName;

    @NonNull
    public final TextView accountNum;

    @NonNull
    public final ImageView accountEditIcon;

    /**
     * Typed as the project's FontTextView, so the element under tv_diamonds_balance must be that
     * class or a subclass, or bind's cast fails.
     */
    @NonNull
    public final FontTextView diamondsBalance;

    @NonNull
    public final TextView diamondsExchangeText;

    /**
     * This is the only editable field here; every other text field is a plain TextView.
     */
    @NonNull
    public final EditText withdrawNumInput;

    @NonNull
    public final TextView maxText;

    @NonNull
    public final TextView withdrawTip;

    @NonNull
    public final TextView withdrawButton;

    @NonNull
    public final RecyclerView withdrawListView;

    @NonNull
    public final TextView examineState;

    @NonNull
    public final BaseToolBar toolBar;

    /**
     * The list view and its container are looked up separately by their own ids, and both are
     * required.
     */
    @NonNull
    public final LinearLayout withdrawListContainer;

    /**
     * The parameter order here differs from bind's lookup order. Several parameters are TextViews,
     * so swapped arguments would still compile; match them by name when editing.
     */
    private WithdrawBinding(@NonNull LinearLayout rootView, @NonNull TextView accountName,
            @NonNull TextView accountNum, @NonNull ImageView accountEditIcon,
            @NonNull FontTextView diamondsBalance, @NonNull TextView diamondsExchangeText,
            @NonNull EditText withdrawNumInput, @NonNull TextView maxText,
            @NonNull TextView withdrawTip, @NonNull TextView withdrawButton,
            @NonNull RecyclerView withdrawListView, @NonNull TextView examineState,
            @NonNull BaseToolBar toolBar, @NonNull LinearLayout withdrawListContainer) {
        this.rootView = rootView;
        this.accountName = accountName;
        this.accountNum = accountNum;
        this.accountEditIcon = accountEditIcon;
        this.diamondsBalance = diamondsBalance;
        this.diamondsExchangeText = diamondsExchangeText;
        this.withdrawNumInput = withdrawNumInput;
        this.maxText = maxText;
        this.withdrawTip = withdrawTip;
        this.withdrawButton = withdrawButton;
        this.withdrawListView = withdrawListView;
        this.examineState = examineState;
        this.toolBar = toolBar;
        this.withdrawListContainer = withdrawListContainer;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WithdrawBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WithdrawBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated with parent for layout params only, then added explicitly when
        // attachToParent is true, which needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_withdraw, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WithdrawBinding bind(@NonNull View rootView) {
        // Leaving the block reports the id of the first missing view.
        int id;
        // The lookups run in id order: et_withdraw_num, iv_account_edit,
        // ll_withdraw_list_container, recycler_view_withdraw_list, toolbar, then the tv_ ids. For
        // example, with toolbar and tv_max both missing, the message names toolbar.
        missingId: {
            id = R.id.et_withdraw_num;
            EditText withdrawNumInput = (EditText) rootView.findViewById(id);
            if (withdrawNumInput == null) {
                break missingId;
            }

            id = R.id.iv_account_edit;
            ImageView accountEditIcon = (ImageView) rootView.findViewById(id);
            if (accountEditIcon == null) {
                break missingId;
            }

            id = R.id.ll_withdraw_list_container;
            LinearLayout withdrawListContainer = (LinearLayout) rootView.findViewById(id);
            if (withdrawListContainer == null) {
                break missingId;
            }

            id = R.id.recycler_view_withdraw_list;
            RecyclerView withdrawListView = (RecyclerView) rootView.findViewById(id);
            if (withdrawListView == null) {
                break missingId;
            }

            id = R.id.toolbar;
            BaseToolBar toolBar = (BaseToolBar) rootView.findViewById(id);
            if (toolBar == null) {
                break missingId;
            }

            id = R.id.tv_account_name;
            TextView accountName = (TextView) rootView.findViewById(id);
            if (accountName == null) {
                break missingId;
            }

            id = R.id.tv_account_num;
            TextView accountNum = (TextView) rootView.findViewById(id);
            if (accountNum == null) {
                break missingId;
            }

            id = R.id.tv_diamonds_balance;
            // Each lookup is cast to its field's type, so a layout element of another class throws
            // ClassCastException before the null check is reached.
            FontTextView diamondsBalance = (FontTextView) rootView.findViewById(id);
            if (diamondsBalance == null) {
                break missingId;
            }

            id = R.id.tv_diamonds_exchange_tv;
            TextView diamondsExchangeText = (TextView) rootView.findViewById(id);
            if (diamondsExchangeText == null) {
                break missingId;
            }

            id = R.id.tv_examine_state;
            TextView examineState = (TextView) rootView.findViewById(id);
            if (examineState == null) {
                break missingId;
            }

            id = R.id.tv_max;
            TextView maxText = (TextView) rootView.findViewById(id);
            if (maxText == null) {
                break missingId;
            }

            id = R.id.tv_withdraw;
            TextView withdrawButton = (TextView) rootView.findViewById(id);
            if (withdrawButton == null) {
                break missingId;
            }

            id = R.id.tv_withdraw_tip;
            TextView withdrawTip = (TextView) rootView.findViewById(id);
            if (withdrawTip == null) {
                break missingId;
            }

            // Reached only after all thirteen checks pass, so every field of the result is
            // non-null; the root must be a LinearLayout for the cast.
            return new WithdrawBinding((LinearLayout) rootView, accountName, accountNum,
                    accountEditIcon, diamondsBalance, diamondsExchangeText, withdrawNumInput,
                    maxText, withdrawTip, withdrawButton, withdrawListView, examineState, toolBar,
                    withdrawListContainer);
        }
        // The id still holds the last one assigned, which is the lookup that returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
