/*
 * Shows the accounts returned for a phone number as a horizontal, selectable row and logs in with
 * the chosen one. newInstance converts raw objects into User entries and keeps state-4 accounts
 * apart for a separate self-number button. initViews wires the adapter, the two presenters and
 * debounced clicks, which arrive through accept. Confirming calls loginPresenter.onSelectUser;
 * when the screen is opened from home with a different account, it first calls onResetUser.
 * Success ends in loginWithUser, which stores the session, posts LoginSuccessEvent and opens
 * HomeActivity. Banned rows run a BanCountdown, and the confirm and hint views carry the selected
 * holder as their tag so a finished countdown restores them only for the selected row.
 */
package app.login;

import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brarito.guigui.R;
import com.brarito.guigui.base.application.App;
import com.brarito.guigui.login.activity.AccountSelectActivity;
import com.brarito.guigui.login.bean.User;
import com.brarito.guigui.main.activity.HomeActivity;
import com.hjq.toast.ToastUtils;

import app.account.SessionManager;
import app.binding.AccountSelectItemBinding;
import app.binding.FragmentAccountSelectBinding;
import app.event3.LoginSuccessEvent;
import app.fragment.BaseFragment;
import app.gift.EventTracker;
import app.login2.UserInfoPresenter;
import app.login2.UserInfoPresenter2;
import app.network.AppConfig;
import app.ui.dialog2.LoadingDialog;
import app.util2.AppUtils;
import app.util2.ClickDebounce;
import app.util2.DateUtils2;
import app.util2.EventBusUtils;
import app.util2.GradientBuilder;
import app.util2.ImageLoader2;
import app.util2.JsonUtils;
import ui.adapter.BaseViewHolder2;

import androidx.annotation.NonNull;

import app.contract3.AccountContract;
import app.contract3.RegisterContract;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

public class AccountSelectFragment extends BaseFragment<FragmentAccountSelectBinding> implements Consumer<View>, RegisterContract.RegisterView, AccountContract.AccountView {

    private UserAdapter adapter;

    /**
     * The row that is currently highlighted; its tag is also set on tvConfirm and tvNotifyContent,
     * and accept and onLoginClicked read its user.
     */
    private UserHolder selectedHolder;

    /**
     * Runs the delete flow that starts when a select request fails with code 20002.
     */
    private AccountContract.AccountPresenter verifyPresenter;

    /**
     * Sends the select and reset requests and reports back through the RegisterView callbacks.
     */
    private RegisterContract.RegisterPresenter loginPresenter;

    /**
     * Passed to saveToken when a login completes.
     */
    private String phone;

    private boolean fromHome;

    private List<User> users;

    /**
     * Filled by newInstance with accounts whose userState is 4.
     */
    private List<User> selfNumberUsers = new ArrayList<>();

    private void loginWithUser(User user) {
        // Order matters: from home, the current session is logged out before the new token and
        // user are stored; then LoginSuccessEvent is posted and HomeActivity is started before the
        // host activity finishes.
        LoadingDialog.getInstance(getContext()).dismiss();
        if (fromHome)
        {
            SessionManager.getInstance().doLogout(false, false);
        }
        SessionManager.getInstance().saveToken(phone);
        SessionManager.getInstance().onLogin(user);
        EventBus.getDefault().post(new LoginSuccessEvent());
        navigator.startActivity(HomeActivity.class);
        getActivity().finish();
    }

    /**
     * Ban timer for one row; it holds the holder and the two shared views through weak references,
     * so a pending timer does not keep them alive.
     */
    public static class BanCountdown extends CountDownTimer {

        private WeakReference<UserHolder> holder;

        private WeakReference<TextView> loginButton;

        private WeakReference<TextView> hintView;

        public BanCountdown(long millisInFuture) {
            // Ticks every 300 ms, so the label updates several times per second.
            super(millisInFuture, 300);
            // Stays registered until a ResetEvent cancels it (the fragment posts one in onDestroy)
            // or its holder cancels it on rebind.
            EventBusUtils.register(this);
        }

        public void bindHolder(UserHolder holder) {
            holder.source.tvCountdownLabel.setVisibility(View.VISIBLE);
            this.holder = new WeakReference<>(holder);
        }

        public void setHintView(TextView hintView) {
            this.hintView = new WeakReference<>(hintView);
        }

        public void setLoginButton(TextView loginButton) {
            this.loginButton = new WeakReference<>(loginButton);
        }

        @Subscribe(threadMode = ThreadMode.MAIN)
        public void onEvent(ResetEvent event) {
            // Cancels this timer and unregisters it; notifyUpdate posts the event to every
            // registered BanCountdown at once.
            this.cancel();
            EventBusUtils.unregister(this);
        }

        public static void notifyUpdate() {
            EventBus.getDefault().post(new ResetEvent());
        }

        @Override
        public void onFinish() {
            // On expiry the row drops its ban marks and its user's userState is set to 0, so
            // onLoginClicked no longer blocks it as state 2.
            if (holder.get() != null) {
                holder.get().source.tvCountdownLabel.setVisibility(View.GONE);
                holder.get().source.ivBanState.setVisibility(View.GONE);
                holder.get().getUser().userState = 0;
            }
            // The confirm button is restored only if its tag is still this holder, meaning the
            // expired row is the selected one; selecting another row moves the tag in
            // setSelectedState.
            if (loginButton.get() != null && loginButton.get().getTag() == holder.get()) {
                loginButton.get().setBackground(App.getInstance().getDrawable(R.drawable.bg_main_r100));
                loginButton.get().setTextColor(AppUtils.getColorValue(R.color.c_text_color_black));
                loginButton.get().setClickable(true);
            }

            if (hintView.get() != null && hintView.get().getTag() == holder.get()) {
                hintView.get().setVisibility(View.INVISIBLE);
            }
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Any failure while updating the label is ignored for that tick.
            try {
                if (holder.get() != null) {
                    String text;
                    // Example: with 45,300 ms left the text is 45 followed by 秒; above 60,000 ms
                    // the text comes from DateUtils2.formatDuration with the characters 小 and 钟
                    // removed.
                    if (millisUntilFinished <= 60*1000) {
                        text = (millisUntilFinished / 1000) + "秒";
                    } else {
                        text = DateUtils2.formatDuration(millisUntilFinished, 0, 3)
                                .replace("小", "")
                                .replace("钟", "");
                    }

                    holder.get().source.tvCountdownLabel.setText(text);
                }
            } catch (Throwable throwable) {
            }
        }

        public static class ResetEvent {
            /**
             * The private constructor means only notifyUpdate creates the event.
             */
            private ResetEvent() {
            }
        }
    }

    private void onLoginClicked()
    {
        EventTracker.getInstance().trackEvent("account_select_click_login");
        // userState 2 blocks login with a toast; any other state shows the loading dialog and asks
        // the presenter to select the account by its id as a string.
        if (selectedHolder.getUser().userState == 2)
        {
            ToastUtils.show("该账号已被封禁，请选择其他账号");
        }
        else
        {
            LoadingDialog.getInstance(getContext()).show();
            loginPresenter.onSelectUser(String.valueOf(selectedHolder.getUser().userId));
        }
    }

    @Override
    public void accept(View view) throws Exception
    {
        if (view.getId() == R.id.tv_confirm)
        {
            // From home, confirming the signed-in account just closes the screen; another account
            // first resets the current user, and onResetUserSuccess then continues into
            // onLoginClicked.
            if (fromHome)
            {
                if (selectedHolder.getUser().userId == SessionManager.getInstance().getUser().userId)
                {
                    getActivity().finish();
                }
                else
                {
                    LoadingDialog.getInstance(getContext()).show();
                    loginPresenter.onResetUser();
                }
            }
            else
            {
                onLoginClicked();
            }
        }
        else if (view.getId() == R.id.tv_select_self_number)
        {
            EventTracker.getInstance().trackEvent("account_select_click_login");
            // The tag is the self-number User set in initViews.
            User tag = (User) view.getTag();
            LoadingDialog.showLoading(getContext());
            loginPresenter.onSelectUser(String.valueOf(tag.userId));
        }
    }

    @Override
    public void onAccountDeleted(User user)
    {
        // After the delete flow succeeds, login continues with the returned user.
        loginWithUser(user);
    }

    @Override
    public void onDeleteError(int errorCode)
    {
        LoadingDialog.getInstance(getContext()).dismiss();
        AppUtils.showRequestErrorToast(errorCode);
    }

    @Override
    public void onSelectUserSuccess(User user)
    {
        // Stores the user's surfing value in AccountSelectActivity's static count before login.
        AccountSelectActivity.count = user.surfing;
        loginWithUser(user);
    }

    @Override
    public void onResetUserSuccess()
    {
        onLoginClicked();
    }

    @Override
    public void onSelectUserError(int errorCode)
    {
        EventTracker.getInstance().trackEventWithType("account_select_login_failed", errorCode);
        // Error 20002 starts the delete flow instead of showing an error, and the loading dialog
        // stays up until onAccountDeleted or onDeleteError.
        if (errorCode == 20002)
        {
            verifyPresenter.onDeleteClick();
        }
        else
        {
            LoadingDialog.getInstance(getContext()).dismiss();
            AppUtils.showRequestErrorToast(errorCode);
        }
    }

    @Override
    public void onResetUserError(int errorCode)
    {
        LoadingDialog.getInstance(getContext()).dismiss();
        AppUtils.showRequestErrorToast(errorCode);
    }

    @Override
    public FragmentAccountSelectBinding createBinding(LayoutInflater inflater, ViewGroup container)
    {
        return FragmentAccountSelectBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        // Posting ResetEvent cancels and unregisters every BanCountdown that is still subscribed.
        BanCountdown.notifyUpdate();
    }

    @Override
    public void initViews()
    {
        // An account with userState 4 is shown only through the separate self-number button;
        // newInstance keeps such entries out of users and in selfNumberUsers.
        for (User user : selfNumberUsers)
        {
            // If several entries have state 4, the last one's tag wins, because each match
            // overwrites it.
            if (user.userState == 4)
            {
                binding.tvSelectSelfNumber.setTag(user);
                binding.tvSelectSelfNumber.setVisibility(View.VISIBLE);
            }
        }

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        adapter = new UserAdapter();
        binding.recyclerView.setAdapter(adapter);
        verifyPresenter = new UserInfoPresenter2(this);
        loginPresenter = new UserInfoPresenter(this);
        // Both buttons route debounced clicks into accept.
        ClickDebounce.throttleClick(binding.tvConfirm, this);
        ClickDebounce.throttleClick(binding.tvSelectSelfNumber, this);
    }

    public class UserAdapter extends RecyclerView.Adapter<BaseViewHolder2>
    {
        @NonNull
        @Override
        public BaseViewHolder2 onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
        {
            return new UserHolder(AccountSelectItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull BaseViewHolder2 holder, int position)
        {
            // Rows index directly into the users list built by newInstance.
            holder.bindItem(getUsers(AccountSelectFragment.this).get(position), position);
        }

        @Override
        public int getItemCount()
        {
            return getUsers(AccountSelectFragment.this) == null ? 0 : getUsers(AccountSelectFragment.this).size();
        }
    }

    public static List getUsers(AccountSelectFragment fragment)
    {
        return fragment.users;
    }

    public static UserHolder getSelectedHolder(AccountSelectFragment fragment)
    {
        return fragment.selectedHolder;
    }

    public static UserHolder setSelectedHolder(AccountSelectFragment fragment, UserHolder userHolder)
    {
        fragment.selectedHolder = userHolder;
        return userHolder;
    }

    public static boolean isFromHome(AccountSelectFragment fragment)
    {
        return fragment.fromHome;
    }

    public class UserHolder extends BaseViewHolder2<User, AccountSelectItemBinding>
    {
        private User user;

        private BanCountdown banCountdown;

        public User getUser()
        {
            return user;
        }

        public UserHolder(AccountSelectItemBinding accountSelectItemBinding)
        {
            super(accountSelectItemBinding);
        }

        private void startBanCountdown(long millisInFuture)
        {
            // Links the new timer to this holder and to the fragment's confirm and hint views,
            // keeps a reference so the next bind can cancel it, then starts it.
            BanCountdown countdown = new BanCountdown(millisInFuture);
            countdown.bindHolder(this);
            countdown.setLoginButton(AccountSelectFragment.this.binding.tvConfirm);
            countdown.setHintView(AccountSelectFragment.this.binding.tvNotifyContent);
            banCountdown = countdown;
            countdown.start();
        }

        @Override
        public void bindItem(User user, int position)
        {
            this.user = user;
            // Holders are recycled, so a timer left over from the previous user is cancelled and
            // unregistered before the new user is bound.
            if (banCountdown != null)
            {
                banCountdown.cancel();
                EventBusUtils.unregister(banCountdown);
                banCountdown = null;
            }
            source.tvCountdownLabel.setVisibility(View.GONE);
            final long userBanTime = user.userBanTime;
            long currentTime = System.currentTimeMillis();
            // Example: a userBanTime 90,000 ms ahead of now starts a 90-second countdown; a past
            // or zero ban time starts none.
            if (userBanTime > currentTime)
            {
                startBanCountdown(userBanTime - currentTime);
            }

            // The current-account badge appears only when the screen is opened from home and this
            // row is the signed-in user.
            if (isFromHome(AccountSelectFragment.this) && SessionManager.getInstance().getUser().userId == user.userId)
            {
                source.tvCurrentAccount.setVisibility(View.VISIBLE);
            }
            else
            {
                source.tvCurrentAccount.setVisibility(View.INVISIBLE);
            }


            ImageLoader2.load(source.ivPic, AppConfig.toFullImageUrl(user.headPic));
            if (userBanTime > currentTime)
            {
                source.ivBanState.setVisibility(View.VISIBLE);
            }
            else
            {
                source.ivBanState.setVisibility(View.INVISIBLE);
            }
            // With no selection yet, the row at position 0 becomes selected on its first bind;
            // later binds keep the highlight only on the stored holder.
            if (getSelectedHolder(AccountSelectFragment.this) == null)
            {
                if (position == 0)
                {
                    setSelectedHolder(AccountSelectFragment.this, this);
                    setSelectedState(true);
                }
                else
                {
                    setSelectedState(false);
                }
            }
            else if (getSelectedHolder(AccountSelectFragment.this) == this)
            {
                setSelectedState(true);
            }
            else
            {
                setSelectedState(false);
            }

            source.tvName.setText(user.nickName);
            ClickDebounce.throttleClick(this.itemView, v -> {
                // The ban check uses the time of the click, so a ban that ran out after binding
                // counts as cleared.
                if (user.userBanTime > System.currentTimeMillis())
                {
                    AccountSelectFragment.this.binding.tvConfirm.setClickable(false);
                    GradientBuilder.create().solidColor(R.color.c_75612b).cornerRadius(20).into(AccountSelectFragment.this.binding.tvConfirm);
                    // String.format fills the notify template with the user's surfing value.
                    AccountSelectFragment.this.binding.tvNotifyContent.setText(String.format(AppUtils.getStringRes(R.string.login_bottom_notify), user.surfing));
                    AccountSelectFragment.this.binding.tvNotifyContent.setVisibility(View.VISIBLE);
                }
                else
                {
                    AccountSelectFragment.this.binding.tvConfirm.setBackground(App.getInstance().getDrawable(R.drawable.bg_main_r100));
                    AccountSelectFragment.this.binding.tvConfirm.setTextColor(AppUtils.getColorValue(R.color.c_text_color_black));
                    AccountSelectFragment.this.binding.tvConfirm.setClickable(true);
                    AccountSelectFragment.this.binding.tvNotifyContent.setVisibility(View.INVISIBLE);
                }
                // Selection moves after the button state is set: the old holder loses its border,
                // and this one becomes selected and takes the views' tags.
                getSelectedHolder(AccountSelectFragment.this).setSelectedState(false);
                setSelectedHolder(AccountSelectFragment.this, this);
                getSelectedHolder(AccountSelectFragment.this).setSelectedState(true);
            });
        }

        public void setSelectedState(boolean isSelected)
        {
            // The tags let BanCountdown.onFinish tell whether the expiring row is still the
            // selected one.
            if (isSelected)
            {
                source.ivPic.setBorderWidth(2);
                AccountSelectFragment.this.binding.tvConfirm.setTag(this);
                AccountSelectFragment.this.binding.tvNotifyContent.setTag(this);
            }
            else
            {
                source.ivPic.setBorderWidth(0);
            }
        }
    }


    public static AccountSelectFragment newInstance(boolean fromHome, String phone, List<Object> objects)
    {
        AccountSelectFragment fragment = new AccountSelectFragment();
        fragment.fromHome = fromHome;
        fragment.phone = phone;
        fragment.users = new ArrayList<>();
        for (Object object : objects)
        {
            // Each raw object goes through a JSON round trip to become a User; null, id 0 and
            // userState 4 entries are kept apart in selfNumberUsers.
            User user = JsonUtils.fromJson(JsonUtils.toJson(object), User.class);
            // A null result or a userId of 0 is dropped; a non-null entry with a nonzero id that
            // reaches the else branch has userState 4.
            if (user != null && user.userId != 0 && user.userState != 4)
            {
                fragment.users.add(user);
            }
            else if (user != null && user.userId != 0)
            {
                fragment.selfNumberUsers.add(user);
            }
        }
        return fragment;
    }
}
