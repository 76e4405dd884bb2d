/*
 * Wraps the dialog_gift_detail layout. Its RelativeLayout root holds eight required children: a
 * FrameLayout, two LinearLayouts, a RangeSeekBar from the jaygoo widget library, two
 * FontTextViews, an included view and a ViewPager. inflate and inflateAndAttach both end in bind,
 * which looks up the eight IDs in a fixed order and builds the instance through the private
 * constructor. The included view is wrapped in its own ItemUserDetailGiftBinding and kept in a
 * field, so its contents are reached through that nested object. The first ID that finds nothing
 * ends bind with a NullPointerException naming it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.brarito.guigui.R;
import com.brarito.guigui.common.views.font.FontTextView;
import com.jaygoo.widget.RangeSeekBar;

public final class GiftDetailBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final FrameLayout topImage;

    @NonNull
    public final LinearLayout giftPriceContainer;

    @NonNull
    public final LinearLayout indicatorContainer;

    @NonNull
    public final RangeSeekBar seekBar;

    @NonNull
    public final FontTextView giftDetailStateText;

    @NonNull
    public final FontTextView worthNumText;

    @NonNull
    public final ItemUserDetailGiftBinding giftInfoView;

    @NonNull
    public final ViewPager viewPager;

    /**
     * Parameters are positional, and two of them share the FontTextView type. Swapping
     * giftDetailStateText and worthNumText in bind's call would still compile but would wire each
     * field to the other view.
     */
    private GiftDetailBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout topImage,
            @NonNull LinearLayout giftPriceContainer, @NonNull LinearLayout indicatorContainer,
            @NonNull RangeSeekBar seekBar, @NonNull FontTextView giftDetailStateText,
            @NonNull FontTextView worthNumText, @NonNull ItemUserDetailGiftBinding giftInfoView,
            @NonNull ViewPager viewPager) {
        this.rootView = rootView;
        this.topImage = topImage;
        this.giftPriceContainer = giftPriceContainer;
        this.indicatorContainer = indicatorContainer;
        this.seekBar = seekBar;
        this.giftDetailStateText = giftDetailStateText;
        this.worthNumText = worthNumText;
        this.giftInfoView = giftInfoView;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GiftDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // This path never attaches the view and gives the root no container-derived layout
        // parameters.
        return inflateAndAttach(inflater, null, false);
    }

    @NonNull
    public static GiftDetailBinding inflateAndAttach(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so that the layout's root, not the parent, comes back for bind
        // to cast. A true attachToParent with a null parent fails at addView.
        final View rootView = inflater.inflate(R.layout.dialog_gift_detail, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }

    @NonNull
    public static GiftDetailBinding bind(@NonNull final View rootView) {
        // Each lookup records its ID first so the failure below can name the missing view.
        int id;
        // Lookups run in declaration order and the first null jumps past the return. For example,
        // if view_pager is missing, the seven earlier checks have passed and the nested binding
        // has been built, and id holds R.id.view_pager for the message below.
        missingId: {
        id = R.id.iv_top_img;
        final FrameLayout ivTopImg = rootView.findViewById(R.id.iv_top_img);
        if (ivTopImg == null) {
            break missingId;
        }

        id = R.id.ll_gift_price;
        final LinearLayout llGiftPrice = rootView.findViewById(R.id.ll_gift_price);
        if (llGiftPrice == null) {
            break missingId;
        }

        id = R.id.ll_indicator;
        final LinearLayout llIndicator = rootView.findViewById(R.id.ll_indicator);
        if (llIndicator == null) {
            break missingId;
        }

        id = R.id.seek_bar;
        final RangeSeekBar seekBar = rootView.findViewById(R.id.seek_bar);
        if (seekBar == null) {
            break missingId;
        }

        id = R.id.tv_gift_detail_state;
        final FontTextView tvGiftDetailState = rootView.findViewById(R.id.tv_gift_detail_state);
        if (tvGiftDetailState == null) {
            break missingId;
        }

        id = R.id.tv_worth_num;
        final FontTextView tvWorthNum = rootView.findViewById(R.id.tv_worth_num);
        if (tvWorthNum == null) {
            break missingId;
        }

        id = R.id.view_gift_info;
        // The include's root is found as a plain View. Typed access to what sits inside it comes
        // only through the nested binding built next.
        final View viewGiftInfo = rootView.findViewById(R.id.view_gift_info);
        if (viewGiftInfo == null) {
            break missingId;
        }
        // The nested binding is built as soon as the include is found and before view_pager is
        // checked. So anything the nested bind raises surfaces ahead of a missing view_pager.
        final ItemUserDetailGiftBinding binding_viewGiftInfo = ItemUserDetailGiftBinding.bind(viewGiftInfo);

        id = R.id.view_pager;
        final ViewPager viewPager = rootView.findViewById(R.id.view_pager);
        if (viewPager == null) {
            break missingId;
        }

        // The cast requires the layout root to be a RelativeLayout; otherwise a ClassCastException
        // is thrown here instead of the missing-view error.
        return new GiftDetailBinding((RelativeLayout) rootView, ivTopImg, llGiftPrice, llIndicator, seekBar, tvGiftDetailState, tvWorthNum, binding_viewGiftInfo, viewPager);
        }
        // The message carries the full resource name of whichever ID the break left in id.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
