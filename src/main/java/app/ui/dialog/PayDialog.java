/*
 * Offers two payment choices in a bottom sheet and hands the choice to an AccountPresenter, which
 * is created with this dialog as its view. The constructor casts the context to Activity, so
 * building the dialog from any other context throws ClassCastException. A click on the first
 * button calls presenter.onAccountRefresh and a click on the second calls onAccountLoaded, and
 * each then dismisses. Presenter results come back through the AccountView callbacks, two of which
 * show a toast.
 */
package app.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.brarito.guigui.R;
import com.hjq.toast.ToastUtils;

import androidx.annotation.NonNull;

import app.gift2.AccountContracts;

import app.binding.AutomaticRenewalBinding;

import presenter.AccountPresenter;

import app.util2.ClickDebounce;

import app.ui.dialog2.BaseDialog;

import io.reactivex.functions.Consumer;

public class PayDialog extends BaseDialog<AutomaticRenewalBinding> implements Consumer<View>, AccountContracts.AccountView {
    private final Activity activity;
    private final AccountPresenter presenter;

    public PayDialog(@NonNull Context context) {
        super(context);
        this.activity = (Activity) context;
        this.presenter = new AccountPresenter(this, activity);
    }

    /**
     * Builds and shows the dialog in one call; the context must still be an Activity.
     */
    public static void showPayDialog(Context context) {
        PayDialog dialog = new PayDialog(context);
        dialog.show();
    }

    @Override
    public AutomaticRenewalBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
        return AutomaticRenewalBinding.inflateAndAttach(inflater, parent, false);
    }

    @Override
    public Animation getEnterAnimation() {
        return AnimationUtils.loadAnimation(getContext(), R.anim.anim_slide_open_from_bottom);
    }

    @Override
    public Animation getExitAnimation() {
        return AnimationUtils.loadAnimation(getContext(), R.anim.anim_slide_close_to_bottom);
    }

    @Override
    public void setupListeners() {
        ClickDebounce.throttleClick(binding.weChatButton, this);
        ClickDebounce.throttleClick(binding.aliPayButton, this);
    }

    @Override
    public void accept(View view) throws Exception {
        int id = view.getId();
        if (id == R.id.rl_we_chat) {
            presenter.onAccountRefresh();
            // The dialog closes right after the presenter call starts, so later callbacks may
            // arrive after it is gone; the toast callbacks do not touch the binding.
            dismiss();
        } else if (id == R.id.rl_ali_pay) {
            presenter.onAccountLoaded();
            dismiss();
        }
    }

    @Override
    public void showAccount() {

    }

    @Override
    public void showNickname(String nickname) {
        // The nickname string is shown directly as a toast.
        ToastUtils.show(nickname);

    }

    @Override
    public void showAvatar(String avatar) {
        ToastUtils.show(avatar);
    }

    @Override
    public void showAccountError() {

    }
}
