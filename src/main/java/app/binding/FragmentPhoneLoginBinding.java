/*
 * Binds the phone-login fragment layout, inflated from fragment_phone_login_phone_a, to eleven
 * typed views under a RelativeLayout root. inflate creates the tree and bind resolves every id in
 * a fixed order. bind returns the binding only if all eleven are present; otherwise it throws
 * naming the first one missing. The fields are final, so a binding always describes the single
 * view tree it was built from.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brarito.guigui.R;
import com.brarito.guigui.login.view.LoginAgreeView;

public final class FragmentPhoneLoginBinding implements ViewBinding {
@NonNull
private final RelativeLayout rootView;

@NonNull
public final EditText phoneInput;

@NonNull
public final ImageView backIcon;

@NonNull
public final ImageView deleteIcon;

@NonNull
public final LinearLayout qqLoginLayout;

@NonNull
public final LinearLayout weChatLoginLayout;

@NonNull
public final LinearLayout threeLoginLayout;

@NonNull
public final RelativeLayout phoneInputLayout;

@NonNull
public final ImageView getCodeIcon;

@NonNull
public final TextView descText;

@NonNull
public final TextView titleText;

@NonNull
public final LoginAgreeView loginAgreeView;

private FragmentPhoneLoginBinding(@NonNull RelativeLayout rootView,
        @NonNull EditText phoneInput, @NonNull ImageView backIcon,
        @NonNull ImageView deleteIcon, @NonNull LinearLayout qqLoginLayout,
        @NonNull LinearLayout weChatLoginLayout, @NonNull LinearLayout threeLoginLayout,
        @NonNull RelativeLayout phoneInputLayout, @NonNull ImageView getCodeIcon,
        @NonNull TextView descText, @NonNull TextView titleText,
        @NonNull LoginAgreeView loginAgreeView) {
    this.rootView = rootView;
    this.phoneInput = phoneInput;
    this.backIcon = backIcon;
    this.deleteIcon = deleteIcon;
    this.qqLoginLayout = qqLoginLayout;
    this.weChatLoginLayout = weChatLoginLayout;
    this.threeLoginLayout = threeLoginLayout;
    this.phoneInputLayout = phoneInputLayout;
    this.getCodeIcon = getCodeIcon;
    this.descText = descText;
    this.titleText = titleText;
    this.loginAgreeView = loginAgreeView;
}

@Override
@NonNull
public RelativeLayout getRoot() {
    return rootView;
}

@NonNull
public static FragmentPhoneLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
}

@NonNull
public static FragmentPhoneLoginBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given so the root's layout parameters are built for it, while attach stays
    // false so the layout root comes back. When attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.fragment_phone_login_phone_a, parent, false);
    if (attachToParent) {
        parent.addView(root);
    }
    return bind(root);
}

@NonNull
public static FragmentPhoneLoginBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
        // Lookups stop at the first id that is not found. Because the generic findViewById takes
        // its type from the variable, the check order also decides which error appears when
        // several views are missing.
        id = R.id.id_et_input_phone_num;
        EditText phoneInput = rootView.findViewById(R.id.id_et_input_phone_num);
        if (phoneInput == null) {
            break missingId;
        }

        id = R.id.iv_back;
        ImageView backIcon = rootView.findViewById(R.id.iv_back);
        if (backIcon == null) {
            break missingId;
        }

        id = R.id.iv_delete;
        ImageView deleteIcon = rootView.findViewById(R.id.iv_delete);
        if (deleteIcon == null) {
            break missingId;
        }

        id = R.id.iv_login_qq;
        // The views under iv_login_qq and iv_login_weChat must be LinearLayouts to fit these
        // variables. A view of another type throws ClassCastException rather than the missing-view
        // exception.
        LinearLayout qqLoginLayout = rootView.findViewById(R.id.iv_login_qq);
        if (qqLoginLayout == null) {
            break missingId;
        }

        id = R.id.iv_login_weChat;
        LinearLayout weChatLoginLayout = rootView.findViewById(R.id.iv_login_weChat);
        if (weChatLoginLayout == null) {
            break missingId;
        }

        id = R.id.ll_threeLogin;
        LinearLayout threeLoginLayout = rootView.findViewById(R.id.ll_threeLogin);
        if (threeLoginLayout == null) {
            break missingId;
        }

        id = R.id.rl_phone_input;
        RelativeLayout phoneInputLayout = rootView.findViewById(R.id.rl_phone_input);
        if (phoneInputLayout == null) {
            break missingId;
        }

        id = R.id.tv_get_code;
        // The view under tv_get_code must be an ImageView for this assignment to succeed.
        ImageView getCodeIcon = rootView.findViewById(R.id.tv_get_code);
        if (getCodeIcon == null) {
            break missingId;
        }

        id = R.id.tv_noble_desc;
        TextView descText = rootView.findViewById(R.id.tv_noble_desc);
        if (descText == null) {
            break missingId;
        }

        id = R.id.tv_title;
        TextView titleText = rootView.findViewById(R.id.tv_title);
        if (titleText == null) {
            break missingId;
        }

        id = R.id.view_login_agree;
        // view_login_agree is the last id checked, so it is reported only when all ten earlier
        // views are present.
        LoginAgreeView loginAgreeView = rootView.findViewById(R.id.view_login_agree);
        if (loginAgreeView == null) {
            break missingId;
        }

        // The cast requires the layout's root element to be a RelativeLayout.
        return new FragmentPhoneLoginBinding((RelativeLayout) rootView, phoneInput, backIcon,
            deleteIcon, qqLoginLayout, weChatLoginLayout, threeLoginLayout, phoneInputLayout,
            getCodeIcon, descText, titleText, loginAgreeView);
    }
    // id names the first missing view in lookup order. For example, if iv_delete and tv_title are
    // both missing, the message names iv_delete.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
