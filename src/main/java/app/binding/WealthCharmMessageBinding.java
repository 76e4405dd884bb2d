/*
 * Binds R.layout.item_room_wealth_charm_message, a LinearLayout root holding an icon and a message
 * TextView, into final fields. inflate creates the tree unattached, adds it to the parent if
 * asked, and calls bind. bind finds the two children by ID and throws naming the first one
 * missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.brarito.guigui.R;

public final class WealthCharmMessageBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final LinearLayout messageLayout;

    @NonNull
    public final TextView messageText;

    private WealthCharmMessageBinding(
            @NonNull LinearLayout root,
            @NonNull ImageView icon,
            @NonNull LinearLayout messageLayout,
            @NonNull TextView messageText
    ) {
        this.root = root;
        this.icon = icon;
        this.messageLayout = messageLayout;
        this.messageText = messageText;
    }

    @NonNull
    public static WealthCharmMessageBinding bind(@NonNull View rootView) {
        // If iv_icon resolves but tv_message does not, id holds R.id.tv_message when the throw
        // runs, so the message names tv_message.
        int id;
        missingId:
        {
            id = R.id.iv_icon;
            ImageView icon = rootView.findViewById(R.id.iv_icon);
            if (icon != null) {
                // messageLayout is not looked up; it is the root itself cast to LinearLayout, so
                // it and getRoot return the same object. The cast runs only after iv_icon is
                // found.
                LinearLayout messageLayout = (LinearLayout) rootView;
                id = R.id.tv_message;
                TextView messageText = rootView.findViewById(R.id.tv_message);
                if (messageText != null) {
                    return new WealthCharmMessageBinding((LinearLayout) rootView, icon,
                            messageLayout, messageText);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static WealthCharmMessageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WealthCharmMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_room_wealth_charm_message, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
