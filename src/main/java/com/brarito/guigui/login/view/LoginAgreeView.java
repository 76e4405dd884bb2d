package com.brarito.guigui.login.view;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brarito.guigui.R;

import app.network.AppConfig;
import app.util2.AppUtils;
import app.util2.Router;

/**
 * The consent line under the login form: a check box and "agree to the user agreement and the
 * privacy policy", each title opening its H5 page (config keys key_user_agree and
 * key_privacy_policy). Login and send actions ask isAgreed() first.
 */
public class LoginAgreeView extends LinearLayout {

    private CheckBox checkBox;
    private TextView textView;

    public LoginAgreeView(Context context) {
        this(context, null);
    }

    public LoginAgreeView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        checkBox = new CheckBox(context);
        addView(checkBox);
        textView = new TextView(context);
        SpannableStringBuilder text = new SpannableStringBuilder("我已阅读并同意");
        appendLink(text, AppUtils.getStringRes(R.string.text_user_agreement), R.string.key_user_agree);
        text.append("和");
        appendLink(text, AppUtils.getStringRes(R.string.text_user_private_agree), R.string.key_privacy_policy);
        textView.setText(text);
        // Without this movement method the ClickableSpans get no taps and the titles act as plain
        // text.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        // Tapping the plain text toggles the box, like tapping the box itself.
        textView.setOnClickListener(v -> checkBox.toggle());
        addView(textView);
    }

    private void appendLink(SpannableStringBuilder text, String title, int keyRes) {
        // The span covers the brackets too, so tapping 《 or 》 opens the page as well.
        int start = text.length();
        text.append("《").append(title).append("》");
        text.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                // The config value is read at tap time, so the page opened is the one configured
                // when the user taps, not when the view was built.
                Router.openWebPageWithTitle(getContext(), AppConfig.getConfigValue(AppUtils.getStringRes(keyRes)), title);
            }
        }, start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    public boolean isAgreed() {
        // Only a checked box counts; the box starts unchecked, so consent needs an explicit tap.
        return checkBox != null && checkBox.isChecked();
    }

    /**
     * Drops the text and its link spans (they hold this view's context) when the login page goes.
     */
    public void release() {
        if (textView != null) {
            textView.setOnClickListener(null);
            textView.setMovementMethod(null);
            textView.setText(null);
        }
    }
}
