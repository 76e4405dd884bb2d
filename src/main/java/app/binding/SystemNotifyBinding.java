package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import base.ViewBinding;

import com.brarito.guigui.R;
import com.brarito.guigui.common.views.NiceImageView;

/**
 * Binds seven views, all required; the root must be a LinearLayout.
 */
public final class SystemNotifyBinding implements ViewBinding {
    @annotation.NonNull
    private final LinearLayout rootView;

    @annotation.NonNull
    public final ImageView mailImage;

    @annotation.NonNull
    public final NiceImageView stationImage;

    @annotation.NonNull
    public final LinearLayout messageLayout;

    @annotation.NonNull
    public final RecyclerView recyclerView;

    @annotation.NonNull
    public final TextView messageTime;

    @annotation.NonNull
    public final TextView stationMessage;

    @annotation.NonNull
    public final TextView systemNotify;

    private SystemNotifyBinding(@annotation.NonNull LinearLayout rootView,
            @annotation.NonNull ImageView mailImage, @annotation.NonNull NiceImageView stationImage,
            @annotation.NonNull LinearLayout messageLayout, @annotation.NonNull RecyclerView recyclerView,
            @annotation.NonNull TextView messageTime, @annotation.NonNull TextView stationMessage,
            @annotation.NonNull TextView systemNotify) {
        this.rootView = rootView;
        this.mailImage = mailImage;
        this.stationImage = stationImage;
        this.messageLayout = messageLayout;
        this.recyclerView = recyclerView;
        this.messageTime = messageTime;
        this.stationMessage = stationMessage;
        this.systemNotify = systemNotify;
    }

    @Override
    @annotation.NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @annotation.NonNull
    public static SystemNotifyBinding inflate(@annotation.NonNull LayoutInflater inflater) {
        return inflateWithParent(inflater, null, false);
    }

    @annotation.NonNull
    public static SystemNotifyBinding inflateWithParent(@annotation.NonNull LayoutInflater inflater,
            @annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attach false so the parent only supplies layout params; addView below runs
        // only on request.
        View root = inflater.inflate(R.layout.item_chat_system_notify, parent, false);
        // A null parent together with attachToParent true throws a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @annotation.NonNull
    public static SystemNotifyBinding bind(@annotation.NonNull View rootView) {
        // Each lookup sets id first so a missing view is reported by its resource name.
        int id;
        // Only the first missing id in lookup order is reported; fixing it may surface the next
        // missing view on the following run.
        missingId: {
            id = R.ViewIds.iv_mail_img;
            ImageView mailImage = rootView.findViewById(id);
            if (mailImage == null) {
                break missingId;
            }

            // The declared type must match the layout: a view of another class under this id
            // causes a ClassCastException at assignment rather than the missing-view error.
            id = R.ViewIds.iv_station_message;
            NiceImageView stationImage = rootView.findViewById(id);
            if (stationImage == null) {
                break missingId;
            }

            id = R.ViewIds.ll_station_message;
            LinearLayout messageLayout = rootView.findViewById(id);
            if (messageLayout == null) {
                break missingId;
            }

            // The recycler view is bound under the recycler_view_safe_tip id, and the field uses
            // that view as it is.
            id = R.ViewIds.recycler_view_safe_tip;
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.ViewIds.tv_message_time;
            TextView messageTime = rootView.findViewById(id);
            if (messageTime == null) {
                break missingId;
            }

            id = R.ViewIds.tv_station_message;
            TextView stationMessage = rootView.findViewById(id);
            if (stationMessage == null) {
                break missingId;
            }

            id = R.ViewIds.tv_system_notify;
            TextView systemNotify = rootView.findViewById(id);
            if (systemNotify == null) {
                break missingId;
            }

            // The root cast comes last, so a root that is not a LinearLayout fails only once all
            // seven views are found.
            return new SystemNotifyBinding((LinearLayout) rootView, mailImage, stationImage,
                    messageLayout, recyclerView, messageTime, stationMessage, systemNotify);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
