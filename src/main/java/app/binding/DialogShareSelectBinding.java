/*
 * Binds R.layout.dialog_share_select, whose LinearLayout root holds seven ll_share_* LinearLayouts
 * plus the tv_cancel and tv_id_title TextViews. bind looks up the seven rows, then the two
 * TextViews, in a fixed order and throws naming the first one absent. The root needs no lookup,
 * because it is the view passed in. The constructor also stores the root and the title under a
 * second field name each, so two names reach the same view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brarito.guigui.R;

public final class DialogShareSelectBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Holds the same object as rootView, so callers can reach the root through a public field as
     * well as through getRoot.
     */
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final LinearLayout llShareLink;

    @NonNull
    public final LinearLayout llShareMore;

    @NonNull
    public final LinearLayout llShareQq;

    @NonNull
    public final LinearLayout llShareQqZone;

    @NonNull
    public final LinearLayout llShareQrCode;

    @NonNull
    public final LinearLayout llShareWeChat;

    @NonNull
    public final LinearLayout llShareWeChatCircle;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvIdTitle;

    /** The names the screens use for these views; each is the same view as the field it is set from. */
    public final LinearLayout llContainer;
    public final TextView tvTitle;

    private DialogShareSelectBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout root,
            @NonNull LinearLayout llShareLink, @NonNull LinearLayout llShareMore,
            @NonNull LinearLayout llShareQq, @NonNull LinearLayout llShareQqZone,
            @NonNull LinearLayout llShareQrCode, @NonNull LinearLayout llShareWeChat,
            @NonNull LinearLayout llShareWeChatCircle, @NonNull TextView tvCancel,
            @NonNull TextView tvIdTitle) {
        this.rootView = rootView;
        this.root = root;
        this.llShareLink = llShareLink;
        this.llShareMore = llShareMore;
        this.llShareQq = llShareQq;
        this.llShareQqZone = llShareQqZone;
        this.llShareQrCode = llShareQrCode;
        this.llShareWeChat = llShareWeChat;
        this.llShareWeChatCircle = llShareWeChatCircle;
        this.tvCancel = tvCancel;
        this.tvIdTitle = tvIdTitle;
        // These two assignments copy references, not views; changing llContainer's children also
        // changes root's, since both are one LinearLayout.
        this.llContainer = root;
        this.tvTitle = tvIdTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogShareSelectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogShareSelectBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The local named root here is the freshly inflated view and is distinct from the root
        // field; it is handed to bind, which casts it to LinearLayout.
        View root = inflater.inflate(R.layout.dialog_share_select, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogShareSelectBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // This cast comes before any lookup, so a layout whose root is not a LinearLayout
            // fails here with a ClassCastException rather than the missing-view exception. id is
            // still unassigned at this point, which compiles because no break can occur before the
            // first lookup sets it.
            LinearLayout root = (LinearLayout) rootView;

            id = R.id.ll_share_link;
            LinearLayout llShareLink = rootView.findViewById(id);
            if (llShareLink == null) {
                break missingId;
            }

            id = R.id.ll_share_more;
            LinearLayout llShareMore = rootView.findViewById(id);
            if (llShareMore == null) {
                break missingId;
            }

            id = R.id.ll_share_qq;
            LinearLayout llShareQq = rootView.findViewById(id);
            if (llShareQq == null) {
                break missingId;
            }

            id = R.id.ll_share_qq_zone;
            LinearLayout llShareQqZone = rootView.findViewById(id);
            if (llShareQqZone == null) {
                break missingId;
            }

            id = R.id.ll_share_qr_code;
            LinearLayout llShareQrCode = rootView.findViewById(id);
            if (llShareQrCode == null) {
                break missingId;
            }

            id = R.id.ll_share_weChat;
            LinearLayout llShareWeChat = rootView.findViewById(id);
            if (llShareWeChat == null) {
                break missingId;
            }

            id = R.id.ll_share_weChat_circle;
            LinearLayout llShareWeChatCircle = rootView.findViewById(id);
            if (llShareWeChatCircle == null) {
                break missingId;
            }

            id = R.id.tv_cancel;
            TextView tvCancel = rootView.findViewById(id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tv_id_title;
            TextView tvIdTitle = rootView.findViewById(id);
            if (tvIdTitle == null) {
                break missingId;
            }

            // The root view goes in twice, as rootView and as root, and both are the same
            // LinearLayout object.
            return new DialogShareSelectBinding((LinearLayout) rootView, root, llShareLink,
                    llShareMore, llShareQq, llShareQqZone, llShareQrCode, llShareWeChat,
                    llShareWeChatCircle, tvCancel, tvIdTitle);
        }
        // Reached only through a break, when id holds the ID of the first absent view; for
        // example, the message names id/ll_share_qq if the link and more rows exist but that one
        // does not.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
