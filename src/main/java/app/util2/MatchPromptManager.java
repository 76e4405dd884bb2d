/*
 * Decides whether an apply may proceed or must first show a profile prompt. As the View2 of a
 * UserMatchPresenterImpl it receives apply counts in showApplyNum and caches them in applyInfo. It
 * keeps per-user daily flags in SharedPrefs (limit reached, registered today, visited, dialog
 * already shown per threshold) and writes a weakly held hint TextView. checkAndPromptAboutComplete
 * routes by a stored per-user mode: modeComplete uses the 3, 6 and 22 apply thresholds, and any
 * other value uses only the completeness check.
 */
package app.util2;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import app.account.SessionManager;
import app.activity.UserMatchPresenterImpl;
import app.api.UserApi2;
import app.config3.PluginLoader;
import app.lifecycle.ActivityTracker;
import app.ui.dialog2.ChoiceDialog;
import com.brarito.guigui.R;
import com.brarito.guigui.login.bean.UserInfo;
import com.brarito.guigui.main.bean.UserApplyNumBean;
import com.brarito.guigui.main.bean.UserMatchBean;
import com.brarito.guigui.userCenter.activity.EditUserInfoActivity;
import com.hjq.toast.ToastUtils;
import main.contract.MatchContract;
import ui.dialog.GenderSelectDialog;

import java.lang.ref.WeakReference;
import java.util.List;

public class MatchPromptManager implements MatchContract.View2 {
    //各存储键的公共后缀
    private static String keySuffix = "com.brarito.guigui.utils.PatternManager";
    /**
     * These keys are used as prefixes: callers append the user id and DateUtils2.today(). So each
     * flag applies to one user on one day, and a new date starts unset.
     */
    private static String matchFullKey = "COOWA_MATCHING_FULL" + keySuffix;
    private static String sixShoeledKey = "MATCHING_SIX_SHOELED" + keySuffix;
    private static String twentyTwoShoeledKey = "MATCHING_TWENTY_TWO_SHOELED" + keySuffix;
    private static String threeShoeledKey = "MATCHING_THREE_SHOELED" + keySuffix;
    private static String registeredTodayKey = "REGISTERD_CURRENTDAY" + keySuffix;
    //模式
    private static String modelPrivateKey = "MODEL_PRIVATE" + keySuffix;

    /**
     * Thresholds on the attempted apply number (recorded applies plus one) used in checkAndPrompt.
     * The threshold is 3 when today is not flagged as a registration day, and 6 and 22 when it is.
     */
    private static int sixLimit = 6;
    private static int twentyTwoLimit = 22;
    private static int threeLimit = 3;

    private static String visitKey = "COWAVISITE" + keySuffix;

    //模式一:直接提示补充资料;模式二:按申请次数提示
    private static int modeBasic = 1, modeComplete = 2;

    private static MatchPromptManager instance;
    private MatchContract.Presenter presenter;
    /**
     * Time of the last throttled refresh. Starting at 0 lets the first checkFullMatchAndRefresh
     * call refresh at once.
     */
    private long lastCheckTime;
    /**
     * Counts refresh re-issues in showSettings. Nothing here resets it, so at most five happen
     * over the instance's life.
     */
    private int retryCount;
    private boolean promptShown;
    private UserApplyNumBean applyInfo;
    /**
     * Held weakly so this long-lived singleton does not keep a removed view reachable.
     */
    private WeakReference<TextView> hintView;

    private static String versionSuffix = "CheckVersion";

    private MatchPromptManager() {
        ensurePresenter();
    }

    public static MatchPromptManager getInstance() {
        if (instance == null) {
            instance = new MatchPromptManager();
        }
        return instance;
    }

    /**
     * Builds the presenter, with this manager as its view, if it is absent. The constructor, reset
     * and refreshPresenter call this so the presenter exists before they use it.
     */
    private synchronized void ensurePresenter() {
        if (presenter == null) {
            presenter = new UserMatchPresenterImpl(this);
        }
    }

    public boolean isPromptShown() {
        return promptShown;
    }

    public void reset() {
        // Clears the shown flag and the cached counts, then re-notifies the presenter. retryCount
        // and the stored daily flags stay as they are.
        promptShown = false;
        applyInfo = null;
        ensurePresenter();
        refreshPresenter(false, false);
    }

    public boolean checkFullMatchAndRefresh() {
        boolean flag = SharedPrefs.getInstance().getBoolean(matchFullKey + UserInfo.buildSelf().getUserId() + DateUtils2.today());
        // This flag is set by showApplyNum when no applies remain. While it is set,
        // refreshPresenter runs at most once per second: after a refresh, a call 600 ms later
        // skips, one 1200 ms later refreshes, and one at exactly 1000 ms also skips.
        if (flag) {
            if (System.currentTimeMillis() - this.lastCheckTime > 1000L) {
                refreshPresenter(false, false);
                this.lastCheckTime = System.currentTimeMillis();
            }
        }
        return flag;
    }

    private void refreshPresenter(boolean bLoading, boolean bRefresh) {
        ensurePresenter();
        this.presenter.setNotifyEnabled(bLoading, bRefresh);
    }

    public boolean isRegisterFlagSet() {
        return SharedPrefs.getInstance().getBoolean("AB_IS_REGISTER" + SessionManager.getInstance().getToken());
    }

    public void setRegisterFlag(String... uids) {
        // With no argument the flag is keyed by the session token; otherwise it is keyed by the
        // first id, and extra ids are ignored. isRegisterFlagSet and clearRegisterFlag read only
        // the token key.
        if (uids.length == 0) {
            SharedPrefs.getInstance().putBoolean("AB_IS_REGISTER" + SessionManager.getInstance().getToken(),true);
        } else {
            SharedPrefs.getInstance().putBoolean("AB_IS_REGISTER" + uids[0], true);
        }
    }

    public void clearRegisterFlag() {
        SharedPrefs.getInstance().putBoolean("AB_IS_REGISTER" + SessionManager.getInstance().getToken(),false);
    }

    public void showHighMatchMode() {
        Logger.log("新用户上报模式:" + UserInfo.buildSelf().getUserId() + "模式类型:" + getMode());
        UserApi2.reportAndRefresh(getMode());
    }

    public void showHighMatchModeForce() {
        UserApi2.reportHeartbeat();
    }

    public void checkRegisterAndPrompt() {
        ObservableHelper.retry(callback -> {
            // When the callback runs with the register flag set, today becomes a registration day,
            // which moves checkAndPrompt to the 6 and 22 thresholds. The presenter is then
            // notified with refresh on, and promptShown is set.
            if (this.isRegisterFlagSet()) {
                this.markRegisteredToday();
                this.refreshPresenter(false, true);
                this.promptShown = true;
            }
        });
    }

    @Override
    public void showMatchLoading() {
        refreshPresenter(true, false);
    }

    @Override
    public void showMatchStart() {
        refreshPresenter(false, false);
    }

    @Override
    public void showSettings(boolean bLoading, boolean bRefresh) {
        // Only refresh requests are passed back to the presenter, and only while fewer than five
        // have been passed; loading-only requests are dropped.
        if (bRefresh && this.retryCount < 5) {
            this.presenter.setNotifyEnabled(bLoading, bRefresh);
            ++this.retryCount;
        }
    }

    /**
     * The check screens run before an apply: true when the apply may go ahead (see
     * checkAndPromptAboutComplete).
     */
    public boolean checkAndPrompt(Context context, boolean showDialog) {
        return checkAndPromptAboutComplete(context, showDialog);
    }

    public boolean checkPromptAction(Context context, boolean showDialog) {
        return checkAndPromptAboutComplete(context, showDialog);
    }

    public void checkPromptAction(int remaining) {
        if (this.presenter != null) {
            this.presenter.applyMatch(remaining);
        }
    }

    public void bindHintView(TextView view) {
        this.hintView = new WeakReference<>(view);
        this.refreshPresenter(false, false);
    }

    @Override
    public void showApplyNum(UserApplyNumBean bean, int remaining, boolean flag, boolean showDialog) {
        // With showDialog set, this stores a mode if none exists, schedules the delayed
        // complete-mode prompt, then reports the mode.
        if (showDialog) {
            this.saveModeOnce(bean.totalNum);
            this.scheduleCompletePrompt();
            this.showHighMatchMode();
        }
        this.applyInfo = bean;
        // A positive remaining clears today's limit flag. Zero or less sets it, and if flag is
        // true, shows a toast that the limit is reached.
        if (remaining > 0) {
            this.unmarkFullMatch();
        } else {
            this.markFullMatch();
            if (flag) {
                ToastUtils.show(R.string.text_apply_reach_limit);
            }
        }
        this.updateRemainingText(remaining);
    }

    @Override
    public void showMatch(int i, UserMatchBean bean) {
    }

    @Override
    public void showMatchedUsers(List<UserInfo> list) {
    }

    @Override
    public void showMatchError(int acceptUid, int code) {
    }

    @Override
    public void showMatchCancel() {
    }

    public void showBasicHint(TextView view) {
        if (this.getMode() == modeComplete) {
            view.setText("基本资料完整度100%会更容易被人看到哦");
        }
    }

    public boolean checkAndPromptAboutComplete(Context context, boolean showDialog) {
        int mode = 0;
        // Any stored value other than modeComplete, unset included, takes the basic path. Its
        // dialog returns false while completeness is under 100.
        if (this.getMode() == modeComplete) {
            mode = modeComplete;
        } else {
            mode = modeBasic;
        }

        if (mode == modeBasic) {
            return this.promptIncompleteProfile(context);
        } else if (mode == modeComplete) {
            return this.checkWithFlag(context,showDialog);
        } else {
            return false;
        }
    }

    private boolean checkWithFlag(Context context, boolean showDialog) {
        // With showDialog, the apply thresholds decide. Without it, only the gender check runs and
        // its result is returned.
        if (showDialog) {
            return this.checkAndPrompt(context);
        }
        return GenderSelectDialog.showIfGenderMissing(context);
    }

    private boolean promptIncompleteProfile(Context context) {
        return this.showCompleteDialog(context, "啊你的资料太不完整，需要补充一些资料才可以添加好友", "补充资料", "取消");
    }

    private int getApplyCount() {
        // The first call on a new date marks the visit and drops the cached counts, so the count
        // reads 0 until showApplyNum delivers new ones.
        if (!this.isVisitedToday()) {
            this.markVisitedToday();
            applyInfo = null;
        }
        UserApplyNumBean bean = this.applyInfo;
        return bean == null ? 0 : bean.applyNum;
    }

    private boolean checkAndPrompt(Context context) {
        // Counts the apply being attempted, so 2 recorded applies give 3.
        int count = this.getApplyCount() + 1;
        // On a registration day, counts under 6 get only the gender check, while 6 to 21 and 22
        // upward each show the incomplete-profile dialog at most once per day. For example, 21
        // recorded applies give 22, which takes the upper branch.
        if (this.hasRegisteredToday()) {
            if (count < sixLimit) {
                return GenderSelectDialog.showIfGenderMissing(context);
            } else if (count >= twentyTwoLimit) {
                if (!this.isTwentyTwoShoeled()) {
                    // The dialog's result is not used, and the day's flag is set even when
                    // completeness was 100 and nothing showed. The method then returns true.
                    this.showIncompleteDialog(context);
                    this.markTwentyTwoShoeled();
                }
                return true;
            } else {
                if (!this.isSixShoeled()) {
                    this.showIncompleteDialog(context);
                    this.markSixShoeled();
                }
                return true;
            }
        } else if (count >= threeLimit) {
            if (!this.isThreeShoeled()) {
                this.showIncompleteDialog(context);
                this.markThreeShoeled();
            }
            return true;
        } else {
            return GenderSelectDialog.showIfGenderMissing(context);
        }
    }

    private boolean showCompleteDialog(Context context, String msg, String confirm, String cancel) {
        // Under 100, the dialog shows and false is returned, and confirming opens
        // EditUserInfoActivity from the given context. At 100 or more nothing shows and true is
        // returned.
        if (PluginLoader.getInstance().getPlugin().getInfoCompleteness() < 100) {
            ChoiceDialog dialog = new ChoiceDialog(context);
            dialog.setMessageText(msg);
            dialog.setConfirmText(confirm);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelText(cancel);
            dialog.setConfirmListener(d -> {
                Intent intent = new Intent(context, EditUserInfoActivity.class);
                context.startActivity(intent);
            });
            dialog.show();
            return false;
        }
        return true;
    }

    private boolean showIncompleteDialog(Context context) {
        return this.showCompleteDialog(context, "你的资料不够完整，如果你也想在这里被别人发现，需要补充一些你的基本信息", "填写资料", "我再看看");
    }

    private void scheduleCompletePrompt() {
        // In complete mode, 1.5 s after ActivityTracker supplies a Context, the main thread clears
        // promptShown and runs handleCompleteMode, swallowing any exceptions. Other modes clear
        // promptShown at once.
        if (getMode() == modeComplete) {
            ActivityTracker.getInstance().requestContext(new MatchPromptManager.ContextCallback() {
                @Override
                public void onReady(Context context) {
                    new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                promptShown = false;
                                handleCompleteMode(context);
                            } catch (Exception e) {
                            }
                        }
                    }, 1500);
                }
            });
        } else {
            this.promptShown = false;
        }
    }

    private void handleCompleteMode(Context context) {
        try {
            // The mode is read again because it can change during the delay.
            int mode = getMode();
            if (mode == modeComplete) {
                GenderSelectDialog.showIfGenderMissing(context);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    private String registeredKey() {
        return registeredTodayKey + UserInfo.buildSelf().getUserId() + DateUtils2.today();
    }

    private void markRegisteredToday() {
        SharedPrefs.getInstance().putBoolean(registeredKey(), true);
    }

    private boolean hasRegisteredToday() {
        return SharedPrefs.getInstance().getBoolean(registeredKey(), false);
    }

    private String visitKey() {
        return visitKey + UserInfo.buildSelf().getUserId() + DateUtils2.today();
    }

    private void markVisitedToday() {
        SharedPrefs.getInstance().putBoolean(visitKey(), true);
    }

    private boolean isVisitedToday() {
        return SharedPrefs.getInstance().getBoolean(visitKey());
    }

    private void markThreeShoeled() {
        SharedPrefs.getInstance().putBoolean(threeShoeledKey + UserInfo.buildSelf().getUserId() + DateUtils2.today(), true);
    }

    private void markSixShoeled() {
        SharedPrefs.getInstance().putBoolean(sixShoeledKey + UserInfo.buildSelf().getUserId() + DateUtils2.today(), true);
    }

    private void markTwentyTwoShoeled() {
        SharedPrefs.getInstance().putBoolean(twentyTwoShoeledKey + UserInfo.buildSelf().getUserId() + DateUtils2.today(), true);
    }

    private boolean isThreeShoeled() {
        return SharedPrefs.getInstance().getBoolean(threeShoeledKey + UserInfo.buildSelf().getUserId() + DateUtils2.today());
    }

    private boolean isTwentyTwoShoeled() {
        return SharedPrefs.getInstance().getBoolean(twentyTwoShoeledKey + UserInfo.buildSelf().getUserId() + DateUtils2.today());
    }

    private boolean isSixShoeled() {
        return SharedPrefs.getInstance().getBoolean(sixShoeledKey + UserInfo.buildSelf().getUserId() + DateUtils2.today());
    }

    private void markFullMatch() {
        SharedPrefs.getInstance().putBoolean(matchFullKey + UserInfo.buildSelf().getUserId() + DateUtils2.today(), true);
    }

    private void unmarkFullMatch() {
        SharedPrefs.getInstance().putBoolean(matchFullKey + UserInfo.buildSelf().getUserId() + DateUtils2.today(), false);
    }

    public interface ContextCallback {
        void onReady(Context context);
    }

    private String versionKey() {
        return modelPrivateKey + UserInfo.buildSelf().getUserId() + versionSuffix;
    }

    private int getMode() {
        return SharedPrefs.getInstance().getInt(versionKey());
    }

    private void saveModeOnce(int total) {
        // The total argument is not read. The first call stores modeBasic, and once a positive
        // value is stored every later call returns here; the key has no date, so the value lasts
        // across days.
        if (SharedPrefs.getInstance().getInt(versionKey()) > 0) {
            return;
        }
        SharedPrefs.getInstance().putInt(versionKey(), modeBasic);
    }

    private void updateRemainingText(int remaining) {
        // Skipped if no view is bound, if the view was collected or if it is detached. The text is
        // set through the main looper, so a count delivered on any thread can update it; for
        // example, remaining 4 puts 4 into the template.
        if (this.hintView != null && this.hintView.get() != null) {
            TextView tv = this.hintView.get();
            if (tv.isAttachedToWindow()) {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        tv.setText(String.format("剩余次数 %d次", remaining));
                    }
                });
            }
        }
    }
}
