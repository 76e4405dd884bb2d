/*
 * Binds R.layout.item_user_detail_contract_list, a FrameLayout root with fourteen views found by
 * ID, into final typed fields for a list item. inflate creates the tree unattached, adds it to a
 * parent if asked, then calls bind. bind resolves each child in a fixed order and either returns a
 * holder or throws a NullPointerException naming the first ID it could not find. All fields are
 * assigned once in the private constructor, so a holder stays tied to the one view tree passed to
 * bind.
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
import com.brarito.guigui.common.views.font.FontTextView;

public final class UserDetailContractBinding implements ViewBinding {
    /**
     * The root view itself; bind casts it to FrameLayout, so the layout's top element must be a
     * FrameLayout or binding fails with ClassCastException.
     */
    @NonNull
    private final FrameLayout root;

    @NonNull
    public final OvalImageView headImage;

    @NonNull
    public final LinearLayout contractLayout;

    @NonNull
    public final ImageView contractLockIcon;

    @NonNull
    public final LinearLayout contractInfoLayout;

    @NonNull
    public final FontTextView lastTimeText;

    @NonNull
    public final FrameLayout lockNullContent;

    @NonNull
    public final FrameLayout pitState;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final FontTextView nickNameText;

    @NonNull
    public final FontTextView startTimeText;

    @NonNull
    public final LinearLayout pitMoneyLayout;

    @NonNull
    public final TextView buyPitText;

    @NonNull
    public final TextView nullDescText;

    @NonNull
    public final TextView pitPriceText;

    /**
     * The parameter order differs from the field declaration order, and many parameters share a
     * type (three FontTextView, four TextView, three LinearLayout, and two FrameLayout besides the
     * root), so a swapped argument would still compile; bind must pass them in exactly this order.
     */
    private UserDetailContractBinding(
            @NonNull FrameLayout root,
            @NonNull FrameLayout lockNullContent,
            @NonNull FrameLayout pitState,
            @NonNull OvalImageView headImage,
            @NonNull LinearLayout contractLayout,
            @NonNull FontTextView lastTimeText,
            @NonNull TextView nameText,
            @NonNull FontTextView nickNameText,
            @NonNull FontTextView startTimeText,
            @NonNull ImageView contractLockIcon,
            @NonNull LinearLayout contractInfoLayout,
            @NonNull LinearLayout pitMoneyLayout,
            @NonNull TextView buyPitText,
            @NonNull TextView nullDescText,
            @NonNull TextView pitPriceText
    ) {
        this.root = root;
        this.lockNullContent = lockNullContent;
        this.pitState = pitState;
        this.headImage = headImage;
        this.contractLayout = contractLayout;
        this.lastTimeText = lastTimeText;
        this.nameText = nameText;
        this.nickNameText = nickNameText;
        this.startTimeText = startTimeText;
        this.contractLockIcon = contractLockIcon;
        this.contractInfoLayout = contractInfoLayout;
        this.pitMoneyLayout = pitMoneyLayout;
        this.buyPitText = buyPitText;
        this.nullDescText = nullDescText;
        this.pitPriceText = pitPriceText;
    }

    @NonNull
    public static UserDetailContractBinding bind(@NonNull View rootView) {
        // id holds the ID of the lookup in progress, so the throw after the block reports the
        // first view that came back null. When all fourteen resolve, the method returns from the
        // innermost branch and never reaches the throw.
        int id;
        missingId:
        {
            // Each lookup is nested inside the previous success, so a missing view stops the
            // search. For example, if fl_lock_null_content and fl_pit_state resolve but id_iv_head
            // does not, the message names id_iv_head and the remaining eleven IDs are not
            // searched.
            id = R.id.fl_lock_null_content;
            FrameLayout lockNullContent = rootView.findViewById(R.id.fl_lock_null_content);
            if (lockNullContent != null) {
                id = R.id.fl_pit_state;
                FrameLayout pitState = rootView.findViewById(R.id.fl_pit_state);
                if (pitState != null) {
                    id = R.id.id_iv_head;
                    OvalImageView headImage = rootView.findViewById(R.id.id_iv_head);
                    if (headImage != null) {
                        id = R.id.id_ll_contract;
                        LinearLayout contractLayout = rootView.findViewById(R.id.id_ll_contract);
                        if (contractLayout != null) {
                            id = R.id.id_tv_last_time;
                            FontTextView lastTimeText = rootView.findViewById(R.id.id_tv_last_time);
                            if (lastTimeText != null) {
                                id = R.id.id_tv_name;
                                // nameText is a plain TextView, unlike its FontTextView
                                // neighbours; findViewById's generic result is cast on assignment,
                                // so a view of an incompatible type under this ID throws
                                // ClassCastException here.
                                TextView nameText = rootView.findViewById(R.id.id_tv_name);
                                if (nameText != null) {
                                    id = R.id.id_tv_nick_name;
                                    FontTextView nickNameText = rootView.findViewById(R.id.id_tv_nick_name);
                                    if (nickNameText != null) {
                                        id = R.id.id_tv_start_time;
                                        FontTextView startTimeText = rootView.findViewById(R.id.id_tv_start_time);
                                        if (startTimeText != null) {
                                            id = R.id.iv_contract_lock;
                                            ImageView contractLockIcon = rootView.findViewById(R.id.iv_contract_lock);
                                            if (contractLockIcon != null) {
                                                id = R.id.ll_contract_info;
                                                LinearLayout contractInfoLayout = rootView.findViewById(R.id.ll_contract_info);
                                                if (contractInfoLayout != null) {
                                                    id = R.id.ll_pit_money;
                                                    LinearLayout pitMoneyLayout = rootView.findViewById(R.id.ll_pit_money);
                                                    if (pitMoneyLayout != null) {
                                                        id = R.id.tv_buy_pit;
                                                        TextView buyPitText = rootView.findViewById(R.id.tv_buy_pit);
                                                        if (buyPitText != null) {
                                                            id = R.id.tv_null_desc;
                                                            TextView nullDescText = rootView.findViewById(R.id.tv_null_desc);
                                                            if (nullDescText != null) {
                                                                id = R.id.tv_pit_price;
                                                                TextView pitPriceText = rootView.findViewById(R.id.tv_pit_price);
                                                                if (pitPriceText != null) {
                                                                    // The root is cast again here; it is the same object
                                                                    // passed to bind, and it is stored as the private
                                                                    // root.
                                                                    return new UserDetailContractBinding((FrameLayout) rootView,
                                                                            lockNullContent, pitState, headImage, contractLayout,
                                                                            lastTimeText, nameText, nickNameText, startTimeText,
                                                                            contractLockIcon, contractInfoLayout, pitMoneyLayout,
                                                                            buyPitText, nullDescText, pitPriceText);
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // The resource name of the last assigned ID forms the message, identifying which lookup
        // failed.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static UserDetailContractBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UserDetailContractBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false, so the parent only supplies layout params; attaching
        // happens below through addView when attachToParent is true.
        View root = inflater.inflate(R.layout.item_user_detail_contract_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any addView, so the view may already be in the parent when a
        // missing-child exception is thrown.
        return bind(root);
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return root;
    }
}
