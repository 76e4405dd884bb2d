/*
 * Shows one sign-in reward result: a title bar, goods name and icon, a tip line, a count and an
 * expiry line. The views are handed out through getters, so the caller fills them before showing
 * the dialog. Touches outside do not cancel it, and the throttled confirm button closes it.
 */
package ui.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.brarito.guigui.R;
import com.brarito.guigui.common.views.font.FontTextView;

import app.binding.DailySignatureSuccessBinding;

import app.util2.ClickDebounce;
import app.util2.GradientBuilder;
import app.ui.dialog2.PreparedDialog;
import io.reactivex.functions.Consumer;

public class SignSuccessDialog extends PreparedDialog<DailySignatureSuccessBinding>
    implements Consumer<View> {

    public SignSuccessDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public DailySignatureSuccessBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
        return DailySignatureSuccessBinding.inflate(inflater, parent, false);
    }

    @Override
    public void prepareContent() {
        setCanceledOnTouchOutside(false);
        ClickDebounce.throttleClick(binding.tvConfirm, this);
        // The title is rounded at 12 on both top and bottom, the confirm button at radius 20, and
        // the content area at 4.
        GradientBuilder.create().topRadius(12.0f).bottomRadius(12.0f).solidColor(R.color.c_6b9efd).applyTo(binding.tvTitle);
        GradientBuilder.create().radius(20.0f).solidColor(R.color.c_6b9efd).applyTo(binding.tvConfirm);
        GradientBuilder.create().radius(4.0f).solidColor(R.color.c_f5f6f7).applyTo(binding.llContent);
    }

    /**
     * These getters return the bound views directly; callers such as DailySignDialog set their
     * text, image or visibility.
     */
    public FontTextView getNameView() {
        return binding.ivGoodsName;
    }

    public ImageView getIconView() {
        return binding.ivGoodsPic;
    }

    public TextView getTipView() {
        return binding.tvSignNotifyContent;
    }

    public TextView getCountView() {
        return binding.tvGoodsCount;
    }

    public TextView getExpireView() {
        return binding.tvGoodsPrescription;
    }

    public TextView getTitleView() {
        return binding.tvTitle;
    }

    public void setTitle(String title) {
        binding.tvTitle.setText(title);
    }

    public void setButtonText(String text) {
        binding.tvConfirm.setText(text);
    }

    /**
     * Only a view whose id is id_tv_confirm dismisses the dialog; any other view routed here is
     * ignored.
     */
    @Override
    public void accept(View view) throws Exception {
        if (view.getId() == R.id.id_tv_confirm) {
            dismiss();
        }
    }
}
