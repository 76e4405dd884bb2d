/*
 * Wraps the view tree of the dialog_automatic_renewal layout, which has a LinearLayout root and
 * six required child views: four ImageViews and two RelativeLayouts. inflate hands off to
 * inflateAndAttach, which inflates the layout, optionally adds it to a parent and then calls bind.
 * bind looks each child up by ID and passes them all to the private constructor, so an instance
 * only exists once every view has been found. If any child is absent, bind stops with a
 * NullPointerException that names that ID.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brarito.guigui.R;

public final class AutomaticRenewalBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView alipayIcon;

    @NonNull
    public final ImageView alipaySelectIcon;

    @NonNull
    public final ImageView weChatIcon;

    @NonNull
    public final ImageView weChatSelectIcon;

    @NonNull
    public final RelativeLayout aliPayButton;

    @NonNull
    public final RelativeLayout weChatButton;

    private AutomaticRenewalBinding(@NonNull LinearLayout rootView, @NonNull ImageView alipayIcon,
            @NonNull ImageView alipaySelectIcon, @NonNull ImageView weChatIcon,
            @NonNull ImageView weChatSelectIcon, @NonNull RelativeLayout aliPayButton,
            @NonNull RelativeLayout weChatButton) {
        this.rootView = rootView;
        this.alipayIcon = alipayIcon;
        this.alipaySelectIcon = alipaySelectIcon;
        this.weChatIcon = weChatIcon;
        this.weChatSelectIcon = weChatSelectIcon;
        this.aliPayButton = aliPayButton;
        this.weChatButton = weChatButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AutomaticRenewalBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the view is left unattached, and the inflater has no container from
        // which to build the root's layout parameters.
        return inflateAndAttach(inflater, null, false);
    }

    @NonNull
    public static AutomaticRenewalBinding inflateAndAttach(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // This inflates with attachToRoot set to false even when attaching, so the returned view
        // is the layout's own root rather than the parent, which is what bind must cast. When
        // attachToParent is true, parent must be non-null, because addView is called on it.
        final View rootView = inflater.inflate(R.layout.dialog_automatic_renewal, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }

    @NonNull
    public static AutomaticRenewalBinding bind(@NonNull final View rootView) {
        // Each lookup records its ID first so the failure below can name the missing view.
        int id;
        // A break leaves this block with id still holding the lookup that failed. For example, if
        // iv_we_chat is absent, the first two lookups have passed, id is R.id.iv_we_chat, and the
        // code after the block reports that ID.
        missingId: {
        id = R.id.iv_alipay;
        final ImageView ivAlipay = rootView.findViewById(R.id.iv_alipay);
        if (ivAlipay == null) {
            break missingId;
        }

        id = R.id.iv_alipay_select;
        final ImageView ivAlipaySelect = rootView.findViewById(R.id.iv_alipay_select);
        if (ivAlipaySelect == null) {
            break missingId;
        }

        id = R.id.iv_we_chat;
        final ImageView ivWeChat = rootView.findViewById(R.id.iv_we_chat);
        if (ivWeChat == null) {
            break missingId;
        }

        id = R.id.iv_we_chat_select;
        final ImageView ivWeChatSelect = rootView.findViewById(R.id.iv_we_chat_select);
        if (ivWeChatSelect == null) {
            break missingId;
        }

        id = R.id.rl_ali_pay;
        final RelativeLayout rlAliPay = rootView.findViewById(R.id.rl_ali_pay);
        if (rlAliPay == null) {
            break missingId;
        }

        id = R.id.rl_we_chat;
        final RelativeLayout rlWeChat = rootView.findViewById(R.id.rl_we_chat);
        if (rlWeChat == null) {
            break missingId;
        }

        // The cast assumes the layout's root is a LinearLayout; any other root type fails here
        // with a ClassCastException, not the missing-view error.
        return new AutomaticRenewalBinding((LinearLayout) rootView, ivAlipay, ivAlipaySelect, ivWeChat, ivWeChatSelect, rlAliPay, rlWeChat);
        }
        // This line is reached only through a break, and getResourceName turns the numeric ID back
        // into its full resource name for the message.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
