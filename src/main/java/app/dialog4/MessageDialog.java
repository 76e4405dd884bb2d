/*
 * Shows a title and a content line with one button that closes the dialog; BatchDecomposeDialog
 * uses it to report the fragments gained. setTitle and setContent must be called before the
 * content is prepared, because prepareContent copies the fields into the views only once.
 */
package app.dialog4;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.binding.DecomposeSuccessBinding;
import app.ui.dialog2.PreparedDialog;
import app.util2.ClickDebounce;
import app.util2.GradientBuilder;

import com.brarito.guigui.R;

import androidx.annotation.NonNull;

import io.reactivex.functions.Consumer;

public class MessageDialog extends PreparedDialog<DecomposeSuccessBinding> implements Consumer<View> {

    private String title;
    private String content;

    public MessageDialog(@NonNull Context context) {
        super(context);
    }

    public static MessageDialog create(Activity activity) {
        return new MessageDialog(activity);
    }

    @Override
    public void prepareContent() {
        setCanceledOnTouchOutside(false);
        // Later calls to setTitle or setContent do not reach these views.
        binding.idNameText.setText(title);
        binding.decomposeNumText.setText(content);
        ClickDebounce.throttleClick(binding.confirmText, this);
    }

    public String getTitle() {
        return title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public DecomposeSuccessBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
        DecomposeSuccessBinding binding = DecomposeSuccessBinding.inflate(inflater, parent, false);
        GradientBuilder builder = GradientBuilder.create();
        builder.stroke(1f, R.color.c_333f5c);
        builder.solidColor(R.color.c_010827)
                .radius(16f)
                .applyTo(binding.getRoot());
        return binding;
    }

    @Override
    public void accept(View view) throws Exception {
        // Only the confirm button is registered, so any click that arrives here closes the dialog.
        this.dismiss();
    }
}
