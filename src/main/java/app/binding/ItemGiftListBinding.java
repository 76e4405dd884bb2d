/*
 * Holds typed references to the views of one item_gift_list row. Both inflate methods inflate the
 * layout, add it to a parent if asked, and pass the root to bind. bind finds eight child views by
 * id and builds the binding through the private constructor. If any of the eight is absent, bind
 * throws a NullPointerException naming the first missing id instead of returning a binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brarito.guigui.R;

import androidx.viewbinding.ViewBinding;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * {@link ViewBinding} for {@code item_gift_list.xml}
 */
public final class ItemGiftListBinding implements ViewBinding {
    /**
     * This is the RelativeLayout that bind received, returned by getRoot. It is a different view
     * from giftPicLayout, which is a child found under rl_gift_pic.
     */
    @NonNull
    private final RelativeLayout rootLayout;

    /**
     * {@link ViewBinding} field for {@code item_gift_list.xml}.
     */
    @NonNull
    public final ImageView giftIcon;

    /**
     * {@link ViewBinding} field for {@code item_gift_list.xml}.
     */
    @NonNull
    public final ImageView giftTag;

    /**
     * {@link ViewBinding} field for {@code item_gift_list.xml}.
     */
    @NonNull
    public final ImageView nobleLock;

    /**
     * {@link ViewBinding} field for {@code item_gift_list.xml}.
     */
    @NonNull
    public final RelativeLayout giftPicLayout;

    /**
     * {@link ViewBinding} field for {@code item_gift_list.xml}.
     */
    @NonNull
    public final TextView giftDesc;

    /**
     * {@link ViewBinding} field for {@code item_gift_list.xml}.
     */
    @NonNull
    public final TextView giftName;

    /**
     * {@link ViewBinding} field for {@code item_gift_list.xml}.
     */
    @NonNull
    public final TextView giftNum;

    /**
     * {@link ViewBinding} field for {@code item_gift_list.xml}.
     */
    @NonNull
    public final TextView giftPrice;

    /**
     * Only bind calls this, with views already checked for null. giftIcon, giftTag and nobleLock
     * share the ImageView type, and the last four share TextView. Swapping arguments in bind's
     * call would therefore compile but store the wrong views.
     */
    private ItemGiftListBinding(@NonNull RelativeLayout rootLayout, @NonNull ImageView giftIcon,
            @NonNull ImageView giftTag, @NonNull ImageView nobleLock,
            @NonNull RelativeLayout giftPicLayout, @NonNull TextView giftDesc,
            @NonNull TextView giftName, @NonNull TextView giftNum, @NonNull TextView giftPrice) {
        this.rootLayout = rootLayout;
        this.giftIcon = giftIcon;
        this.giftTag = giftTag;
        this.nobleLock = nobleLock;
        this.giftPicLayout = giftPicLayout;
        this.giftDesc = giftDesc;
        this.giftName = giftName;
        this.giftNum = giftNum;
        this.giftPrice = giftPrice;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ItemGiftListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToRoot is false. The layout is inflated with attach
     * forced off so the parent's LayoutParams still apply, and it is then added with addView when
     * asked.
     */
    @NonNull
    public static ItemGiftListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToRoot) {
        View root = inflater.inflate(R.layout.item_gift_list, parent, false);
        if (attachToRoot) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemGiftListBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            // The ids are checked in a fixed order. If both iv_gift_tag and tv_gift_price are
            // missing, id still holds iv_gift_tag at the break, so the message names that one.
            id = R.id.iv_gift_icon;
            ImageView giftIcon = rootView.findViewById(id);
            if (giftIcon == null) {
                break missingId;
            }

            id = R.id.iv_gift_tag;
            ImageView giftTag = rootView.findViewById(id);
            if (giftTag == null) {
                break missingId;
            }

            id = R.id.iv_noble_lock;
            ImageView nobleLock = rootView.findViewById(id);
            if (nobleLock == null) {
                break missingId;
            }

            id = R.id.rl_gift_pic;
            RelativeLayout giftPicLayout = rootView.findViewById(id);
            if (giftPicLayout == null) {
                break missingId;
            }

            id = R.id.tv_gift_desc;
            TextView giftDesc = rootView.findViewById(id);
            if (giftDesc == null) {
                break missingId;
            }

            id = R.id.tv_gift_name;
            TextView giftName = rootView.findViewById(id);
            if (giftName == null) {
                break missingId;
            }

            id = R.id.tv_gift_num;
            TextView giftNum = rootView.findViewById(id);
            if (giftNum == null) {
                break missingId;
            }

            id = R.id.tv_gift_price;
            TextView giftPrice = rootView.findViewById(id);
            if (giftPrice == null) {
                break missingId;
            }

            // This line is reached only after all eight lookups succeed. The cast fails with
            // ClassCastException if the root is not a RelativeLayout.
            return new ItemGiftListBinding((RelativeLayout) rootView, giftIcon, giftTag, nobleLock,
                    giftPicLayout, giftDesc, giftName, giftNum, giftPrice);
        }
        // Turns the numeric id left by the break into its resource name, so the message shows
        // tv_gift_name, for example, rather than an integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
