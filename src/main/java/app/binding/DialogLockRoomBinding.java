/*
 * Binds R.layout.dialog_lock_room: a RelativeLayout root holding a StrokeEditText and two
 * TextViews, tv_cancel and tv_confirm. Callers get a binding from inflate or from bind on an
 * existing view. bind verifies the three children in order and only then builds the instance, so
 * its final fields are never null.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brarito.guigui.R;
import com.brarito.guigui.common.views.StrokeEditText;

/**
 * 房间锁定实例类
 */
public final class DialogLockRoomBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final StrokeEditText etInputContent;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvConfirm;

    private DialogLockRoomBinding(@NonNull RelativeLayout rootView,
            @NonNull StrokeEditText etInputContent, @NonNull TextView tvCancel,
            @NonNull TextView tvConfirm) {
        this.rootView = rootView;
        this.etInputContent = etInputContent;
        this.tvCancel = tvCancel;
        this.tvConfirm = tvConfirm;
    }

    /**
     * Returns the same RelativeLayout instance on every call, the one that bind received.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogLockRoomBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogLockRoomBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is created detached and added with addView only when asked, so the same view
        // reaches bind whichever way attachment was requested.
        View root = inflater.inflate(R.layout.dialog_lock_room, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogLockRoomBinding bind(@NonNull View rootView) {
        int id;
        // Each missing child stops the block at its own step; with et_input_content present and
        // tv_cancel absent, the exception names tv_cancel and tv_confirm is never looked up.
        missingId: {
            id = R.id.et_input_content;
            StrokeEditText etInputContent = rootView.findViewById(id);
            if (etInputContent == null) {
                break missingId;
            }

            id = R.id.tv_cancel;
            TextView tvCancel = rootView.findViewById(id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tv_confirm;
            TextView tvConfirm = rootView.findViewById(id);
            if (tvConfirm == null) {
                break missingId;
            }

            return new DialogLockRoomBinding((RelativeLayout) rootView, etInputContent, tvCancel,
                    tvConfirm);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
