package ui.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brarito.guigui.R;
import com.brarito.guigui.common.bean.UpgradeInfoItem;
import com.hjq.toast.ToastUtils;
import com.liulishuo.okdownload.DownloadTask;
import com.liulishuo.okdownload.core.cause.EndCause;
import com.liulishuo.okdownload.core.cause.ResumeFailedCause;
import com.liulishuo.okdownload.core.listener.DownloadListener1;
import com.liulishuo.okdownload.core.listener.assist.Listener1Assist;

import app.binding.UpgradeBinding;
import app.chat2.StaticResourceManager;
import app.ui.dialog2.BaseDialog;
import app.ui.dialog2.ChoiceDialog;
import app.util2.AppUtils;
import app.util2.ClickDebounce;
import app.util2.DownloadHelper;
import app.util2.FileUtils;
import app.util2.Logger;
import app.util2.SharedPrefs;

import io.reactivex.functions.Consumer;

/**
 * Shows an app-upgrade prompt, downloads the APK through DownloadHelper when the user taps update,
 * shows progress and starts installation. showUpgradeInfo must be called before the update button
 * is tapped, because the click handler reads mUpgradeInfo.appUrl. The isDownloading flag ignores
 * repeated taps, decides whether closing needs confirmation, and ensures that only the first
 * completion signal starts the install. Every dismiss records the current upgrade version code in
 * SharedPrefs under UPGRADE_SHOW_VERSION.
 */
public class UpgradeDialog extends BaseDialog<UpgradeBinding> implements Consumer<View> {
    private static final String TAG = "UpgradeDialog_";
    private UpgradeInfoItem mUpgradeInfo;
    /**
     * Set when the update tap starts a download, and cleared when progress reaches 100 or taskEnd
     * runs; the close handler and both download callbacks read it.
     */
    private boolean isDownloading;

    public UpgradeDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public void setupListeners() {
        // Starting state: the update button is shown and the progress row is hidden.
        binding.tvUpdateNow.setVisibility(View.VISIBLE);
        binding.llDownloadProgress.setVisibility(View.GONE);
        // Touching outside does not close the dialog; the close button, a confirmed cancel or a
        // completed download closes it.
        setCanceledOnTouchOutside(false);
        // Both buttons are routed through ClickDebounce to accept, which tells them apart by view
        // id.
        ClickDebounce.throttleClick(binding.tvUpdateNow, this);
        ClickDebounce.throttleClick(binding.ivClose, this);
    }

    @Override
    public void accept(View view) throws Exception {
        switch (view.getId()) {
            case R.id.tv_update_now:
                Logger.info(TAG, "用户点击升级");
                if (isDownloading) {
                    Logger.info(TAG, "正在进行升级，直接结束本次点击");
                    return;
                }
                // Set before the download starts, so a second tap that arrives while the request
                // is being set up already returns early.
                isDownloading = true;
                binding.llDownloadProgress.setVisibility(View.VISIBLE);
                binding.progressBarDownload.setProgress(0);
                binding.tvProgress.setText("准备中...");
                binding.tvUpdateNow.setVisibility(View.GONE);
                DownloadHelper manager = DownloadHelper.getInstance();
                manager.downloadToPath(mUpgradeInfo.appUrl, FileUtils.getApkDownloadPath(), false, new DownloadListener1() {
                    @Override
                    public void taskStart(@NonNull DownloadTask task, @NonNull Listener1Assist.Listener1Model model) {
                        Logger.info(TAG, "taskStart：" + task.getUrl());
                    }

                    @Override
                    public void connected(@NonNull DownloadTask task, int blockCount, long currentOffset, long totalLength) {
                        Logger.info(TAG, "connected：" + task.getUrl());
                    }

                    @Override
                    public void progress(@NonNull DownloadTask task, long currentOffset, long totalLength) {
                        // Dividing as double avoids integer truncation before scaling. For
                        // example, 512 of 2048 bytes gives 0.25 × 100, which is 25.
                        int progress = (int) (currentOffset / (double) totalLength * 100);
                        binding.progressBarDownload.setProgress(progress);
                        binding.tvProgress.setText(progress + "%");
                        Logger.info(TAG, "taskProgress：" + task.getUrl() + "::progress:" + progress + "%");
                        // Install starts when progress reaches 100, and clearing isDownloading
                        // makes the later taskEnd return early. This way installation is not
                        // started twice, and the dialog stays open in this path. The COMPLETED
                        // branch installs only when no progress update reached 100.
                        if (progress == 100 && isDownloading) {
                            AppUtils.installApk(getContext(), task.getFile());
                            isDownloading = false;
                            binding.llDownloadProgress.setVisibility(View.GONE);
                            binding.tvUpdateNow.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void retry(@NonNull DownloadTask task, @NonNull ResumeFailedCause cause) {
                        Logger.info(TAG, "retry：" + task.getUrl());
                    }

                    @Override
                    public void taskEnd(@NonNull DownloadTask task, @NonNull EndCause cause, @Nullable Exception realCause, @NonNull Listener1Assist.Listener1Model model) {
                        Logger.info(TAG, "taskEnd：" + task.getUrl());
                        // Ignores end events after the progress path has already handled
                        // completion, or when no download started from this dialog.
                        if (!isDownloading) {     // 只有下载中才响应回调
                            return;
                        }
                        isDownloading = false;
                        binding.llDownloadProgress.setVisibility(View.GONE);
                        binding.tvUpdateNow.setVisibility(View.VISIBLE);
                        switch (cause) {
                            // A busy result only resets the buttons, with no message to the user.
                            case SAME_TASK_BUSY:
                                Logger.info(TAG, "taskEnd_Busy:" + task.getUrl());
                                break;
                            case COMPLETED:
                                Logger.info(TAG, "taskEnd_Success:" + task.getUrl());
                                AppUtils.installApk(getContext(), task.getFile());
                                // The overridden dismiss also records the version code, so a
                                // successful download marks this version as shown.
                                dismiss();
                                break;
                            default:
                                Logger.info(TAG, "taskEnd_Failed:" + cause.toString());
                                // Failures show the exception's localized message when there is
                                // one, and otherwise a fixed string resource.
                                if (realCause != null) {
                                    ToastUtils.show(realCause.getLocalizedMessage());
                                } else {
                                    ToastUtils.show(R.string.dowload_apk_failed);
                                }
                                break;
                        }
                    }
                });
                break;

            case R.id.iv_close:
                // While downloading, closing asks for confirmation; confirming cancels the
                // download and closes both dialogs. When idle, the dialog closes at once.
                if (isDownloading) {
                    ChoiceDialog dialog = new ChoiceDialog(getContext());
                    dialog.setMessageText(R.string.download_ing_cancel_tip);
                    dialog.setConfirmListener(new ChoiceDialog.ConfirmListener() {
                        @Override
                        public void onConfirm(ChoiceDialog dialog) {
                            DownloadHelper.getInstance().cancelDownload();
                            dialog.dismiss();
                            UpgradeDialog.this.dismiss();
                        }
                    });
                    dialog.show();
                } else {
                    dismiss();
                }

                break;
        }
    }

    @Override
    public void dismiss() {
        // The version code comes from StaticResourceManager, not from mUpgradeInfo. If it has no
        // upgrade info, nothing is stored. Closing, confirming a cancel and a completed download
        // all pass through here.
        super.dismiss();
        UpgradeInfoItem upgradeInfo = StaticResourceManager.getInstance().getUpgradeInfo();
        if (upgradeInfo == null) {
            return;
        }
        SharedPrefs.getInstance().putInt("UPGRADE_SHOW_VERSION", upgradeInfo.versionCode);
    }

    @Override
    public UpgradeBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        return UpgradeBinding.inflate(inflater, container, false);
    }

    public void showUpgradeInfo(UpgradeInfoItem upgradeInfo) {
        mUpgradeInfo = upgradeInfo;
        // Turns literal backslash-n pairs from the description into real line breaks; for example,
        // "a\\nb" is shown on two lines.
        String desc = upgradeInfo.versionDesc.replace("\\n", "\n");
        binding.tvUpdateDesc.setText(desc);
        // versionState 2: the close button is hidden
        if (mUpgradeInfo.versionState == 2) {
            binding.ivClose.setVisibility(View.GONE);
        } else {
            // Any other versionState shows the close button, so calling this again with new info
            // resets its visibility.
            binding.ivClose.setVisibility(View.VISIBLE);
        }
    }
}
