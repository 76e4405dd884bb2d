/*
 * Dialog showing a system mail with a title, a description, a background image and an optional
 * underlined link. bindMail fills the views and stores the link target, and a throttled click on
 * the link view opens that target through Router and closes the dialog.
 */
package app.dialog3;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brarito.guigui.R;

import androidx.annotation.NonNull;

import app.binding.SystemMailBinding;
import app.network.AppConfig;
import app.ui.dialog2.BaseDialog;
import app.util2.ClickDebounce;
import app.util2.ImageLoader2;
import app.util2.Router;

import io.reactivex.functions.Consumer;

public class SystemMailDialog extends BaseDialog<SystemMailBinding> implements Consumer<View> {
    private String linkUrl;

    public SystemMailDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public void setupListeners() {
        ClickDebounce.throttleClick(binding.link,this);
    }

    @Override
    public void accept(View view) throws Exception {
        // Only a view with id tv_link triggers routing, and the stored linkUrl is whatever the
        // last bindMail call passed.
        if (view.getId()==R.id.tv_link){
            Router.handleUrl(getContext(),linkUrl);
            dismiss();
        }
    }

    @Override
    public SystemMailBinding createBinding(LayoutInflater inflater, ViewGroup root) {
        return SystemMailBinding.inflate(inflater,root,false);
    }

    public void bindMail(String background, String title, String nobleDesc, String link, String linkUrl) {
        this.linkUrl = linkUrl;
        binding.title.setText(title);
        binding.nobleDesc.setText(nobleDesc);
        // An empty background falls back to the bundled mail image. Otherwise the value is
        // resolved through AppConfig.toFullImageUrl, so relative paths get the configured image
        // base.
        if (TextUtils.isEmpty(background)) {
            binding.background.setBackgroundResource(R.mipmap.bg_system_mail);
        } else {
            ImageLoader2.loadImage(binding.background, AppConfig.toFullImageUrl(background));
        }
        if (!TextUtils.isEmpty(link)) {
            SpannableString spannableString = new SpannableString(link);
            // The underline covers the whole link text, and an empty link hides the view instead.
            spannableString.setSpan(new UnderlineSpan(), 0, link.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            binding.link.setText(spannableString);
        }else {
            binding.link.setVisibility(View.GONE);
        }

    }
}
