/*
 * Binds the luck-draw panel layout to typed fields: inflate and inflateWithParent inflate
 * slice_room_luckdraw_pannel and hand its root to bind, which resolves 40 child views by ID and
 * then builds the binding through the private constructor. The root view is stored twice, as the
 * private root returned by getRoot and as the public rootLayout field. bind either returns an
 * instance whose 41 public view fields are all set, or throws before any instance exists, so no
 * partly bound object can escape. Instances hold only view references and no other state, and each
 * successful call to bind creates a new instance.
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
import com.brarito.guigui.common.views.font.FontTextView;
import com.brarito.guigui.common.views.lucyturntable.WheelSurfView;
import com.sunfusheng.marqueeview.MarqueeView;

/**
 * ViewBinding for R.layout.slice_room_luckdraw_pannel
 */
public final class LuckDrawPanelBinding implements ViewBinding {
    /**
     * The layout's root view, returned by getRoot; bind stores the same object in rootLayout, so
     * the two fields always refer to one view and changes made through either show in both.
     */
    @NonNull
    private final RelativeLayout root;

    /**
     * All public view fields are final and set once in the constructor; they keep pointing at the
     * views found at bind time even if the view hierarchy is changed afterwards.
     */
    @NonNull
    public final FontTextView draw100QuanText;

    @NonNull
    public final FontTextView draw10QuanText;

    @NonNull
    public final FontTextView freeDrawQuanText;

    @NonNull
    public final FontTextView id100DrawText;

    @NonNull
    public final FontTextView id10DrawText;

    @NonNull
    public final FontTextView blessedLandText;

    @NonNull
    public final FontTextView freeDrawText;

    @NonNull
    public final FontTextView fuxingText;

    @NonNull
    public final FontTextView giftBackpackText;

    @NonNull
    public final FontTextView winningRecordText;

    @NonNull
    public final FontTextView balanceText;

    @NonNull
    public final FontTextView certificateNumText;

    @NonNull
    public final FontTextView integralText;

    @NonNull
    public final ImageView signIcon;

    @NonNull
    public final LinearLayout draw100TextLayout;

    @NonNull
    public final LinearLayout draw100QuanLayout;

    @NonNull
    public final LinearLayout draw10TextLayout;

    @NonNull
    public final LinearLayout draw10QuanLayout;

    @NonNull
    public final LinearLayout bottomBarLayout;

    @NonNull
    public final LinearLayout freeDrawLayout;

    @NonNull
    public final LinearLayout freeDrawQuanLayout;

    @NonNull
    public final LinearLayout lucyBottomsLayout;

    @NonNull
    public final LinearLayout balanceLayout;

    @NonNull
    public final LinearLayout giftCertificateLayout;

    @NonNull
    public final LinearLayout integralLayout;

    @NonNull
    public final MarqueeView marquee;

    @NonNull
    public final RelativeLayout lucyLayout;

    @NonNull
    public final RelativeLayout topLayout;

    /**
     * Not looked up by ID: bind casts the root view itself into this field, so it is the same
     * object that getRoot returns.
     */
    @NonNull
    public final RelativeLayout rootLayout;

    /**
     * Found under R.id.tv_jump_shop but typed as LinearLayout, so the view with that ID must be a
     * LinearLayout or a subclass, or bind throws ClassCastException.
     */
    @NonNull
    public final LinearLayout exchangeShopLayout;

    @NonNull
    public final TextView freeDrawButton;

    @NonNull
    public final TextView twoHundredButton;

    @NonNull
    public final TextView twoThousandButton;

    /**
     * Like exchangeShopLayout, this and lucyExplain2Layout are found under tv_ IDs but typed as
     * LinearLayout; a view of another class there makes bind throw ClassCastException.
     */
    @NonNull
    public final LinearLayout lucyExplainLayout;

    @NonNull
    public final LinearLayout lucyExplain2Layout;

    @NonNull
    public final TextView surplusNumText;

    @NonNull
    public final TextView unReadText;

    /**
     * Typed only as View, so bind accepts the v_close view whatever its class; only its absence
     * makes binding fail.
     */
    @NonNull
    public final View closeView;

    @NonNull
    public final ImageView close2Icon;

    @NonNull
    public final WheelSurfView wheelSurfView;

    @NonNull
    public final ImageView wheelSurfBackIcon;

    /**
     * Called only from bind, after every lookup succeeded. Many parameters share a type, so
     * arguments passed in the wrong order still compile and silently bind a field to the wrong
     * view; this parameter order, the assignments below and the call in bind have to stay in step.
     */
    private LuckDrawPanelBinding(@NonNull RelativeLayout root,
            @NonNull FontTextView draw100QuanText, @NonNull FontTextView draw10QuanText,
            @NonNull FontTextView freeDrawQuanText, @NonNull FontTextView id100DrawText,
            @NonNull FontTextView id10DrawText, @NonNull FontTextView blessedLandText,
            @NonNull FontTextView freeDrawText, @NonNull FontTextView fuxingText,
            @NonNull FontTextView giftBackpackText, @NonNull FontTextView winningRecordText,
            @NonNull FontTextView balanceText, @NonNull FontTextView certificateNumText,
            @NonNull FontTextView integralText, @NonNull ImageView signIcon,
            @NonNull LinearLayout draw100TextLayout, @NonNull LinearLayout draw100QuanLayout,
            @NonNull LinearLayout draw10TextLayout, @NonNull LinearLayout draw10QuanLayout,
            @NonNull LinearLayout bottomBarLayout, @NonNull LinearLayout freeDrawLayout,
            @NonNull LinearLayout freeDrawQuanLayout, @NonNull LinearLayout lucyBottomsLayout,
            @NonNull LinearLayout balanceLayout, @NonNull LinearLayout giftCertificateLayout,
            @NonNull LinearLayout integralLayout, @NonNull MarqueeView marquee,
            @NonNull RelativeLayout lucyLayout, @NonNull RelativeLayout topLayout,
            @NonNull RelativeLayout rootLayout, @NonNull LinearLayout exchangeShopLayout,
            @NonNull TextView freeDrawButton, @NonNull TextView twoHundredButton,
            @NonNull TextView twoThousandButton, @NonNull LinearLayout lucyExplainLayout,
            @NonNull LinearLayout lucyExplain2Layout, @NonNull TextView surplusNumText,
            @NonNull TextView unReadText, @NonNull View closeView,
            @NonNull ImageView close2Icon, @NonNull WheelSurfView wheelSurfView,
            @NonNull ImageView wheelSurfBackIcon) {
        // No checks are done here; the non-null annotations hold because bind reaches this
        // constructor only once every lookup has returned a view.
        this.root = root;
        this.draw100QuanText = draw100QuanText;
        this.draw10QuanText = draw10QuanText;
        this.freeDrawQuanText = freeDrawQuanText;
        this.id100DrawText = id100DrawText;
        this.id10DrawText = id10DrawText;
        this.blessedLandText = blessedLandText;
        this.freeDrawText = freeDrawText;
        this.fuxingText = fuxingText;
        this.giftBackpackText = giftBackpackText;
        this.winningRecordText = winningRecordText;
        this.balanceText = balanceText;
        this.certificateNumText = certificateNumText;
        this.integralText = integralText;
        this.signIcon = signIcon;
        this.draw100TextLayout = draw100TextLayout;
        this.draw100QuanLayout = draw100QuanLayout;
        this.draw10TextLayout = draw10TextLayout;
        this.draw10QuanLayout = draw10QuanLayout;
        this.bottomBarLayout = bottomBarLayout;
        this.freeDrawLayout = freeDrawLayout;
        this.freeDrawQuanLayout = freeDrawQuanLayout;
        this.lucyBottomsLayout = lucyBottomsLayout;
        this.balanceLayout = balanceLayout;
        this.giftCertificateLayout = giftCertificateLayout;
        this.integralLayout = integralLayout;
        this.marquee = marquee;
        this.lucyLayout = lucyLayout;
        this.topLayout = topLayout;
        this.rootLayout = rootLayout;
        this.exchangeShopLayout = exchangeShopLayout;
        this.freeDrawButton = freeDrawButton;
        this.twoHundredButton = twoHundredButton;
        this.twoThousandButton = twoThousandButton;
        this.lucyExplainLayout = lucyExplainLayout;
        this.lucyExplain2Layout = lucyExplain2Layout;
        this.surplusNumText = surplusNumText;
        this.unReadText = unReadText;
        this.closeView = closeView;
        this.close2Icon = close2Icon;
        this.wheelSurfView = wheelSurfView;
        this.wheelSurfBackIcon = wheelSurfBackIcon;
    }

    /**
     * The covariant return type gives callers holding a LuckDrawPanelBinding a RelativeLayout
     * without a cast, while code using the ViewBinding interface still sees a View.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    /**
     * Inflates with no parent and without attaching; with a null parent the inflater has nothing
     * to build the root's layout params from, so the root's layout_ attributes are not applied and
     * the caller sets params when adding the view.
     */
    @NonNull
    public static LuckDrawPanelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithParent(inflater, null, false);
    }

    /**
     * Passing a parent while attachToParent is false still lets the inflater build the root's
     * layout params from that parent, so a caller adding the view later can pass its container
     * here for correct sizing.
     */
    @NonNull
    public static LuckDrawPanelBinding inflateWithParent(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is always inflated with attachToParent false so that inflate returns the
        // layout's own root rather than the parent; the root is then added by hand, which keeps
        // bind(root) working on the right view in both cases.
        View root = inflater.inflate(R.layout.slice_room_luckdraw_pannel, parent, false);
        // When attachToParent is true the parent must not be null, or addView throws a
        // NullPointerException; inflate() avoids this by always passing null with false.
        if (attachToParent) {
            // Attaching happens before bind, so if bind then throws for a missing view, the
            // inflated root has already been added to parent.
            parent.addView(root);
        }
        // bind receives the freshly inflated root, so the lookups search only this panel's own
        // subtree and never the parent's other children.
        return bind(root);
    }

    /**
     * Looks up every required child of the panel and fails fast if any is absent, so that every
     * public field can be declared non-null and callers never need their own null checks.
     */
    @NonNull
    public static LuckDrawPanelBinding bind(@NonNull View rootView) {
        // Holds the ID of the lookup currently being tried, so that after a break it names exactly
        // the view that was missing.
        int id;
        // Each failed lookup breaks out of this labeled block and skips the constructor call;
        // falling out of the block therefore always means a view was missing, and the code after
        // it only runs on failure.
        missingId: {
            // Lookups run in a fixed order and stop at the first null, so when several views are
            // missing only the first one in this order is reported.
            id = R.id.ftv_100_draw_text_quan;
            // findViewById searches the whole subtree under rootView, including rootView itself,
            // so these views may be nested at any depth in the layout.
            FontTextView draw100QuanText = rootView.findViewById(id);
            // On a null result the id variable still holds R.id.ftv_100_draw_text_quan, which the
            // code after the block turns into the error message.
            if (draw100QuanText == null) {
                break missingId;
            }

            // Every following step repeats one pattern: assign id, look up, check for null;
            // keeping the assignment before the lookup is what lets a break report the ID that
            // actually failed.
            id = R.id.ftv_10_draw_text_quan;
            FontTextView draw10QuanText = rootView.findViewById(id);
            if (draw10QuanText == null) {
                break missingId;
            }

            id = R.id.ftv_free_draw_quan;
            FontTextView freeDrawQuanText = rootView.findViewById(id);
            if (freeDrawQuanText == null) {
                break missingId;
            }

            id = R.id.ftv_id_100_draw_text;
            FontTextView id100DrawText = rootView.findViewById(id);
            if (id100DrawText == null) {
                break missingId;
            }

            id = R.id.ftv_id_10_draw_text;
            FontTextView id10DrawText = rootView.findViewById(id);
            if (id10DrawText == null) {
                break missingId;
            }

            id = R.id.ftv_id_blessedland;
            FontTextView blessedLandText = rootView.findViewById(id);
            if (blessedLandText == null) {
                break missingId;
            }

            id = R.id.ftv_id_free_draw;
            FontTextView freeDrawText = rootView.findViewById(id);
            if (freeDrawText == null) {
                break missingId;
            }

            // Example: if the layout lacks ftv_id_fuxing, the eight lookups above succeed, id is
            // left at R.id.ftv_id_fuxing, the break skips the rest, and the thrown message ends
            // with a resource name ending in id/ftv_id_fuxing.
            id = R.id.ftv_id_fuxing;
            FontTextView fuxingText = rootView.findViewById(id);
            if (fuxingText == null) {
                break missingId;
            }

            id = R.id.ftv_id_giftbackpack;
            FontTextView giftBackpackText = rootView.findViewById(id);
            if (giftBackpackText == null) {
                break missingId;
            }

            id = R.id.ftv_id_winningrecord;
            FontTextView winningRecordText = rootView.findViewById(id);
            if (winningRecordText == null) {
                break missingId;
            }

            id = R.id.id_tv_balance;
            FontTextView balanceText = rootView.findViewById(id);
            if (balanceText == null) {
                break missingId;
            }

            id = R.id.id_tv_certificate_num;
            FontTextView certificateNumText = rootView.findViewById(id);
            if (certificateNumText == null) {
                break missingId;
            }

            id = R.id.id_tv_integral;
            FontTextView integralText = rootView.findViewById(id);
            if (integralText == null) {
                break missingId;
            }

            // The generic findViewById casts its result to the variable's type, so a view with
            // this ID that is not an ImageView throws ClassCastException here rather than the
            // missing-view exception.
            id = R.id.iv_icon_sign;
            ImageView signIcon = rootView.findViewById(id);
            if (signIcon == null) {
                break missingId;
            }

            id = R.id.ll_100_draw_text;
            LinearLayout draw100TextLayout = rootView.findViewById(id);
            if (draw100TextLayout == null) {
                break missingId;
            }

            id = R.id.ll_100_draw_text_quan;
            LinearLayout draw100QuanLayout = rootView.findViewById(id);
            if (draw100QuanLayout == null) {
                break missingId;
            }

            id = R.id.ll_10_draw_text;
            LinearLayout draw10TextLayout = rootView.findViewById(id);
            if (draw10TextLayout == null) {
                break missingId;
            }

            id = R.id.ll_10_draw_text_quan;
            LinearLayout draw10QuanLayout = rootView.findViewById(id);
            if (draw10QuanLayout == null) {
                break missingId;
            }

            id = R.id.ll_bottom_bar;
            LinearLayout bottomBarLayout = rootView.findViewById(id);
            if (bottomBarLayout == null) {
                break missingId;
            }

            id = R.id.ll_free_draw;
            LinearLayout freeDrawLayout = rootView.findViewById(id);
            if (freeDrawLayout == null) {
                break missingId;
            }

            id = R.id.ll_free_draw_quan;
            LinearLayout freeDrawQuanLayout = rootView.findViewById(id);
            if (freeDrawQuanLayout == null) {
                break missingId;
            }

            id = R.id.ll_lucy_bottoms;
            LinearLayout lucyBottomsLayout = rootView.findViewById(id);
            if (lucyBottomsLayout == null) {
                break missingId;
            }

            id = R.id.ll_my_balance;
            LinearLayout balanceLayout = rootView.findViewById(id);
            if (balanceLayout == null) {
                break missingId;
            }

            id = R.id.ll_my_gift_certificate;
            LinearLayout giftCertificateLayout = rootView.findViewById(id);
            if (giftCertificateLayout == null) {
                break missingId;
            }

            id = R.id.ll_my_integral;
            LinearLayout integralLayout = rootView.findViewById(id);
            if (integralLayout == null) {
                break missingId;
            }

            id = R.id.marqueeView;
            MarqueeView marquee = rootView.findViewById(id);
            if (marquee == null) {
                break missingId;
            }

            id = R.id.rl_lucy;
            RelativeLayout lucyLayout = rootView.findViewById(id);
            if (lucyLayout == null) {
                break missingId;
            }

            // Example: if both rl_top and tv_jump_shop are missing, the break here reports rl_top
            // only, and the root cast and all later lookups are never reached.
            id = R.id.rl_top;
            RelativeLayout topLayout = rootView.findViewById(id);
            if (topLayout == null) {
                break missingId;
            }

            // rootLayout is the root view itself, not a child, so no lookup or null check is
            // needed; the cast throws ClassCastException if the layout's root is not a
            // RelativeLayout, and "id" is left unchanged here.
            RelativeLayout rootLayout = (RelativeLayout) rootView;

            // These remaining lookups run after the root cast just above, so a root that is not a
            // RelativeLayout fails with ClassCastException before any later missing view can be
            // reported.
            id = R.id.tv_jump_shop;
            LinearLayout exchangeShopLayout = rootView.findViewById(id);
            if (exchangeShopLayout == null) {
                break missingId;
            }

            id = R.id.tv_Luckdraw_free_buttom;
            TextView freeDrawButton = rootView.findViewById(id);
            if (freeDrawButton == null) {
                break missingId;
            }

            id = R.id.tv_luckdraw_twohundred_buttom;
            TextView twoHundredButton = rootView.findViewById(id);
            if (twoHundredButton == null) {
                break missingId;
            }

            id = R.id.tv_luckdraw_twothousand_buttom;
            TextView twoThousandButton = rootView.findViewById(id);
            if (twoThousandButton == null) {
                break missingId;
            }

            id = R.id.tv_lucy_explain;
            LinearLayout lucyExplainLayout = rootView.findViewById(id);
            if (lucyExplainLayout == null) {
                break missingId;
            }

            id = R.id.tv_lucy_explain2;
            LinearLayout lucyExplain2Layout = rootView.findViewById(id);
            if (lucyExplain2Layout == null) {
                break missingId;
            }

            id = R.id.tv_surplus_num;
            TextView surplusNumText = rootView.findViewById(id);
            if (surplusNumText == null) {
                break missingId;
            }

            id = R.id.tv_unRead;
            TextView unReadText = rootView.findViewById(id);
            if (unReadText == null) {
                break missingId;
            }

            id = R.id.v_close;
            View closeView = rootView.findViewById(id);
            if (closeView == null) {
                break missingId;
            }

            id = R.id.v_close2;
            ImageView close2Icon = rootView.findViewById(id);
            if (close2Icon == null) {
                break missingId;
            }

            id = R.id.wheelSurfView;
            WheelSurfView wheelSurfView = rootView.findViewById(id);
            if (wheelSurfView == null) {
                break missingId;
            }

            // The last of the 40 lookups; passing this check means every required child was found
            // and only construction remains.
            id = R.id.wheelSurfView_back;
            ImageView wheelSurfBackIcon = rootView.findViewById(id);
            if (wheelSurfBackIcon == null) {
                break missingId;
            }

            // The same root is passed both as the private root returned by getRoot() and as the
            // public rootLayout field, so both refer to one view.
            return new LuckDrawPanelBinding((RelativeLayout) rootView, draw100QuanText,
                    draw10QuanText, freeDrawQuanText, id100DrawText, id10DrawText, blessedLandText,
                    freeDrawText, fuxingText, giftBackpackText, winningRecordText, balanceText,
                    certificateNumText, integralText, signIcon, draw100TextLayout,
                    draw100QuanLayout, draw10TextLayout, draw10QuanLayout, bottomBarLayout,
                    freeDrawLayout, freeDrawQuanLayout, lucyBottomsLayout, balanceLayout,
                    giftCertificateLayout, integralLayout, marquee, lucyLayout, topLayout,
                    rootLayout, exchangeShopLayout, freeDrawButton, twoHundredButton,
                    twoThousandButton, lucyExplainLayout, lucyExplain2Layout, surplusNumText,
                    unReadText, closeView, close2Icon, wheelSurfView, wheelSurfBackIcon);
        }
        // Turns the numeric ID into its "package:type/name" resource name so the error message is
        // readable; getResourceName throws Resources.NotFoundException if the ID is not a resource
        // of this package.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view is reported as a NullPointerException at bind time rather than letting a
        // null field fail later at its first use.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
