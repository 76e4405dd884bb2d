/*
 * Binds a system-notification chat row: a mail icon, a station-message image, title and body text,
 * a time stamp, a message container and a RecyclerView, all under a LinearLayout root. Both
 * inflate overloads reach inflateWithParent, which inflates the row and hands its root to bind.
 * bind looks up seven children in a fixed order and throws a NullPointerException naming the first
 * missing id. The holder exposes fourteen public final view fields that cover those seven views.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

import com.brarito.guigui.R;
import com.brarito.guigui.common.views.NiceImageView;

public final class SystemNotifyBinding implements ViewBinding {
    @androidx.annotation.NonNull
    private final LinearLayout rootView;

    @androidx.annotation.NonNull
    public final ImageView mailImage;

    @androidx.annotation.NonNull
    public final NiceImageView stationImage;

    @androidx.annotation.NonNull
    public final LinearLayout messageLayout;

    @androidx.annotation.NonNull
    public final RecyclerView recyclerView;

    @androidx.annotation.NonNull
    public final TextView messageTime;

    @androidx.annotation.NonNull
    public final TextView stationMessage;

    @androidx.annotation.NonNull
    public final TextView systemNotify;

    /** The names the chat rows use for these views; each is the same view as the field it is set from. */
    public final ImageView ivMail;
    /**
     * ivLink is stationImage, the NiceImageView found at iv_station_message.
     */
    public final NiceImageView ivLink;
    /**
     * llLink is messageLayout, the container found at ll_station_message.
     */
    public final LinearLayout llLink;
    /**
     * recyclerSafeTip is recyclerView, found at recycler_view_safe_tip.
     */
    public final RecyclerView recyclerSafeTip;
    /**
     * tvTime is messageTime (tv_message_time), tvLinkTitle is stationMessage (tv_station_message),
     * and tvMessage is systemNotify (tv_system_notify).
     */
    public final TextView tvTime;
    public final TextView tvLinkTitle;
    public final TextView tvMessage;

    private SystemNotifyBinding(@androidx.annotation.NonNull LinearLayout rootView,
            @androidx.annotation.NonNull ImageView mailImage, @androidx.annotation.NonNull NiceImageView stationImage,
            @androidx.annotation.NonNull LinearLayout messageLayout, @androidx.annotation.NonNull RecyclerView recyclerView,
            @androidx.annotation.NonNull TextView messageTime, @androidx.annotation.NonNull TextView stationMessage,
            @androidx.annotation.NonNull TextView systemNotify) {
        this.rootView = rootView;
        this.mailImage = mailImage;
        this.stationImage = stationImage;
        this.messageLayout = messageLayout;
        this.recyclerView = recyclerView;
        this.messageTime = messageTime;
        this.stationMessage = stationMessage;
        this.systemNotify = systemNotify;
        // The aliases are assigned from the parameters rather than looked up again, and all fields
        // are final, so an alias and its primary field never refer to different views.
        this.ivMail = mailImage;
        this.ivLink = stationImage;
        this.llLink = messageLayout;
        this.recyclerSafeTip = recyclerView;
        this.tvTime = messageTime;
        this.tvLinkTitle = stationMessage;
        this.tvMessage = systemNotify;
    }

    @Override
    @androidx.annotation.NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static SystemNotifyBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflateWithParent(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static SystemNotifyBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // Gives the same result as inflateWithParent called with identical arguments.
        return inflateWithParent(inflater, parent, attachToParent);
    }

    @androidx.annotation.NonNull
    public static SystemNotifyBinding inflateWithParent(@androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false keeps the row root as the returned view; with attachToParent true,
        // parent must be non-null for addView.
        View root = inflater.inflate(R.layout.item_chat_system_notify, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static SystemNotifyBinding bind(@androidx.annotation.NonNull View rootView) {
        // Each lookup sets id first so a missing view is reported by its resource name.
        int id;
        // If, for example, both recycler_view_safe_tip and tv_system_notify are missing, the error
        // names recycler_view_safe_tip, the fourth lookup, because the block exits at the first
        // null.
        missingId: {
            id = R.id.iv_mail_img;
            ImageView mailImage = rootView.findViewById(id);
            if (mailImage == null) {
                break missingId;
            }

            id = R.id.iv_station_message;
            NiceImageView stationImage = rootView.findViewById(id);
            if (stationImage == null) {
                break missingId;
            }

            id = R.id.ll_station_message;
            LinearLayout messageLayout = rootView.findViewById(id);
            if (messageLayout == null) {
                break missingId;
            }

            id = R.id.recycler_view_safe_tip;
            // Only the view is found here; bind sets no adapter or layout manager on it.
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.tv_message_time;
            TextView messageTime = rootView.findViewById(id);
            if (messageTime == null) {
                break missingId;
            }

            id = R.id.tv_station_message;
            TextView stationMessage = rootView.findViewById(id);
            if (stationMessage == null) {
                break missingId;
            }

            id = R.id.tv_system_notify;
            TextView systemNotify = rootView.findViewById(id);
            if (systemNotify == null) {
                break missingId;
            }

            // The LinearLayout cast throws ClassCastException if the row root has another type.
            return new SystemNotifyBinding((LinearLayout) rootView, mailImage, stationImage,
                    messageLayout, recyclerView, messageTime, stationMessage, systemNotify);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
