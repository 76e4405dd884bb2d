/*
 * Binds item_lucydraw_result_gift, a RelativeLayout holding eight required children: three
 * FrameLayouts, three ImageViews and two TextViews. inflate creates the layout, optionally
 * attaches it to a parent and calls bind. bind resolves the eight IDs in a fixed order and returns
 * a binding only when all are present. Otherwise it throws with the resource name of the first
 * missing ID.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brarito.guigui.R;
import com.brarito.guigui.R;

public final class LuckyDrawResultGiftBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final FrameLayout giftPicContainer;

    @NonNull
    public final ImageView giftPic;

    @NonNull
    public final ImageView giftPicReplace;

    @NonNull
    public final ImageView stroke;

    @NonNull
    public final FrameLayout tagOtherside;

    @NonNull
    public final FrameLayout tagPositive;

    @NonNull
    public final TextView giftName;

    @NonNull
    public final TextView giftNum;

    /**
     * Several parameters share a type, so callers must pass the views in exactly this order; the
     * compiler cannot catch a swap.
     */
    private LuckyDrawResultGiftBinding(@NonNull RelativeLayout rootView,
            @NonNull FrameLayout giftPicContainer, @NonNull ImageView giftPic,
            @NonNull ImageView giftPicReplace, @NonNull ImageView stroke,
            @NonNull FrameLayout tagOtherside, @NonNull FrameLayout tagPositive,
            @NonNull TextView giftName, @NonNull TextView giftNum) {
        this.rootView = rootView;
        this.giftPicContainer = giftPicContainer;
        this.giftPic = giftPic;
        this.giftPicReplace = giftPicReplace;
        this.stroke = stroke;
        this.tagOtherside = tagOtherside;
        this.tagPositive = tagPositive;
        this.giftName = giftName;
        this.giftNum = giftNum;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LuckyDrawResultGiftBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root is neither attached nor given parent-derived layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LuckyDrawResultGiftBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that inflate returns the item root, which bind expects to be a
        // RelativeLayout.
        View root = inflater.inflate(R.layout.item_lucydraw_result_gift, parent, false);
        if (attachToParent) {
            // Requires a non-null parent when attachToParent is true, otherwise addView throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LuckyDrawResultGiftBinding bind(@NonNull View rootView) {
        int id;
        // Every lookup failure exits this block to the shared throw. A null giftPicContainer or
        // giftPic falls out directly, while nulls from iv_stroke onward and iv_gift_pic_replace
        // leave through break. In all cases id holds the failing ID.
        missingId: {
            // 'giftPicContainer' class variable ID - #0 fl_img_container
            id = R.id.fl_img_container;
            FrameLayout giftPicContainer = rootView.findViewById(id);
            if (giftPicContainer != null) {
                // 'giftPic' class variable ID - #1 iv_gift_pic
                id = R.id.iv_gift_pic;
                ImageView giftPic = rootView.findViewById(id);
                if (giftPic != null) {
                    // 'giftPicReplace' class variable ID - #2 iv_gift_pic_replace
                    id = R.id.iv_gift_pic_replace;
                    ImageView giftPicReplace = rootView.findViewById(id);
                    if (giftPicReplace != null) {
                        // 'stroke' class variable ID - #3 iv_stroke
                        id = R.id.iv_stroke;
                        ImageView stroke = rootView.findViewById(id);
                        if (stroke != null) {
                            // 'tagOtherside' class variable ID - #4 tag_otherside
                            id = R.id.tag_otherside;
                            FrameLayout tagOtherside = rootView.findViewById(id);
                            if (tagOtherside != null) {
                                // 'tagPositive' class variable ID - #5 tag_positive
                                id = R.id.tag_positive;
                                FrameLayout tagPositive = rootView.findViewById(id);
                                if (tagPositive != null) {
                                    // 'giftName' class variable ID - #6 tv_gift_name
                                    id = R.id.tv_gift_name;
                                    TextView giftName = rootView.findViewById(id);
                                    if (giftName != null) {
                                        // 'giftNum' class variable ID - #7 tv_gift_num
                                        id = R.id.tv_gift_num;
                                        TextView giftNum = rootView.findViewById(id);
                                        if (giftNum != null) {
                                            // Argument order follows the constructor. Swapping
                                            // giftPic with stroke, or tagOtherside with
                                            // tagPositive, would still compile but bind the wrong
                                            // view.
                                            return new LuckyDrawResultGiftBinding((RelativeLayout) rootView, giftPicContainer, giftPic, giftPicReplace, stroke, tagOtherside, tagPositive, giftName, giftNum);
                                        }
                                        break missingId;
                                    }
                                    break missingId;
                                }
                                break missingId;
                            }
                            break missingId;
                        }
                        break missingId;
                    }
                }
            }
        }
        // For example, if all views except tv_gift_num are found, id is R.id.tv_gift_num when
        // control arrives here.
        String missingId = rootView.getResources().getResourceName(id);
        // Names only the first missing view; later IDs are never checked once one lookup fails.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
