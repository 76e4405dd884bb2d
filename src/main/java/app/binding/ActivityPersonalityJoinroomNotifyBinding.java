/*
 * Gives typed access to the views of the activity_personality_joinroom_notify layout, so callers
 * avoid looking each one up. Both inflate overloads build the view tree from that layout and pass
 * its root to bind. bind finds each required child by ID and either returns a filled binding or
 * throws with the name of the first ID it could not find. Callers then reach the children through
 * the public fields and the whole tree through getRoot.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brarito.guigui.R;
import com.brarito.guigui.base.custom.BaseToolBar;

/**
 * 视图绑定类 activity_personality_joinroom_notify
 */
public final class ActivityPersonalityJoinroomNotifyBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EditText descInput;
    @NonNull
    public final ImageView clearIcon;
    @NonNull
    public final LinearLayout coinNotifyLayout;
    @NonNull
    public final BaseToolBar toolbar;
    @NonNull
    public final TextView auditStatus;
    @NonNull
    public final TextView freeText;


    /**
     * Only bind calls this, and only after every lookup has returned a view, so each field is
     * non-null for the life of the binding.
     */
    private ActivityPersonalityJoinroomNotifyBinding(@NonNull LinearLayout rootView, @NonNull EditText descInput,
            @NonNull ImageView clearIcon, @NonNull LinearLayout coinNotifyLayout,
            @NonNull BaseToolBar toolbar, @NonNull TextView auditStatus, @NonNull TextView freeText
            ) {
        this.rootView = rootView;
        this.descInput = descInput;
        this.clearIcon = clearIcon;
        this.coinNotifyLayout = coinNotifyLayout;
        this.toolbar = toolbar;
        this.auditStatus = auditStatus;
        this.freeText = freeText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPersonalityJoinroomNotifyBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a container and is not attached, so
        // the caller must add getRoot() to a view hierarchy itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPersonalityJoinroomNotifyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false, so that inflate returns the layout's own root rather than
        // the parent; the parent, when given, still supplies layout params. If attachToParent is
        // true, parent must be non-null or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.activity_personality_joinroom_notify, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPersonalityJoinroomNotifyBinding bind(@NonNull View rootView) {
        int id;
        // Each step stores its ID in id before searching, so breaking out of this labeled block
        // leaves id holding the first missing view. Checks run in the order written, and only that
        // first failure is reported.
        missingId: {
            id = R.id.et_desc;
            EditText descInput = rootView.findViewById(id);
            if (descInput == null) {
                break missingId;
            }

            id = R.id.iv_clear;
            ImageView clearIcon = rootView.findViewById(id);
            if (clearIcon == null) {
                break missingId;
            }

            id = R.id.ll_coin_notify;
            LinearLayout coinNotifyLayout = rootView.findViewById(id);
            if (coinNotifyLayout == null) {
                break missingId;
            }

            id = R.id.toolbar;
            BaseToolBar toolbar = rootView.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tv_audit_status;
            TextView auditStatus = rootView.findViewById(id);
            if (auditStatus == null) {
                break missingId;
            }

            id = R.id.tv_free;
            TextView freeText = rootView.findViewById(id);
            if (freeText == null) {
                break missingId;
            }

            // The cast assumes the layout's root is a LinearLayout; a root of any other type
            // throws ClassCastException here instead.
            return new ActivityPersonalityJoinroomNotifyBinding((LinearLayout) rootView, descInput,
                    clearIcon, coinNotifyLayout, toolbar, auditStatus, freeText
                    );
        }
        // getResourceName turns the int ID into its package:type/name form, which makes the
        // exception message readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
