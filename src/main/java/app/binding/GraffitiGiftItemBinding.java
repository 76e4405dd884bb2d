/*
 * Binds the item_graffiti_panel_data layout, a RelativeLayout root with eight children reached by
 * id: the gift picture area, icon, tag and lock images, and four text views. inflate creates the
 * root and always delegates to bind, which finds each child in turn and throws a
 * NullPointerException naming the first id it cannot find. The root is not exposed as a field;
 * callers reach it through getRoot.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brarito.guigui.R;

/**
 * 涂鸦面板的礼物item
 */
public final class GraffitiGiftItemBinding implements ViewBinding {
    /**
     * Exposed only through getRoot; unlike the children, it is never looked up by id.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView giftIcon;

    @NonNull
    public final ImageView giftTag;

    @NonNull
    public final ImageView nobleLock;

    /**
     * A container found by id inside the root, separate from the root itself.
     */
    @NonNull
    public final RelativeLayout giftPicLayout;

    @NonNull
    public final TextView giftDesc;

    @NonNull
    public final TextView giftName;

    @NonNull
    public final TextView giftNum;

    @NonNull
    public final TextView giftPrice;

    /**
     * Only bind calls this, after all eight lookups succeeded, so no field is ever null.
     */
    private GraffitiGiftItemBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView giftIcon,
            @NonNull ImageView giftTag,
            @NonNull ImageView nobleLock,
            @NonNull RelativeLayout giftPicLayout,
            @NonNull TextView giftDesc,
            @NonNull TextView giftName,
            @NonNull TextView giftNum,
            @NonNull TextView giftPrice) {
        this.rootView = rootView;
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
        return rootView;
    }

    @NonNull
    public static GraffitiGiftItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GraffitiGiftItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attach is always false here, so the returned view is the item root; when a parent is
        // given, the root still gets layout params that match it.
        View root = inflater.inflate(R.layout.item_graffiti_panel_data, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The cast to RelativeLayout happens only after the lookups, so a root of another type that
     * still holds all eight ids fails with ClassCastException at the constructor call.
     */
    @NonNull
    public static GraffitiGiftItemBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // A break from inside this block jumps to the throw, carrying the id of the view just
        // missed.
        missingId: {
            id = R.id.iv_gift_icon;
            ImageView giftIcon = rootView.findViewById(R.id.iv_gift_icon);
            if (giftIcon == null) {
                break missingId;
            }

            id = R.id.iv_gift_tag;
            ImageView giftTag = rootView.findViewById(R.id.iv_gift_tag);
            if (giftTag == null) {
                break missingId;
            }

            id = R.id.iv_noble_lock;
            ImageView nobleLock = rootView.findViewById(R.id.iv_noble_lock);
            if (nobleLock == null) {
                break missingId;
            }

            id = R.id.rl_gift_pic;
            RelativeLayout giftPicLayout = rootView.findViewById(R.id.rl_gift_pic);
            if (giftPicLayout == null) {
                break missingId;
            }

            id = R.id.tv_gift_desc;
            TextView giftDesc = rootView.findViewById(R.id.tv_gift_desc);
            if (giftDesc == null) {
                break missingId;
            }

            id = R.id.tv_gift_name;
            TextView giftName = rootView.findViewById(R.id.tv_gift_name);
            if (giftName == null) {
                break missingId;
            }

            id = R.id.tv_gift_num;
            TextView giftNum = rootView.findViewById(R.id.tv_gift_num);
            if (giftNum == null) {
                break missingId;
            }

            id = R.id.tv_gift_price;
            TextView giftPrice = rootView.findViewById(R.id.tv_gift_price);
            if (giftPrice == null) {
                break missingId;
            }

            return new GraffitiGiftItemBinding((RelativeLayout) rootView, giftIcon, giftTag,
                    nobleLock, giftPicLayout, giftDesc, giftName, giftNum, giftPrice);
        }
        // For example, a layout lacking tv_gift_price gets past the first seven lookups, and that
        // id's full resource name is reported here.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
