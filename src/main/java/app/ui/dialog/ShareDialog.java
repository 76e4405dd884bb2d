/*
 * Shows a bottom sheet of share targets for one title, description, link and text. The constructor
 * that takes only a context fills these from string resources and an invitation URL, and keeps the
 * QR-code entry visible. The other constructor takes them from the caller and hides that entry.
 * Every entry is throttled into accept, which dispatches by view id and then closes the dialog,
 * except for the container. The hide methods let a caller remove single entries before showing.
 */
package app.ui.dialog;

import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.brarito.guigui.R;
import com.brarito.guigui.base.application.App;
import com.brarito.guigui.userCenter.activity.QRCodeSaveActivity;
import com.hjq.toast.ToastUtils;

import androidx.annotation.NonNull;

import app.binding.DialogShareSelectBinding;

import app.login.sdk.QqManager;

import app.wechat.StatisticsManager;

import app.util2.AppUtils;
import app.util2.ClickDebounce;
import app.util2.ImageLoader2;
import app.util2.WindowUtils;

import app.ui.dialog2.BaseDialog;

import io.reactivex.functions.Consumer;

public class ShareDialog extends BaseDialog<DialogShareSelectBinding> implements Consumer<View> {
    private String shareTitle;
    private String shareDesc;
    private String shareText;
    private String shareUrl;

    public ShareDialog(@NonNull Context context) {
        super(context);
        if (getWindow() != null) {
            WindowUtils.applyWindowStyle(getWindow());
        }

        this.shareTitle = AppUtils.getStringRes(R.string.share_title);
        this.shareDesc = AppUtils.getStringRes(R.string.share_desc);
        // shareText embeds the invitation URL in the invite_text_s template, so the copy-link and
        // system-share entries carry the link inside the text.
        this.shareText = String.format(AppUtils.getStringRes(R.string.invite_text_s), AppUtils.buildInvitationShareUrl(2));
        this.shareUrl = AppUtils.buildInvitationShareUrl(2);
        // binding is read in the constructor, so this relies on BaseDialog having inflated it
        // during super(context).
        binding.llShareQrCode.setVisibility(View.VISIBLE);

    }

    public ShareDialog(@NonNull Context context, String shareTitle, String shareDesc, String shareUrl, String shareText) {
        super(context);
        if (getWindow() != null) {
            WindowUtils.applyWindowStyle(getWindow());
        }
        this.shareTitle = shareTitle;
        this.shareDesc = shareDesc;
        this.shareText = shareText;
        this.shareUrl = shareUrl;
        binding.llShareQrCode.setVisibility(View.GONE);

    }


    @Override
    public Animation getEnterAnimation() {
        // Hook that BaseDialog reads for the slide-in; getExitAnimation below supplies the
        // matching slide-out.
        return AnimationUtils.loadAnimation(getContext(), R.anim.anim_slide_open_from_bottom);
    }

    @Override
    public void setupListeners() {
        ClickDebounce.throttleClick(binding.llContainer, this);
        ClickDebounce.throttleClick(binding.llShareMore, this);
        ClickDebounce.throttleClick(binding.llShareQrCode, this);
        ClickDebounce.throttleClick(binding.llShareLink, this);
        ClickDebounce.throttleClick(binding.llShareWeChat, this);
        ClickDebounce.throttleClick(binding.llShareWeChatCircle, this);
        ClickDebounce.throttleClick(binding.llShareQqZone, this);
        ClickDebounce.throttleClick(binding.llShareQq, this);
        ClickDebounce.throttleClick(binding.tvCancel, this);
    }

    @Override
    public void accept(View view) throws Exception {
        switch (view.getId()) {
            case R.id.ll_container:
                // 点击内容区域不关闭弹窗
                return;
            case R.id.ll_share_more:
                // Sends shareText as text/plain through the system chooser, titled with the
                // projectName string.
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_TEXT, shareText);
                getContext().startActivity(Intent.createChooser(intent, AppUtils.getStringRes(R.string.projectName)));
                break;
            case R.id.ll_share_qr_code:
                getContext().startActivity(new Intent(getContext(), QRCodeSaveActivity.class));
                break;
            case R.id.ll_share_link:
                AppUtils.copyToClipboard(shareText);
                ToastUtils.show(R.string.copy_success);
                break;
            case R.id.ll_share_weChat:
                // Each tap decodes the launcher icon again and compresses it to bytes before
                // handing it to the WeChat share call.
                byte[] logo = ImageLoader2.compressBitmap(BitmapFactory.decodeResource(App.instance.getResources(), R.mipmap.ic_launcher), 32);
                StatisticsManager.getInstance().shareToWeChat(shareTitle, shareDesc, shareUrl, logo);
                break;
            case R.id.ll_share_weChat_circle:
                byte[] logoCircle = ImageLoader2.compressBitmap(BitmapFactory.decodeResource(App.instance.getResources(), R.mipmap.ic_launcher), 32);
                StatisticsManager.getInstance().shareToWeChatCircle(shareTitle, shareDesc, shareUrl, logoCircle);
                break;
            case R.id.ll_share_qq_zone:
                // The QQ calls get a logo URL string from resources instead of image bytes.
                QqManager.getInstance().shareToQzone(shareTitle, shareDesc, shareUrl, AppUtils.getStringRes((R.string.url_app_logo)));
                break;
            case R.id.ll_share_qq:
                QqManager.getInstance().shareToQQ(shareTitle, shareDesc, shareUrl, AppUtils.getStringRes((R.string.url_app_logo)));
                break;
        }
        // Reached by every handled id except the container, and by unknown ids too, so one tap
        // shares and closes.
        dismiss();
    }

    /**
     * The hide methods map to views by field, not by order. This one hides llShareQq,
     * hideSecondOption hides llShareQqZone, hideSecondaryButton hides llShareLink and
     * hideTitleView hides llShareMore. hideThirdOption hides llShareQrCode, hideFourthOption and
     * hideFifthOption hide the two WeChat entries, and hideSixthOption hides tvCancel.
     */
    public void hideFirstOption() {
        binding.llShareQq.setVisibility(View.GONE);
    }

    public void hideSecondOption() {
        binding.llShareQqZone.setVisibility(View.GONE);
    }

    public void hideSecondaryButton() {
        binding.llShareLink.setVisibility(View.GONE);
    }

    public void hideTitleView() {
        binding.llShareMore.setVisibility(View.GONE);
    }


    public void hideThirdOption() {
        binding.llShareQrCode.setVisibility(View.GONE);
    }

    public void hideFourthOption() {
        binding.llShareWeChat.setVisibility(View.GONE);
    }

    public void hideFifthOption() {
        binding.llShareWeChatCircle.setVisibility(View.GONE);
    }

    public void hideSixthOption() {
        binding.tvCancel.setVisibility(View.GONE);
    }

    public void setCountText(String count) {
        // Concatenating with an empty string makes a null count show as the text null.
        binding.tvTitle.setText("" + count);
    }

    @Override
    public DialogShareSelectBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
        return DialogShareSelectBinding.inflate(inflater, parent, false);
    }

    @Override
    public Animation getExitAnimation() {
        return AnimationUtils.loadAnimation(getContext(), R.anim.anim_slide_close_to_bottom);

    }
}
