/*
 * Binds R.layout.fragment_verify_identity_first, a LinearLayout root holding two TextViews,
 * tv_phone and tv_send_code. inflate builds the tree and passes its root to bind. bind looks up
 * tv_phone and then tv_send_code, and creates the binding through the private constructor only
 * when both are found.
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

public final class FragmentVerifyIdentityFirstBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvPhone;

    @NonNull
    public final TextView tvSendCode;

    private FragmentVerifyIdentityFirstBinding(@NonNull LinearLayout rootView,
            @NonNull TextView tvPhone, @NonNull TextView tvSendCode) {
        this.rootView = rootView;
        this.tvPhone = tvPhone;
        this.tvSendCode = tvSendCode;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentVerifyIdentityFirstBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentVerifyIdentityFirstBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching, so bind always receives the new root; when attachToParent is
        // true, the root is added to parent afterwards with addView.
        View root = inflater.inflate(R.layout.fragment_verify_identity_first, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentVerifyIdentityFirstBinding bind(@NonNull View rootView) {
        int id;
        // With tv_phone missing, the block exits before tv_send_code is searched, so only tv_phone
        // appears in the exception. The LinearLayout cast in the return is the last step and runs
        // only if both lookups succeeded.
        missingId: {
            id = R.id.tv_phone;
            TextView tvPhone = rootView.findViewById(id);
            if (tvPhone == null) {
                break missingId;
            }

            id = R.id.tv_send_code;
            TextView tvSendCode = rootView.findViewById(id);
            if (tvSendCode == null) {
                break missingId;
            }

            return new FragmentVerifyIdentityFirstBinding((LinearLayout) rootView, tvPhone,
                    tvSendCode);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
