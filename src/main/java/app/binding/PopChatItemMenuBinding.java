/*
 * Exposes the pop_chat_item_menu layout's copy row, withdraw row and delete label, each under two
 * field names that point to one view. inflate builds the layout and delegates to bind, which
 * checks for ll_copy_content, ll_withdraw and tv_delete in that order. If one is absent, bind
 * throws naming the first missing id. Otherwise it constructs the binding, and the constructor
 * fills both names for each view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.brarito.guigui.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class PopChatItemMenuBinding implements ViewBinding {
    @NonNull private final FrameLayout rootView;

    @NonNull public final LinearLayout llCopyContent;

    @NonNull public final LinearLayout llWithdraw;

    @NonNull public final TextView tvDelete;

    /** The names the chat menu uses; each is the same view as the field it is set from. */
    public final LinearLayout withdraw;
    public final LinearLayout copyContent;
    public final TextView deleteText;

    private PopChatItemMenuBinding(@NonNull FrameLayout rootView,
            @NonNull LinearLayout llCopyContent, @NonNull LinearLayout llWithdraw,
            @NonNull TextView tvDelete) {
        this.rootView = rootView;
        this.llCopyContent = llCopyContent;
        this.llWithdraw = llWithdraw;
        this.tvDelete = tvDelete;
        // Because withdraw, copyContent and deleteText are assigned the same references, a
        // listener set through either name lands on the same view; these fields carry no @NonNull
        // but are never null once the constructor ends, since bind passes only views it found.
        this.withdraw = llWithdraw;
        this.copyContent = llCopyContent;
        this.deleteText = tvDelete;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopChatItemMenuBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopChatItemMenuBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns the menu's own FrameLayout root; addView then
        // attaches it when asked, and throws NullPointerException if parent is null.
        View root = inflater.inflate(R.layout.pop_chat_item_menu, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopChatItemMenuBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a failed lookup can name it
        int id;
        missingId: {
            id = R.id.ll_copy_content;
            LinearLayout llCopyContent = rootView.findViewById(id);
            if (llCopyContent == null) {
                break missingId;
            }

            id = R.id.ll_withdraw;
            LinearLayout llWithdraw = rootView.findViewById(id);
            if (llWithdraw == null) {
                break missingId;
            }

            id = R.id.tv_delete;
            TextView tvDelete = rootView.findViewById(id);
            if (tvDelete == null) {
                break missingId;
            }

            return new PopChatItemMenuBinding((FrameLayout) rootView, llCopyContent, llWithdraw,
                    tvDelete);
        }
        // Reached only through a break; the message ends with the resource name of the id whose
        // lookup failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
