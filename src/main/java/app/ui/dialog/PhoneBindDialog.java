/*
 * Asks the user to bind a phone number, offering to open the binding screen or to log out. Its
 * message cites a regulation title as a tappable link to a configured web page. The dialog listens
 * on the event bus for PhoneBindEvent and closes itself when one arrives, so a binding completed
 * elsewhere closes it. The registration lasts from construction until the window detaches.
 */
package app.ui.dialog;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.annotation.NonNull;

import com.brarito.guigui.R;
import com.brarito.guigui.login.activity.BindPhoneActivity;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.event3.PhoneBindEvent;
import app.network.AppConfig;
import app.account.SessionManager;
import app.ui.dialog2.ChoiceDialog;
import app.util2.AppUtils;
import app.util2.EventBusUtils;
import app.util2.Router;

public class PhoneBindDialog extends ChoiceDialog {

    public PhoneBindDialog(@NonNull Context context) {
        super(context);
        // Registered in the constructor so a PhoneBindEvent arriving while the dialog is shown
        // closes it; onDetachedFromWindow unregisters it.
        EventBusUtils.register(this);
        setDismissOnClick(false);
        setCanceledOnTouchOutside(false);
    }

    @Override
    public void setupListeners() {
        super.setupListeners();
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        spannableStringBuilder.append("根据")
                .append("《移动互联网应用程序信息服务管理规定》")
                .append("，需要绑定您的手机号");
        // The offsets follow the appended text. "根据" takes indices 0 to 2, and the 19-character
        // bracketed title takes 2 to 21 and gets the clickable span. The rest, from 21 to the end,
        // is white. Changing any of the three strings needs these numbers updated.
        spannableStringBuilder.setSpan(new ForegroundColorSpan(AppUtils.getColorValue(R.color.c_ffffff)), 0, 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                // Opens the page stored in the app config under this key.
                Router.openWebPage(getContext(), AppConfig.getConfigValue("2011wxb"));
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(AppUtils.getColorValue(R.color.c_0091ff));
                // The link is drawn in blue without the default underline.
                ds.setUnderlineText(false);
            }
        }, 2, 21, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(new ForegroundColorSpan(AppUtils.getColorValue(R.color.c_ffffff)), 21, spannableStringBuilder.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        getMessageView().setText(spannableStringBuilder);
        // A highlight colour of 0 is transparent, so no tinted background shows while the link is
        // pressed.
        getMessageView().setHighlightColor(0);
        // Without a LinkMovementMethod, the ClickableSpan does not receive taps.
        getMessageView().setMovementMethod(LinkMovementMethod.getInstance());

        setConfirmText(AppUtils.getStringRes(R.string.go_bind));
        setConfirmListener(new ConfirmListener() {
            @Override
            public void onConfirm(ChoiceDialog dialog) {
                // The dialog is left open while the binding screen runs, and it closes through
                // onEvent.
                Router.joinActivity(getContext(), BindPhoneActivity.class);
            }
        });

        setCancelText(AppUtils.getStringRes(R.string.login_out));
        setCancelListener(new CancelListener() {
            @Override
            public void onCancel(ChoiceDialog dialog) {
                SessionManager.getInstance().logout(true);
            }
        });

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PhoneBindEvent event) {
        this.dismiss();
    }

    /**
     * The window goes when the dialog is dismissed or, after a logout, with its finished activity;
     * the bus lets go of the dialog then.
     */
    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBusUtils.unregister(this);
    }
}
