/*
 * Tells the user about a privacy setting once per fragment class, with one button to open
 * PrivateSettingActivity and one to close. showForFragment decides whether to show and records in
 * SharedPrefs that it did, so later calls for the same fragment class return early.
 */
package ui.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.brarito.guigui.R;
import com.brarito.guigui.userCenter.activity.PrivateSettingActivity;

import androidx.annotation.NonNull;

import app.account.SessionManager;
import app.binding.PrivacyTipDialogBinding;
import lifecycle.LifecycleHelper;
import app.ui.dialog2.BaseDialog;
import app.util2.ClickDebounce;
import app.util2.MatchPromptManager;
import app.util2.SharedPrefs;

import io.reactivex.functions.Consumer;

public class PrivacyTipDialog extends BaseDialog<PrivacyTipDialogBinding> implements Consumer<View> {
    private final Context context;

    public PrivacyTipDialog(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    // Shown at most once per fragment class; the class name is stored as the marker
    public static void showForFragment(Fragment fragment) {
        // Nothing is shown or stored while a match prompt is up, so a later call can still show
        // it.
        if (MatchPromptManager.getInstance().isPromptShown()) return;
        String prefsKey = fragment.getClass().getName();
        // Needs no stored marker and a logged-in user; disturb being true also skips it without
        // storing, so it can still show once disturb is off.
        if (TextUtils.isEmpty(SharedPrefs.getInstance().getString(prefsKey)) && SessionManager.getInstance().getUser() != null) {
            if (!SessionManager.getInstance().getUser().getSetting().disturb) {
                new PrivacyTipDialog(fragment.getActivity()).show();
                // Marked only after show is called, using the class name as both key and value so
                // the stored string is never empty.
                SharedPrefs.getInstance().putString(prefsKey, prefsKey);
            }
        }
    }

    @Override
    public void setupListeners() {
        setCanceledOnTouchOutside(false);
        ClickDebounce.throttleClick(binding.knowButton, this);
        ClickDebounce.throttleClick(binding.openPrivacyText, this);
    }

    @Override
    public void accept(View view) throws Exception {
        int id = view.getId();
        if (id == R.id.know) {
            dismiss();
        } else if (id == R.id.tv_open_privacy) {
            new LifecycleHelper((AppCompatActivity) context).startActivity(PrivateSettingActivity.class);
            dismiss();
        }
    }

    @Override
    public PrivacyTipDialogBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        return PrivacyTipDialogBinding.inflate(inflater, container, false);
    }
}
