/*
 * Binds R.layout.dialog_cp_num, whose FrameLayout root holds one ImageView and four TextViews,
 * giving callers typed references without repeated findViewById calls. The one-argument inflate
 * builds a detached root and the three-argument one can also attach it to a parent. Both pass the
 * root to bind, which checks all five children before the private constructor runs.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brarito.guigui.R;

public final class DialogCpNumBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView ivBg;

    @NonNull
    public final TextView tvConfirm;

    @NonNull
    public final TextView tvCpNum;

    @NonNull
    public final TextView tvCpState;

    @NonNull
    public final TextView tvNobleDesc;

    private DialogCpNumBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivBg,
            @NonNull TextView tvConfirm, @NonNull TextView tvCpNum, @NonNull TextView tvCpState,
            @NonNull TextView tvNobleDesc) {
        this.rootView = rootView;
        this.ivBg = ivBg;
        this.tvConfirm = tvConfirm;
        this.tvCpNum = tvCpNum;
        this.tvCpState = tvCpState;
        this.tvNobleDesc = tvNobleDesc;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogCpNumBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflating with a null parent means the layout_* attributes on the root are not resolved
        // against any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogCpNumBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_cp_num, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogCpNumBinding bind(@NonNull View rootView) {
        int id;
        // The five lookups run in field order; for example, with iv_bg present but tv_confirm
        // absent, the checks stop at the second step and the message ends in id/tv_confirm. A root
        // that is not a FrameLayout instead fails at the cast in the return with a
        // ClassCastException.
        missingId: {
            id = R.id.iv_bg;
            ImageView ivBg = rootView.findViewById(id);
            if (ivBg == null) {
                break missingId;
            }

            id = R.id.tv_confirm;
            TextView tvConfirm = rootView.findViewById(id);
            if (tvConfirm == null) {
                break missingId;
            }

            id = R.id.tv_cp_num;
            TextView tvCpNum = rootView.findViewById(id);
            if (tvCpNum == null) {
                break missingId;
            }

            id = R.id.tv_cp_state;
            TextView tvCpState = rootView.findViewById(id);
            if (tvCpState == null) {
                break missingId;
            }

            id = R.id.tv_noble_desc;
            TextView tvNobleDesc = rootView.findViewById(id);
            if (tvNobleDesc == null) {
                break missingId;
            }

            return new DialogCpNumBinding((FrameLayout) rootView, ivBg, tvConfirm, tvCpNum,
                    tvCpState, tvNobleDesc);
        }
        // getResourceName yields the full package:type/entry name for the ID. Reusing missingId as
        // a variable name is legal because labels and local variables live in separate namespaces.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
