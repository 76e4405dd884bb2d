/*
 * Wraps the activity_my_wallet layout, whose LinearLayout root holds 29 required child views.
 * Among them are a RecyclerView, a ScrollView, an EditText, a FailedView and a mix of TextViews,
 * FontTextViews, ImageViews, RelativeLayouts, LinearLayouts and ConstraintLayouts. inflate and
 * inflateAndAttach end in bind, which looks the 29 IDs up in a fixed order and passes the views to
 * the private constructor. The constructor stores each view under one field and copies 18 of them
 * into a second set of fields, so code can reach one view by either name. A missing ID ends bind
 * with a NullPointerException naming it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.brarito.guigui.R;
import com.brarito.guigui.common.views.FailedView;
import com.brarito.guigui.common.views.font.FontTextView;

public final class MyWalletBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ConstraintLayout fancyDiamondExchangeLayout;

    @NonNull
    public final ConstraintLayout greenDiamondLayout;

    @NonNull
    public final EditText customPriceInput;

    /**
     * FailedView is a project view class; here it is only located by the failedView ID and stored,
     * and is also reachable as layoutReqFailed.
     */
    @NonNull
    public final FailedView failedView;

    /**
     * Holds the view found under R.id.iv, and the same object is exposed again as ivIcon.
     */
    @NonNull
    public final ImageView iconImage;

    /**
     * alipayIcon, fancyDiamondIcon and weChatIcon have no second name, unlike describeIcon and
     * iconImage.
     */
    @NonNull
    public final ImageView alipayIcon;

    @NonNull
    public final ImageView describeIcon;

    @NonNull
    public final ImageView fancyDiamondIcon;

    @NonNull
    public final ImageView weChatIcon;

    @NonNull
    public final LinearLayout billContainer;

    /**
     * coinContainer, diamondContainer and rechargeTipContainer have no alias, while billContainer
     * is shared with llBill.
     */
    @NonNull
    public final LinearLayout coinContainer;

    @NonNull
    public final LinearLayout diamondContainer;

    @NonNull
    public final LinearLayout rechargeTipContainer;

    /**
     * The RecyclerView is only located here; nothing in this class gives it an adapter or layout
     * manager.
     */
    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final RelativeLayout aliPayButton;

    @NonNull
    public final RelativeLayout weChatButton;

    /**
     * Found under the slContent ID and also exposed as scrollContent.
     */
    @NonNull
    public final ScrollView contentScrollView;

    /**
     * backIcon, menuText and titleText come from the toolBarBack, toolBarMenu and toolBarTitle
     * IDs. Only the first two also get alias fields, so the title is reachable only through
     * titleText.
     */
    @NonNull
    public final ImageView backIcon;

    @NonNull
    public final TextView menuText;

    @NonNull
    public final TextView titleText;

    /**
     * coinBalanceText and diamondBalanceText are FontTextViews, not plain TextViews, and their
     * aliases keep that type.
     */
    @NonNull
    public final FontTextView coinBalanceText;

    @NonNull
    public final TextView customPriceText;

    /**
     * Found under tv_custom_wealth_num and aliased as tvScaleTip, so the alias name does not
     * follow this view's ID wording.
     */
    @NonNull
    public final TextView customWealthNumText;

    @NonNull
    public final FontTextView diamondBalanceText;

    /**
     * exchangeGreenDiamondText, fancyColorDiamondBalanceText and greenDiamondBalanceText have no
     * alias, so code using the second naming set cannot reach them.
     */
    @NonNull
    public final TextView exchangeGreenDiamondText;

    @NonNull
    public final TextView fancyColorDiamondBalanceText;

    @NonNull
    public final TextView fancyDiamondExchangeText;

    @NonNull
    public final TextView greenDiamondBalanceText;

    @NonNull
    public final TextView rechargeTipText;

    /** The names the screens use for these views; each is the same view as the field it is set from. */
    public final ConstraintLayout clFancyDiamondExchange;
    public final ConstraintLayout clGreenDiamond;
    public final EditText etCustomPrice;
    public final ImageView ivDescribe;
    public final ImageView ivIcon;
    public final FailedView layoutReqFailed;
    public final LinearLayout llBill;
    public final RelativeLayout rlAliPay;
    public final RelativeLayout rlWeChat;
    public final ScrollView scrollContent;
    public final ImageView toolBarBack;
    public final TextView toolBarMenu;
    public final FontTextView tvCoinBalance;
    public final TextView tvCustomPrice;
    public final FontTextView tvDiamondBalance;
    public final TextView tvFancyDiamondExchange;
    public final TextView tvRechargeTip;
    /**
     * Holds the same view as customWealthNumText, which bind finds under tv_custom_wealth_num.
     */
    public final TextView tvScaleTip;

    /**
     * Arguments are positional, and many share the TextView or ImageView type. A reordering in
     * bind's call would compile yet attach fields to the wrong views; the order must match the
     * parameter list exactly.
     */
    private MyWalletBinding(@NonNull LinearLayout rootView,
            @NonNull ConstraintLayout fancyDiamondExchangeLayout,
            @NonNull ConstraintLayout greenDiamondLayout, @NonNull EditText customPriceInput,
            @NonNull FailedView failedView, @NonNull ImageView iconImage,
            @NonNull ImageView alipayIcon, @NonNull ImageView describeIcon,
            @NonNull ImageView fancyDiamondIcon, @NonNull ImageView weChatIcon,
            @NonNull LinearLayout billContainer, @NonNull LinearLayout coinContainer,
            @NonNull LinearLayout diamondContainer, @NonNull LinearLayout rechargeTipContainer,
            @NonNull RecyclerView recyclerView, @NonNull RelativeLayout aliPayButton,
            @NonNull RelativeLayout weChatButton, @NonNull ScrollView contentScrollView,
            @NonNull ImageView backIcon, @NonNull TextView menuText, @NonNull TextView titleText,
            @NonNull FontTextView coinBalanceText, @NonNull TextView customPriceText,
            @NonNull TextView customWealthNumText, @NonNull FontTextView diamondBalanceText,
            @NonNull TextView exchangeGreenDiamondText,
            @NonNull TextView fancyColorDiamondBalanceText,
            @NonNull TextView fancyDiamondExchangeText, @NonNull TextView greenDiamondBalanceText,
            @NonNull TextView rechargeTipText) {
        this.rootView = rootView;
        this.fancyDiamondExchangeLayout = fancyDiamondExchangeLayout;
        this.greenDiamondLayout = greenDiamondLayout;
        this.customPriceInput = customPriceInput;
        this.failedView = failedView;
        this.iconImage = iconImage;
        this.alipayIcon = alipayIcon;
        this.describeIcon = describeIcon;
        this.fancyDiamondIcon = fancyDiamondIcon;
        this.weChatIcon = weChatIcon;
        this.billContainer = billContainer;
        this.coinContainer = coinContainer;
        this.diamondContainer = diamondContainer;
        this.rechargeTipContainer = rechargeTipContainer;
        this.recyclerView = recyclerView;
        this.aliPayButton = aliPayButton;
        this.weChatButton = weChatButton;
        this.contentScrollView = contentScrollView;
        this.backIcon = backIcon;
        this.menuText = menuText;
        this.titleText = titleText;
        this.coinBalanceText = coinBalanceText;
        this.customPriceText = customPriceText;
        this.customWealthNumText = customWealthNumText;
        this.diamondBalanceText = diamondBalanceText;
        this.exchangeGreenDiamondText = exchangeGreenDiamondText;
        this.fancyColorDiamondBalanceText = fancyColorDiamondBalanceText;
        this.fancyDiamondExchangeText = fancyDiamondExchangeText;
        this.greenDiamondBalanceText = greenDiamondBalanceText;
        this.rechargeTipText = rechargeTipText;
        // Each alias gets the very object its counterpart received, so a change made through
        // either name affects one view. The alias fields carry no @NonNull, but only bind calls
        // this private constructor, after checking every argument for null, so they are never
        // null.
        this.clFancyDiamondExchange = fancyDiamondExchangeLayout;
        this.clGreenDiamond = greenDiamondLayout;
        this.etCustomPrice = customPriceInput;
        this.ivDescribe = describeIcon;
        this.ivIcon = iconImage;
        this.layoutReqFailed = failedView;
        this.llBill = billContainer;
        this.rlAliPay = aliPayButton;
        this.rlWeChat = weChatButton;
        this.scrollContent = contentScrollView;
        this.toolBarBack = backIcon;
        this.toolBarMenu = menuText;
        this.tvCoinBalance = coinBalanceText;
        this.tvCustomPrice = customPriceText;
        this.tvDiamondBalance = diamondBalanceText;
        this.tvFancyDiamondExchange = fancyDiamondExchangeText;
        this.tvRechargeTip = rechargeTipText;
        // This alias is the one whose source field differs in wording, taking customWealthNumText.
        this.tvScaleTip = customWealthNumText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MyWalletBinding inflate(@NonNull LayoutInflater inflater) {
        // Gives an unattached view with no container-derived layout parameters, suited to a caller
        // that will place the root itself.
        return inflateAndAttach(inflater, null, false);
    }

    @NonNull
    public static MyWalletBinding inflateAndAttach(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that the LinearLayout root is returned for bind. A caller
        // asking to attach must pass a non-null parent, since addView is called on it directly.
        final View rootView = inflater.inflate(R.layout.activity_my_wallet, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }

    @NonNull
    public static MyWalletBinding bind(@NonNull final View rootView) {
        // Each lookup records its ID first so the failure below can name the missing view.
        int id;
        // Each break skips the return and falls to the throw with id set to the first failed
        // lookup. For example, if rl_we_chat is absent, the fifteen checks before it have passed,
        // and the error names rl_we_chat even if later IDs are missing too.
        missingId: {
        id = R.id.cl_fancy_diamond_exchange;
        final ConstraintLayout clFancyDiamondExchange = rootView.findViewById(R.id.cl_fancy_diamond_exchange);
        if (clFancyDiamondExchange == null) {
            break missingId;
        }

        id = R.id.cl_green_diamond;
        final ConstraintLayout clGreenDiamond = rootView.findViewById(R.id.cl_green_diamond);
        if (clGreenDiamond == null) {
            break missingId;
        }

        id = R.id.et_custom_price;
        final EditText etCustomPrice = rootView.findViewById(R.id.et_custom_price);
        if (etCustomPrice == null) {
            break missingId;
        }

        // Unlike most IDs here, failedView, llBill, slContent and the three toolBar IDs are
        // written in camel case, and the R.id names must be used exactly as they stand.
        id = R.id.failedView;
        final FailedView failedView = rootView.findViewById(R.id.failedView);
        if (failedView == null) {
            break missingId;
        }

        // The view found under R.id.iv ends up in iconImage and ivIcon.
        id = R.id.iv;
        final ImageView iv = rootView.findViewById(R.id.iv);
        if (iv == null) {
            break missingId;
        }

        id = R.id.iv_alipay;
        final ImageView ivAlipay = rootView.findViewById(R.id.iv_alipay);
        if (ivAlipay == null) {
            break missingId;
        }

        id = R.id.iv_describe;
        final ImageView ivDescribe = rootView.findViewById(R.id.iv_describe);
        if (ivDescribe == null) {
            break missingId;
        }

        id = R.id.iv_fancy_diamond;
        final ImageView ivFancyDiamond = rootView.findViewById(R.id.iv_fancy_diamond);
        if (ivFancyDiamond == null) {
            break missingId;
        }

        id = R.id.iv_we_chat;
        final ImageView ivWeChat = rootView.findViewById(R.id.iv_we_chat);
        if (ivWeChat == null) {
            break missingId;
        }

        // This one goes to both billContainer and llBill.
        id = R.id.llBill;
        final LinearLayout llBill = rootView.findViewById(R.id.llBill);
        if (llBill == null) {
            break missingId;
        }

        id = R.id.ll_coin_container;
        final LinearLayout llCoinContainer = rootView.findViewById(R.id.ll_coin_container);
        if (llCoinContainer == null) {
            break missingId;
        }

        id = R.id.ll_diamond_container;
        final LinearLayout llDiamondContainer = rootView.findViewById(R.id.ll_diamond_container);
        if (llDiamondContainer == null) {
            break missingId;
        }

        id = R.id.ll_recharge_tip;
        final LinearLayout llRechargeTip = rootView.findViewById(R.id.ll_recharge_tip);
        if (llRechargeTip == null) {
            break missingId;
        }

        id = R.id.recycler_view;
        final RecyclerView recyclerView = rootView.findViewById(R.id.recycler_view);
        if (recyclerView == null) {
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

        // The ScrollView found here is stored as contentScrollView and again as scrollContent.
        id = R.id.slContent;
        final ScrollView slContent = rootView.findViewById(R.id.slContent);
        if (slContent == null) {
            break missingId;
        }

        id = R.id.toolBarBack;
        final ImageView toolBarBack = rootView.findViewById(R.id.toolBarBack);
        if (toolBarBack == null) {
            break missingId;
        }

        // toolBarMenu is looked up as a TextView, so a different view type under that ID would
        // fail with a ClassCastException at this assignment.
        id = R.id.toolBarMenu;
        final TextView toolBarMenu = rootView.findViewById(R.id.toolBarMenu);
        if (toolBarMenu == null) {
            break missingId;
        }

        id = R.id.toolBarTitle;
        final TextView toolBarTitle = rootView.findViewById(R.id.toolBarTitle);
        if (toolBarTitle == null) {
            break missingId;
        }

        id = R.id.tv_coin_balance;
        final FontTextView tvCoinBalance = rootView.findViewById(R.id.tv_coin_balance);
        if (tvCoinBalance == null) {
            break missingId;
        }

        id = R.id.tv_custom_price;
        final TextView tvCustomPrice = rootView.findViewById(R.id.tv_custom_price);
        if (tvCustomPrice == null) {
            break missingId;
        }

        // This view feeds both customWealthNumText and the tvScaleTip alias.
        id = R.id.tv_custom_wealth_num;
        final TextView tvCustomWealthNum = rootView.findViewById(R.id.tv_custom_wealth_num);
        if (tvCustomWealthNum == null) {
            break missingId;
        }

        id = R.id.tv_diamond_balance;
        final FontTextView tvDiamondBalance = rootView.findViewById(R.id.tv_diamond_balance);
        if (tvDiamondBalance == null) {
            break missingId;
        }

        id = R.id.tv_exchange_green_diamond;
        final TextView tvExchangeGreenDiamond = rootView.findViewById(R.id.tv_exchange_green_diamond);
        if (tvExchangeGreenDiamond == null) {
            break missingId;
        }

        id = R.id.tv_fancy_color_diamond_balance;
        final TextView tvFancyColorDiamondBalance = rootView.findViewById(R.id.tv_fancy_color_diamond_balance);
        if (tvFancyColorDiamondBalance == null) {
            break missingId;
        }

        id = R.id.tv_fancy_diamond_exchange;
        final TextView tvFancyDiamondExchange = rootView.findViewById(R.id.tv_fancy_diamond_exchange);
        if (tvFancyDiamondExchange == null) {
            break missingId;
        }

        id = R.id.tv_green_diamond_balance;
        final TextView tvGreenDiamondBalance = rootView.findViewById(R.id.tv_green_diamond_balance);
        if (tvGreenDiamondBalance == null) {
            break missingId;
        }

        id = R.id.tv_recharge_tip;
        final TextView tvRechargeTip = rootView.findViewById(R.id.tv_recharge_tip);
        if (tvRechargeTip == null) {
            break missingId;
        }

        // The local names follow the IDs while the parameters use the other naming scheme, so this
        // argument list is the single place where the two are matched. The cast also requires the
        // layout root to be a LinearLayout.
        return new MyWalletBinding((LinearLayout) rootView, clFancyDiamondExchange, clGreenDiamond,
                etCustomPrice, failedView, iv, ivAlipay, ivDescribe, ivFancyDiamond, ivWeChat,
                llBill, llCoinContainer, llDiamondContainer, llRechargeTip, recyclerView, rlAliPay,
                rlWeChat, slContent, toolBarBack, toolBarMenu, toolBarTitle, tvCoinBalance,
                tvCustomPrice, tvCustomWealthNum, tvDiamondBalance, tvExchangeGreenDiamond,
                tvFancyColorDiamondBalance, tvFancyDiamondExchange, tvGreenDiamondBalance,
                tvRechargeTip);
        }
        // The resource name shows which required view the layout lacks, in its full
        // package-qualified form.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
