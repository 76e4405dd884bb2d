/*
 * Gives typed access to the views of the view_global_notify_super layout, so callers never look
 * them up by id themselves. Both inflate overloads finish in bind, which casts the root and then
 * looks up twelve children by id in a fixed order. It either passes them all to the private
 * constructor or throws on the first one it cannot find. The root FrameLayout is held twice,
 * privately as rootView for getRoot and publicly as container, and every field is final, so a
 * binding stays tied to the views it was built from.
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
import com.brarito.guigui.userCenter.view.UserPicView;
import com.brarito.guigui.lantaren.view.MarqueeTextView;

import org.libpag.PAGView;

public final class GlobalNotifySuperBinding implements ViewBinding {
    /**
     * Returned by getRoot; bind passes the same root object here and to container.
     */
    @NonNull
    private final FrameLayout rootView;

    /**
     * Taken from the root by a cast rather than by an id lookup, so it is never the view reported
     * missing.
     */
    @NonNull
    public final FrameLayout container;

    @NonNull
    public final FrameLayout giftInfoContainer;

    @NonNull
    public final ImageView giftPic;

    @NonNull
    public final ImageView goSeeIcon;

    @NonNull
    public final UserPicView receiverPic;

    @NonNull
    public final UserPicView senderPic;

    @NonNull
    public final LinearLayout receiverContainer;

    @NonNull
    public final LinearLayout senderContainer;

    @NonNull
    public final PAGView pagView;

    @NonNull
    public final FontTextView giftNum;

    @NonNull
    public final MarqueeTextView globalDesc;

    @NonNull
    public final TextView receiverName;

    @NonNull
    public final TextView senderName;

    /**
     * Private, so the only way to get an instance is through bind, which calls this only after
     * every child was found.
     */
    private GlobalNotifySuperBinding(@NonNull FrameLayout rootView,
            @NonNull FrameLayout container,
            @NonNull FrameLayout giftInfoContainer,
            @NonNull ImageView giftPic,
            @NonNull ImageView goSeeIcon,
            @NonNull UserPicView receiverPic,
            @NonNull UserPicView senderPic,
            @NonNull LinearLayout receiverContainer,
            @NonNull LinearLayout senderContainer,
            @NonNull PAGView pagView,
            @NonNull FontTextView giftNum,
            @NonNull MarqueeTextView globalDesc,
            @NonNull TextView receiverName,
            @NonNull TextView senderName) {
        this.rootView = rootView;
        this.container = container;
        this.giftInfoContainer = giftInfoContainer;
        this.giftPic = giftPic;
        this.goSeeIcon = goSeeIcon;
        this.receiverPic = receiverPic;
        this.senderPic = senderPic;
        this.receiverContainer = receiverContainer;
        this.senderContainer = senderContainer;
        this.pagView = pagView;
        this.giftNum = giftNum;
        this.globalDesc = globalDesc;
        this.receiverName = receiverName;
        this.senderName = senderName;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from its XML layout attributes; a
     * caller adding it to a ViewGroup later has to supply them.
     */
    @NonNull
    public static GlobalNotifySuperBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GlobalNotifySuperBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is told never to attach, so it returns the layout root rather than the
        // parent, and the parent only lends its layout params. Attaching is done by hand below,
        // which keeps bind working on the root in both cases.
        View root = inflater.inflate(R.layout.view_global_notify_super, parent, false);
        // Passing true requires a non-null parent, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Precondition: rootView must be the root of this layout, a FrameLayout; any other type fails
     * at the first cast with ClassCastException.
     */
    @NonNull
    public static GlobalNotifySuperBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // Every break leaves this block, skips the return and falls through to the throw below,
        // with id still holding the id that was just missed.
        missingId: {
            FrameLayout container = (FrameLayout) rootView;

            // Lookups run in a fixed order and stop at the first miss, so when several ids are
            // absent only the first in this order is reported.
            id = R.id.fl_gift_info_container;
            FrameLayout giftInfoContainer = rootView.findViewById(R.id.fl_gift_info_container);
            if (giftInfoContainer == null) {
                break missingId;
            }

            id = R.id.iv_gift_pic;
            ImageView giftPic = rootView.findViewById(R.id.iv_gift_pic);
            if (giftPic == null) {
                break missingId;
            }

            id = R.id.iv_go_see;
            ImageView goSeeIcon = rootView.findViewById(R.id.iv_go_see);
            if (goSeeIcon == null) {
                break missingId;
            }

            id = R.id.iv_receiver_pic;
            UserPicView receiverPic = rootView.findViewById(R.id.iv_receiver_pic);
            if (receiverPic == null) {
                break missingId;
            }

            id = R.id.iv_sender_pic;
            UserPicView senderPic = rootView.findViewById(R.id.iv_sender_pic);
            if (senderPic == null) {
                break missingId;
            }

            id = R.id.ll_receiver_container;
            LinearLayout receiverContainer = rootView.findViewById(R.id.ll_receiver_container);
            if (receiverContainer == null) {
                break missingId;
            }

            id = R.id.ll_sender_container;
            LinearLayout senderContainer = rootView.findViewById(R.id.ll_sender_container);
            if (senderContainer == null) {
                break missingId;
            }

            id = R.id.pag_view;
            PAGView pagView = rootView.findViewById(R.id.pag_view);
            if (pagView == null) {
                break missingId;
            }

            id = R.id.tv_gift_num;
            FontTextView giftNum = rootView.findViewById(R.id.tv_gift_num);
            if (giftNum == null) {
                break missingId;
            }

            id = R.id.tv_global_desc;
            MarqueeTextView globalDesc = rootView.findViewById(R.id.tv_global_desc);
            if (globalDesc == null) {
                break missingId;
            }

            id = R.id.tv_receiver_name;
            TextView receiverName = rootView.findViewById(R.id.tv_receiver_name);
            if (receiverName == null) {
                break missingId;
            }

            id = R.id.tv_sender_name;
            TextView senderName = rootView.findViewById(R.id.tv_sender_name);
            if (senderName == null) {
                break missingId;
            }

            // Reached only when all twelve lookups returned a view.
            return new GlobalNotifySuperBinding((FrameLayout) rootView, container, giftInfoContainer,
                    giftPic, goSeeIcon, receiverPic, senderPic, receiverContainer, senderContainer,
                    pagView, giftNum, globalDesc, receiverName, senderName);
        }
        // getResourceName turns the int id into its full package:type/entry name, so a missing
        // tv_sender_name is reported by name instead of as a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        // A wrong layout thus fails at bind time instead of handing out a binding with a null
        // field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
