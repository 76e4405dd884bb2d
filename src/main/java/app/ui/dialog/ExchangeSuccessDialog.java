/*
 * Presents the result of a gold exchange in a bottom sheet that slides in and out.
 * showExchangeResult fills in the amounts and the formatted time. setupListeners makes the cancel
 * text a debounced close button. Every call to dismiss then notifies an optional DismissListener
 * after the base dismissal.
 */
package app.ui.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.brarito.guigui.R;

import androidx.annotation.NonNull;

import app.binding.ExchangeResultBinding;

import app.util2.AppUtils;
import app.util2.ClickDebounce;
import app.util2.DateUtils2;
import app.util2.WindowUtils;

import app.ui.dialog2.BaseDialog;

import io.reactivex.functions.Consumer;

public class ExchangeSuccessDialog extends BaseDialog<ExchangeResultBinding> implements Consumer<View> {
    private DismissListener dismissListener;

    public ExchangeSuccessDialog(@NonNull Context context) {
        super(context);
        // getWindow is checked so WindowUtils is never handed null.
        if (getWindow() != null) {
            WindowUtils.setupWindow(getWindow());
        }
    }

    @Override
    public ExchangeResultBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
        return ExchangeResultBinding.inflate(inflater, parent, false);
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
        ClickDebounce.throttleClick(binding.cancelText, this);
    }

    @Override
    public void accept(View view) throws Exception {
        // The click is acted on only when the view id is R.id.tv_cancel.
        int id = view.getId();
        if (id == R.id.tv_cancel) {
            dismiss();
        }
    }

    @Override
    public void dismiss() {
        // The listener runs after the base dismissal, and it also fires when dismiss is called
        // from outside, not only on the cancel click.
        super.dismiss();
        if (dismissListener != null) {
            dismissListener.onDismiss();
        }
    }

    public void setDismissListener(DismissListener listener) {
        this.dismissListener = listener;
    }

    public void showExchangeResult(String gold, String cost, String coins, long time) {
        // gold is used twice: formatted into the exchange_gold_success string and shown on its own
        // in the number field.
        binding.exchangeGoldTitle.setText(String.format(AppUtils.getStringRes(R.string.exchange_gold_success), gold));
        binding.exchangeGoldNum.setText(gold);
        // cost and coins are shown exactly as given, with no number formatting.
        binding.useDiamondNum.setText(cost);
        binding.diamondBalanceNum.setText(coins);
        // time is rendered by DateUtils2 using its default pattern.
        binding.transactionTime.setText(DateUtils2.formatTime(time, DateUtils2.getDefaultPattern()));
    }

    public interface DismissListener {
        void onDismiss();
    }
}
