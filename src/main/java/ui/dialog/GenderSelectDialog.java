/*
 * Asks a user who has no gender set to pick one, with the confirm button standing for male (sex 1)
 * and the cancel button for female (sex 2). Either choice uploads the value through
 * UserInfoPresenter. On success the session user is updated, a toast is shown, the dialog is
 * dismissed and a GenderChangedEvent is posted on the default EventBus. On error a request error
 * toast is shown and the dialog is dismissed. Both paths also dismiss the shared LoadingDialog.
 */
package ui.dialog;

import android.content.Context;

import com.brarito.guigui.R;
import com.brarito.guigui.login.bean.UserInfo;
import com.hjq.toast.ToastUtils;

import androidx.annotation.NonNull;

import presenter.UserInfoPresenter;

import app.gift2.NicknameEditContracts;

import app.ui.dialog2.ChoiceDialog;
import app.ui.dialog2.LoadingDialog;

import app.util2.AppUtils;
import app.util2.GradientBuilder;

import app.account.SessionManager;

import org.greenrobot.eventbus.EventBus;

public class GenderSelectDialog extends ChoiceDialog implements ChoiceDialog.ConfirmListener, ChoiceDialog.CancelListener {
	//<editor-fold desc="参数">

	public static String dataCompletionTag = "Data_completion";

	//</editor-fold>

	//<editor-fold desc="静态api">

	public static boolean showIfGenderMissing(Context context) {
		UserInfo selfInfo = UserInfo.buildSelf();
		int sex = selfInfo.getSex();
		// A sex of 1 or 2 counts as already chosen and returns true; any other value shows the
		// dialog and returns false.
		if (sex == 1 || sex == 2) {
			return true;
		}
		GenderSelectDialog dialog = new GenderSelectDialog(context);
		// The dialog acts as the listener for both of its own buttons.
		dialog.setConfirmListener(dialog);
		dialog.setCancelListener(dialog);
		dialog.show();
		return false;
	}

	//</editor-fold>

	//<editor-fold desc="构造函数">

	public GenderSelectDialog(@NonNull Context context) {
		super(context);
	}

	//</editor-fold>

	//<editor-fold desc="实现">

	@Override
	public void setupListeners() {
		super.setupListeners();
		setCanceledOnTouchOutside(false);
		setMessageText("先选一下性别,让我们更好的为你推荐可能喜欢你的人~");
		getConfirmButton().setText("男");
		getCancelButton().setText("女");

		getCancelButton().setTextColor(AppUtils.getColorValue(R.color.c_ffffff));
		getConfirmButton().setTextColor(AppUtils.getColorValue(R.color.c_ffffff));

		GradientBuilder gradientBuilder = GradientBuilder.create().setRadius(18.0F);

		gradientBuilder.setSolidColor(R.color.c_32c5ff).applyTo(getConfirmButton());
		// The same builder is reused: the radius of 18 carries over, while the solid colour is
		// replaced before each apply.
		gradientBuilder.setSolidColor(R.color.c_ff3dc8).applyTo(getCancelButton());
	}

	@Override
	public void onConfirm(ChoiceDialog dialog) {
		// Confirm is the male button, so it uploads 1.
		int sex = 1;
		//调用接口
		UserInfoPresenter userInfoPresenter = new UserInfoPresenter(new NicknameEditContracts.NicknameEditView() {
			@Override
			public void showProfileUploadSuccess() {
				// The local session user is changed only after the upload reports success.
				SessionManager.getInstance().getUser().setSex(sex);
				LoadingDialog.getInstance(getContext()).dismiss();
				ToastUtils.show("修改性别成功");
				dismiss();
				// Subscribers get the new value after the dialog has been dismissed.
				EventBus.getDefault().post(new GenderChangedEvent(sex));
			}

			@Override
			public void showProfileUploadError(int errorCode) {
				AppUtils.showRequestErrorToast(errorCode);
				LoadingDialog.getInstance(getContext()).dismiss();
				dismiss();
			}
		});
		// The value is sent as the string "1".
		userInfoPresenter.onSexUpload(String.valueOf(sex));
	}

	@Override
	public void onCancel(ChoiceDialog dialog) {
		// Cancel is the female button, so it uploads 2.
		int sex = 2;
		//调用接口
		UserInfoPresenter userInfoPresenter = new UserInfoPresenter(new NicknameEditContracts.NicknameEditView() {
			@Override
			public void showProfileUploadSuccess() {
				SessionManager.getInstance().getUser().setSex(sex);
				LoadingDialog.getInstance(getContext()).dismiss();
				ToastUtils.show("修改性别成功");
				dismiss();
				EventBus.getDefault().post(new GenderChangedEvent(sex));
			}

			@Override
			public void showProfileUploadError(int errorCode) {
				AppUtils.showRequestErrorToast(errorCode);
				LoadingDialog.getInstance(getContext()).dismiss();
				dismiss();
			}
		});
		userInfoPresenter.onSexUpload(String.valueOf(sex));
	}

	//</editor-fold>

	//<editor-fold desc="内部类">

	public static class GenderChangedEvent {

		/**
		 * The constructor always overwrites this default with the value it is given, 1 or 2 from
		 * the two buttons.
		 */
		public int sex = 1;

		public GenderChangedEvent(int sex) {
			this.sex = sex;
		}
	}
	//</editor-fold>
}
