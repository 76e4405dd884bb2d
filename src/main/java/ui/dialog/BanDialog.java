/*
 * Shows a notice with a reason, an ID and an end-time text, and runs a confirm listener when its
 * OK button is pressed. The static showBanDialog builds those texts from an end time and a type
 * code, leaves any room the user is in, and shows the dialog over the top activity with a listener
 * that logs out. The setters must run before prepareContent copies the three fields into the
 * layout. A static flag stops a second dialog from appearing.
 */
package ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.brarito.guigui.R;
import com.brarito.guigui.login.activity.AccountSelectActivity;
import com.brarito.guigui.login.activity.SplashActivity;

import app.account.SessionManager;
import app.activity.ActivityStack;
import app.binding.BanNotifyDialogBinding;
import app.gift.LantaRenManager;
import app.ui.dialog2.PreparedDialog;
import app.util2.AppUtils;
import app.util2.ClickDebounce;
import app.util2.DateUtils2;

import java.text.SimpleDateFormat;
import java.util.Locale;

import io.reactivex.functions.Consumer;

public class BanDialog extends PreparedDialog<BanNotifyDialogBinding> implements Consumer<View> {
    /**
     * Empty defaults mean prepareContent never sets null text if a setter is skipped.
     */
    private String reason = "";
    private String endTime = "";
    private String surfingId = "";
    private ConfirmListener listener;
    /**
     * Static, so it is shared by all instances. It is set by show and never cleared in this class.
     * After one dialog has appeared, later showBanDialog calls still leave the room but show
     * nothing, unless other code resets the flag.
     */
    public static boolean shown = false;

    public BanDialog(@NonNull Context context) {
        super(context);
    }


    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setSurfingId(String surfingId) {
        this.surfingId = surfingId;
    }

    @Override
    public BanNotifyDialogBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
        return BanNotifyDialogBinding.inflate(inflater, parent, false);
    }

    @Override
    public void prepareContent() {
        // OK-button clicks go through ClickDebounce.throttleClick to accept. The dialog also
        // cannot be closed by touching outside it.
        ClickDebounce.throttleClick(binding.tvOk, this);
        setCanceledOnTouchOutside(false);
        binding.tvTitleNotify.setText(reason);
        binding.tvTitleId.setText(surfingId);
        binding.tvTitleTime.setText(endTime);
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    public void setListener(ConfirmListener listener) {
        this.listener = listener;

    }

    @Override
    public void show() {
        super.show();
        // Set after super.show, so the flag stays false if show is never reached.
        shown = true;
    }

    @Override
    public void accept(View view) {
        // Dismisses first, then notifies. The listener set by showBanDialog logs the user out.
        dismiss();
        if (listener != null) {
            listener.onConfirm();
        }
    }


    public interface ConfirmListener {
        void onConfirm();

    }

    public static void showBanDialog(long endTime, int type) {
        // The ID comes from the session user's surfing field, falling back to
        // AccountSelectActivity.count when that is 0. If the result is still 0 or less, the ID
        // line is left blank.
        int surfingId = SessionManager.getInstance().getUser().surfing;
        if (surfingId == 0) {
            surfingId = AccountSelectActivity.count;
        }
        // Leaving the room happens before the duplicate check, so it runs even when no new dialog
        // appears.
        if (LantaRenManager.getInstance().isInRoom()) {
            LantaRenManager.getInstance().leaveRoom();
        }
        if (shown) return;
        Activity topActivity = ActivityStack.getInstance().getTopActivity();
        // Nothing is shown over SplashActivity or when no activity is on the stack. shown stays
        // false in those cases, so a later call can still show the dialog.
        if (topActivity instanceof SplashActivity) return;
        if (topActivity != null) {
            BanDialog banDialog = new BanDialog(topActivity);
            banDialog.setCanceledOnTouchOutside(false);
            // The 3 is passed to formatRemaining as is. The text is computed even for the
            // permanent branches, which do not use it.
            String formatRemaining = DateUtils2.formatRemaining(endTime, System.currentTimeMillis(), 3);
            // bans ending within a year show the remaining time with shortened unit words, others count as permanent
            switch (type) {
                case 603:
                    // The timed branch needs an end time in the future by at most 365 days. That
                    // limit is 31,536,000,000 ms, a long because of the trailing L. A past end
                    // time, or one further off, gets the permanent text instead.
                    if (endTime - System.currentTimeMillis() > 0 && endTime - System.currentTimeMillis() <= 365 * 24 * 60 * 60 * 1000L) {
                        // Each replace removes every occurrence of that character from
                        // formatRemaining's output, not just the first.
                        banDialog.setReason("该设备被封禁" + formatRemaining.replace("小", "").replace("钟", ""));
                        // Formats the end time as year.month.day hour:minute:second in the default
                        // locale, after a fixed prefix.
                        banDialog.setEndTime("截止时间" + DateUtils2.formatDateTime(endTime, new SimpleDateFormat("yyyy.MM.dd HH:mm:ss", Locale.getDefault())));
                    } else {
                        banDialog.setReason("该设备已经被封禁");
                        banDialog.setEndTime(AppUtils.getStringRes(R.string.account_ban_forever));
                    }
                    break;
                case 602:
                    if (endTime - System.currentTimeMillis() > 0 && endTime - System.currentTimeMillis() <= 365 * 24 * 60 * 60 * 1000L) {
                        banDialog.setReason("该IP被封禁" + formatRemaining.replace("小", "").replace("钟", ""));
                        banDialog.setEndTime("截止时间" + DateUtils2.formatDateTime(endTime, new SimpleDateFormat("yyyy.MM.dd HH:mm:ss", Locale.getDefault())));
                    } else {
                        banDialog.setReason("该IP已经被封禁");
                        banDialog.setEndTime(AppUtils.getStringRes(R.string.account_ban_forever));
                    }
                    break;
                case 601:
                    if (endTime - System.currentTimeMillis() > 0 && endTime - System.currentTimeMillis() <= 365 * 24 * 60 * 60 * 1000L) {
                        banDialog.setReason("你已被封禁" + formatRemaining.replace("小", "").replace("钟", ""));
                        banDialog.setEndTime("截止时间" + DateUtils2.formatDateTime(endTime, new SimpleDateFormat("yyyy.MM.dd HH:mm:ss", Locale.getDefault())));
                    } else {
                        banDialog.setReason("你已被封禁");
                        banDialog.setEndTime(AppUtils.getStringRes(R.string.account_ban_forever));
                    }
                    break;
            }
            // A type code other than 601, 602 or 603 sets neither text, so the dialog shows empty
            // reason and end time. Example: 12345 becomes ID:12345.
            if (surfingId > 0) {
                banDialog.setSurfingId("ID:" + (surfingId));
            } else {
                banDialog.setSurfingId("");
            }
            // The logout(false) call runs after accept has dismissed the dialog.
            banDialog.setListener(() -> {
                SessionManager.getInstance().logout(false);
            });
            banDialog.show();
        }
    }

}
