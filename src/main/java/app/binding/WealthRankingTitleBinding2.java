/*
 * Binds the item_wealth_rankinglist_title_kuoquan layout: a LinearLayout root holding sixteen
 * required views. They include a BaseToolBar, a CustomTabLayout, a LottieAnimationView, several
 * image and text views and a set of layout containers. bind searches for each by ID in a fixed
 * sequence and constructs the binding only once all sixteen are found. The inflate overloads
 * create the view tree and pass its root to bind. All references are final and set once in the
 * private constructor.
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

import com.airbnb.lottie.LottieAnimationView;
import com.brarito.guigui.R;
import com.brarito.guigui.base.custom.BaseToolBar;
import com.brarito.guigui.common.views.NiceImageView;
import com.brarito.guigui.common.views.font.FontTextView;
import com.brarito.guigui.common.views.tabLayout.CustomTabLayout;
import com.brarito.guigui.userCenter.view.UserNameView;

public final class WealthRankingTitleBinding2 implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    /**
     * bottomMarker is typed as a plain View, so no cast is done on v_botom_marker and any view
     * class under that ID is accepted.
     */
    @NonNull
    public final View bottomMarker;

    @NonNull
    public final TextView bottomMarkerText;

    @NonNull
    public final FontTextView idWealth;

    @NonNull
    public final LottieAnimationView onlineAnim;

    @NonNull
    public final FrameLayout onlineStateLayout;

    @NonNull
    public final NiceImageView pic;

    @NonNull
    public final FrameLayout picLayout;

    @NonNull
    public final LinearLayout topBg;

    @NonNull
    public final BaseToolBar toolbar;

    @NonNull
    public final LinearLayout wealthRight;

    @NonNull
    public final TextView wealthTop;

    @NonNull
    public final UserNameView userName;

    /**
     * shareIcon is filled from iv_icon_chare and noDataTag from ll_nodate_tag. Because field names
     * and IDs differ, trace a field to the layout by following its argument position in bind.
     */
    @NonNull
    public final ImageView shareIcon;

    @NonNull
    public final ImageView rankingTop;

    @NonNull
    public final LinearLayout noDataTag;

    @NonNull
    public final CustomTabLayout tabLayout;

    /**
     * Parameters come in bind's lookup order, which differs from field declaration order. For
     * example, the first three after the root are onlineStateLayout, picLayout and userName, while
     * the fields begin with bottomMarker. Several parameters share a type (two FrameLayouts, two
     * ImageViews, three LinearLayouts after the root, two TextViews), so the compiler cannot catch
     * a swapped argument. Adding a view means editing the field, this signature, the assignment
     * and the call in bind together.
     */
    private WealthRankingTitleBinding2(@NonNull LinearLayout linearLayout, @NonNull FrameLayout frameLayout, @NonNull FrameLayout frameLayout2, @NonNull UserNameView userNameView, @NonNull ImageView imageView, @NonNull LottieAnimationView lottieAnimationView, @NonNull NiceImageView niceImageView, @NonNull ImageView imageView2, @NonNull LinearLayout linearLayout2, @NonNull LinearLayout linearLayout3, @NonNull LinearLayout linearLayout4, @NonNull CustomTabLayout customTabLayout, @NonNull BaseToolBar baseToolBar, @NonNull FontTextView fontTextView, @NonNull TextView textView, @NonNull View view, @NonNull TextView textView2) {
        this.rootView = linearLayout;
        this.onlineStateLayout = frameLayout;
        this.picLayout = frameLayout2;
        this.userName = userNameView;
        this.shareIcon = imageView;
        this.onlineAnim = lottieAnimationView;
        this.pic = niceImageView;
        this.rankingTop = imageView2;
        this.noDataTag = linearLayout2;
        this.topBg = linearLayout3;
        this.wealthRight = linearLayout4;
        this.tabLayout = customTabLayout;
        this.toolbar = baseToolBar;
        this.idWealth = fontTextView;
        this.wealthTop = textView;
        this.bottomMarker = view;
        this.bottomMarkerText = textView2;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static WealthRankingTitleBinding2 bind(@NonNull View view) {
        // There are sixteen nested null checks, and i is overwritten before each findViewById.
        // When a lookup returns null, control leaves the nesting with i holding that ID. Example:
        // if everything through ll_wealth_right is found but tabLayout is missing, i equals
        // R.id.tabLayout at the throw and the message names it. A view of the wrong class under
        // any cast ID raises ClassCastException instead.
        int i = R.id.fl_online_state;
        FrameLayout frameLayout = (FrameLayout) view.findViewById(i);
        if (frameLayout != null) {
            i = R.id.fl_pic;
            FrameLayout frameLayout2 = (FrameLayout) view.findViewById(i);
            if (frameLayout2 != null) {
                i = R.id.id_tv_name;
                UserNameView userNameView = (UserNameView) view.findViewById(i);
                if (userNameView != null) {
                    i = R.id.iv_icon_chare;
                    ImageView imageView = (ImageView) view.findViewById(i);
                    if (imageView != null) {
                        i = R.id.iv_online_anim;
                        LottieAnimationView lottieAnimationView = (LottieAnimationView) view.findViewById(i);
                        if (lottieAnimationView != null) {
                            i = R.id.iv_pic;
                            NiceImageView niceImageView = (NiceImageView) view.findViewById(i);
                            if (niceImageView != null) {
                                i = R.id.iv_ranking_top;
                                ImageView imageView2 = (ImageView) view.findViewById(i);
                                if (imageView2 != null) {
                                    i = R.id.ll_nodate_tag;
                                    LinearLayout linearLayout = (LinearLayout) view.findViewById(i);
                                    if (linearLayout != null) {
                                        i = R.id.ll_top_bg;
                                        LinearLayout linearLayout2 = (LinearLayout) view.findViewById(i);
                                        if (linearLayout2 != null) {
                                            i = R.id.ll_wealth_right;
                                            LinearLayout linearLayout3 = (LinearLayout) view.findViewById(i);
                                            if (linearLayout3 != null) {
                                                i = R.id.tabLayout;
                                                CustomTabLayout customTabLayout = (CustomTabLayout) view.findViewById(i);
                                                if (customTabLayout != null) {
                                                    i = R.id.toolbar;
                                                    BaseToolBar baseToolBar = (BaseToolBar) view.findViewById(i);
                                                    if (baseToolBar != null) {
                                                        i = R.id.tv_id_wealth;
                                                        FontTextView fontTextView = (FontTextView) view.findViewById(i);
                                                        if (fontTextView != null) {
                                                            i = R.id.tv_wealth_top;
                                                            TextView textView = (TextView) view.findViewById(i);
                                                            if (textView != null) {
                                                                i = R.id.v_botom_marker;
                                                                View markerView = view.findViewById(i);
                                                                if (markerView != null) {
                                                                    i = R.id.v_botom_marker_text;
                                                                    TextView textView2 = (TextView) view.findViewById(i);
                                                                    if (textView2 != null) {
                                                                        // Arguments are positional. linearLayout,
                                                                        // linearLayout2 and linearLayout3 go to noDataTag,
                                                                        // topBg and wealthRight in that order. The root is
                                                                        // cast to LinearLayout only here, after all sixteen
                                                                        // lookups succeed.
                                                                        return new WealthRankingTitleBinding2((LinearLayout) view, frameLayout, frameLayout2, userNameView, imageView, lottieAnimationView, niceImageView, imageView2, linearLayout, linearLayout2, linearLayout3, customTabLayout, baseToolBar, fontTextView, textView, markerView, textView2);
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
        }
        // getResourceName resolves the failing ID to its full resource name. The method throws
        // rather than returning null, so callers never receive a partial binding.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static WealthRankingTitleBinding2 inflate(@NonNull LayoutInflater layoutInflater) {
        // No parent is passed, so the root gets no layout params from a container and stays
        // detached.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static WealthRankingTitleBinding2 inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // The parent only supplies layout params. The inflated root is attached by addView when z
        // is true, which then requires a non-null viewGroup, and bind always runs on the inflated
        // root, not on the parent.
        View inflate = layoutInflater.inflate(R.layout.item_wealth_rankinglist_title_kuoquan, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
