/*
 * Binds the views of the item_shop_content layout into one object with a typed field for each.
 * Callers either inflate the layout through an inflate overload, which hands the new root to bind,
 * or pass an existing root straight to bind. bind looks up each child by id in a fixed order and
 * throws on the first one absent, so a returned binding holds non-null references only.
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
import com.brarito.guigui.common.views.font.FontTextView;

/**
 * Only bind creates instances, through the private constructor, and every field is final, so the
 * views held never change after binding.
 */
public final class ItemShopContentBinding implements ViewBinding {
    /**
     * Kept private and reached through getRoot, which the ViewBinding interface requires.
     */
    @NonNull private final FrameLayout rootLayout;
    /**
     * Holds the same object as the root, because bind casts rootView itself into this field
     * instead of looking up a child.
     */
    @NonNull public final FrameLayout container;
    @NonNull public final ImageView goodsTagView;
    @NonNull public final ImageView headgearIconView;
    @NonNull public final LinearLayout buttonContainer;
    @NonNull public final LinearLayout fragmentContainer;
    @NonNull public final TextView exchangeView;
    @NonNull public final FontTextView fragmentNumView;
    @NonNull public final FontTextView goodDayView;
    @NonNull public final TextView headgearNameView;
    @NonNull public final TextView sendOrGetView;

    private ItemShopContentBinding(@NonNull FrameLayout rootLayout, @NonNull FrameLayout container,
            @NonNull ImageView goodsTagView, @NonNull ImageView headgearIconView,
            @NonNull LinearLayout buttonContainer, @NonNull LinearLayout fragmentContainer,
            @NonNull TextView exchangeView, @NonNull FontTextView fragmentNumView,
            @NonNull FontTextView goodDayView, @NonNull TextView headgearNameView,
            @NonNull TextView sendOrGetView) {
        this.rootLayout = rootLayout;
        this.container = container;
        this.goodsTagView = goodsTagView;
        this.headgearIconView = headgearIconView;
        this.buttonContainer = buttonContainer;
        this.fragmentContainer = fragmentContainer;
        this.exchangeView = exchangeView;
        this.fragmentNumView = fragmentNumView;
        this.goodDayView = goodDayView;
        this.headgearNameView = headgearNameView;
        this.sendOrGetView = sendOrGetView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootLayout;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a parent and is attached
     * nowhere.
     */
    @NonNull
    public static ItemShopContentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemShopContentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false because inflate would otherwise return the parent, while bind
        // needs the layout's own root; the parent still lets inflation build fitting layout
        // params. Attaching is done afterwards by addView, so attachToParent true needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.item_shop_content, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemShopContentBinding bind(@NonNull View rootView) {
        // Each lookup records its id first, so a missing view can be reported by name.
        int id;
        // A break from this labeled block skips the return and falls through to the throw, with id
        // still holding the id whose lookup failed.
        missingId: {
            // The cast comes before any lookup and cannot break the block, so a root that is not a
            // FrameLayout fails here with ClassCastException rather than the missing-view message.
            FrameLayout container = (FrameLayout) rootView;

            id = R.id.iv_goods_tag;
            ImageView goodsTagView = rootView.findViewById(id);
            if (goodsTagView == null) {
                break missingId;
            }

            id = R.id.iv_headgear_icon;
            ImageView headgearIconView = rootView.findViewById(id);
            if (headgearIconView == null) {
                break missingId;
            }

            id = R.id.ll_bt_container;
            LinearLayout buttonContainer = rootView.findViewById(id);
            if (buttonContainer == null) {
                break missingId;
            }

            id = R.id.ll_fragment;
            LinearLayout fragmentContainer = rootView.findViewById(id);
            if (fragmentContainer == null) {
                break missingId;
            }

            id = R.id.tv_exchange;
            TextView exchangeView = rootView.findViewById(id);
            if (exchangeView == null) {
                break missingId;
            }

            id = R.id.tv_fragment_num;
            FontTextView fragmentNumView = rootView.findViewById(id);
            if (fragmentNumView == null) {
                break missingId;
            }

            id = R.id.tv_good_day;
            FontTextView goodDayView = rootView.findViewById(id);
            if (goodDayView == null) {
                break missingId;
            }

            id = R.id.tv_headgear_name;
            TextView headgearNameView = rootView.findViewById(id);
            if (headgearNameView == null) {
                break missingId;
            }

            id = R.id.tv_send_or_get;
            TextView sendOrGetView = rootView.findViewById(id);
            if (sendOrGetView == null) {
                break missingId;
            }

            // Reached only when every lookup found its view; the root is cast again for the
            // private root field.
            return new ItemShopContentBinding((FrameLayout) rootView, container, goodsTagView,
                    headgearIconView, buttonContainer, fragmentContainer, exchangeView,
                    fragmentNumView, goodDayView, headgearNameView, sendOrGetView);
        }
        // getResourceName turns the integer id into its full resource name. For example, if
        // tv_exchange is absent, the four lookups before it passed, the message names tv_exchange,
        // and later ids such as tv_fragment_num were never checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
