/*
 * Shows the user agreement and privacy policy prompt until the user accepts, then records
 * acceptance in shared preferences under adoptedKey. The static entry calls onConfirmed at once
 * when the flag is already set; otherwise it waits 300 ms and shows the dialog on the top
 * activity, with outside touches disabled. The body text joins two string resources around two
 * clickable, coloured links that open the agreement pages. Cancel reports onExit with the current
 * tips mode, and confirm stores the flag and then calls onConfirmed. Tips mode swaps in plain
 * warning text and different button labels.
 */
package ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brarito.guigui.R;

import androidx.annotation.NonNull;

import app.binding.RksStatementDialogBinding;

import app.util2.Router;
import app.util2.ObservableHelper;
import app.util2.ClickDebounce;
import app.util2.SharedPrefs;
import app.util2.Logger;
import app.util2.AppUtils;

import app.activity.ActivityStack;

import app.ui.dialog2.PreparedDialog;

import io.reactivex.functions.Consumer;

public class RiskStatementDialog extends PreparedDialog<RksStatementDialogBinding> implements Consumer<View> {

    public static final String firstOpenAppKey = "RISKSTATEMENTDIALOG_FIRST_OPEN_APP";
    public static final String adoptedKey = "RISK_STATEMENT_DIALOG_IS_ADOPT";

    //<editor-fold desc="构造函数">

    public RiskStatementDialog(@NonNull Context context) {
        super(context);
    }

    //</editor-fold>

    //<editor-fold desc="对外的公共api">
    public static void showIfNotAdopted(final RiskCallback callback) {
        // When the flag is already stored, the callback runs right away on the caller's thread and
        // no dialog is built.
        if (SharedPrefs.getInstance().getBoolean(adoptedKey)) {
            // 已经同意协议了，只需要调用回调函数
            Logger.logWithTag("SplashActivity__", "用户已经同意了协议，无需再次弹窗用户协议");
            callback.onConfirmed();
            return;
        }
        try {
            // 用户还没有同意协议，需要弹出dialog
            ObservableHelper.runDelayed(new Runnable() {
                @Override
                public void run() {
                    Activity activity = ActivityStack.getInstance().getTopActivity();
                    if (activity != null) {
                        RiskStatementDialog dialog = new RiskStatementDialog(activity);
                        dialog.setCallback(callback);
                        dialog.setCanceledOnTouchOutside(false);
                        dialog.show();
                    }
                }
            }, 300L);
        } catch (Throwable throwable) {
            Logger.log(throwable.toString());
            throwable.printStackTrace();
        }
    }
    //</editor-fold>

    //<editor-fold desc="内部成员">

    private boolean tipsMode; // 是否是警示模式
    /**
     * Must be set before a button is pressed, since accept calls it without a null check.
     */
    private RiskCallback callback;

    @Override
    public void prepareContent() {
        ClickDebounce.throttleClick(binding.tvCancel, this);
        ClickDebounce.throttleClick(binding.tvConfirm, this);
        String tipsStart = AppUtils.getStringRes(R.string.text_risk_tips);
        String tipsEnd = AppUtils.getStringRes(R.string.text_risk_tips_2);
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(tipsStart);

        String key1 = "《用户协议》";
        // start1 is the length just after tipsStart, so the span covers exactly key1; with a
        // 20-character tipsStart, the 6-character link spans positions 20 to 26.
        int start1 = spannableStringBuilder.length();
        spannableStringBuilder.append(key1);
        // INCLUSIVE_EXCLUSIVE keeps text appended at the span's end outside it, so the following 和
        // stays plain.
        spannableStringBuilder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
               Router.openWebPage(getContext(), AppUtils.getStringRes(R.string.url_user_agree));
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
            }
        }, start1, spannableStringBuilder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        spannableStringBuilder.setSpan(new ForegroundColorSpan(AppUtils.getColorValue(R.color.c_0057ff)), start1, spannableStringBuilder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        spannableStringBuilder.append("和");

        String key2 = "《隐私政策》";
        int start2 = spannableStringBuilder.length();
        // The newline is appended together with key2, so the second link and its colour also cover
        // the line break.
        spannableStringBuilder.append(key2 + "\n");
        spannableStringBuilder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                Router.openWebPage(getContext(), AppUtils.getStringRes(R.string.url_private_agree));
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
            }
        }, start2, spannableStringBuilder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        spannableStringBuilder.setSpan(new ForegroundColorSpan(AppUtils.getColorValue(R.color.c_0057ff)), start2, spannableStringBuilder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        spannableStringBuilder.append(tipsEnd);

        binding.tvContextContent.setText(spannableStringBuilder);
        // Without LinkMovementMethod the ClickableSpans would not receive taps.
        binding.tvContextContent.setMovementMethod(LinkMovementMethod.getInstance());

        // tipsMode must be set before this runs to take effect. Tips mode replaces the spanned
        // text with plain text, so the links do not appear in that mode.
        if (tipsMode) {
            // 是提示模式
            binding.tvTitle.setText(AppUtils.getStringRes(R.string.text_tips_title));
            binding.tvContextContent.setText(AppUtils.getStringRes(R.string.text_tips_content));
            binding.tvConfirm.setText("同意并继续使用");
            binding.tvCancel.setText("退出应用 >");
        }
    }

    @Override
    public void accept(View view) throws Exception {
        int id = view.getId();
        // Cancel hands onExit the callback itself and the tips flag, then dismisses; nothing is
        // stored.
        if (id == R.id.id_tv_cancel) {
            callback.onExit(callback, tipsMode);
            dismiss();
        } else if (id == R.id.id_tv_confirm) {
            // The flag is written before the callback runs, so any later showIfNotAdopted skips
            // the dialog.
            SharedPrefs.getInstance().putBoolean(adoptedKey, true);
            callback.onConfirmed();
            dismiss();
        }
    }

    //</editor-fold>

    //<editor-fold desc="继承重写">


    @Override
    public RksStatementDialogBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        return RksStatementDialogBinding.inflate(inflater, container, false);
    }

    //</editor-fold>

    //<editor-fold desc="公开的api">

    public void setTipsMode(boolean tipsMode) {
        this.tipsMode = tipsMode;
    }

    public void setCallback(RiskCallback callback) {
        this.callback = callback;
    }

    //</editor-fold>

    //<editor-fold desc="内部类">

    public interface RiskCallback {
        void onConfirmed();
        /**
         * Receives the callback instance and whether the dialog was in tips mode.
         */
        void onExit(RiskCallback callback,boolean isTips);
    }

    //</editor-fold>

}
