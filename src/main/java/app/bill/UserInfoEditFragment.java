/*
 * Lets the signed-in user edit a working copy of their profile, upload a new avatar, and submit
 * the copy. initViews must run first: it builds the draft, the presenters and the debounced row
 * clicks. Each row opens a picker or editor screen whose result is written into the draft, and
 * then refreshViews redraws every row, recomputes completeness and re-checks the draft against the
 * session user to enable the submit menu. Submitting hands the draft to the profile presenter,
 * whose success or error callback closes the loading dialog. The avatar has its own path, where
 * the upload presenter's progress, error and success callbacks drive the progress text and error
 * overlay.
 */
package app.bill;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.account.SessionManager;
import app.binding.EditUserInfoBinding;
import app.fragment.BaseFragment;
import app.gift.PersonalLabelManager;
import app.gift2.FileSaveContracts;
import app.gift2.NicknameEditContracts;
import app.gift2.RoomContracts;
import app.model.CountValue;
import app.model.EquipChangedEvent;
import app.network.AppConfig;
import app.config3.PluginLoader;
import app.ui.dialog2.ChoiceDialog;
import app.ui.dialog2.ListDialog;
import app.ui.dialog2.LoadingDialog;
import app.util2.AppUtils;
import app.util2.ClickDebounce;
import app.util2.DateUtils2;
import app.util2.ImageLoader2;
import app.util2.Logger;
import app.util2.PermissionLauncher;

import com.brarito.guigui.R;
import com.brarito.guigui.base.activity.BaseActivity;
import com.brarito.guigui.common.bean.PersonalLabelItemBean;
import com.brarito.guigui.login.bean.User;
import com.brarito.guigui.login.bean.UserInfo;
import com.brarito.guigui.userCenter.activity.CitySelectActivityGui;
import com.brarito.guigui.userCenter.activity.EditDescActivity;
import com.brarito.guigui.userCenter.activity.EditFriendPurposeActivity;
import com.brarito.guigui.userCenter.activity.EditNameActivityGui;
import com.brarito.guigui.userCenter.activity.EditUserInfoActivity;
import com.brarito.guigui.userCenter.activity.LikePersonalityActivity;
import com.brarito.guigui.userCenter.activity.PersonalityCharacteristicsActivity;
import com.brarito.guigui.userCenter.bean.PicListBean;
import com.hjq.toast.ToastUtils;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import com.bigkoo.pickerview.view.TimePickerView;

import io.reactivex.functions.Consumer;

import presenter.UploadPresenter;
import presenter.UserInfoPresenter;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 编辑资料
 */

public class UserInfoEditFragment extends BaseFragment<EditUserInfoBinding>
        implements Consumer<View>, NicknameEditContracts.NicknameEditView, FileSaveContracts.FileSaveView, EditUserInfoActivity.BackPressHandler, RoomContracts.RoomView {

    /**
     * Fallback birth date that presets the picker while the draft has no birthday. Month here is
     * 1-based, so the default preset is 25 January 2000. refreshViews replaces these values once
     * the draft holds a positive birthday.
     */
    private static final int DEFAULT_YEAR = 2000;
    private static final int DEFAULT_MONTH = 1;
    private static final int DEFAULT_DAY = 25;

    /**
     * Receives the whole edited draft in saveInfo. The result comes back through
     * showProfileUploadSuccess or showProfileUploadError.
     */
    private NicknameEditContracts.NicknameEditPresenter profilePresenter;
    /**
     * Uploads the picked avatar file and reports back through showSaveProgress, showSaveError and
     * showSaveSuccess.
     */
    private FileSaveContracts.FileSavePresenter uploadPresenter;
    /**
     * Set to 1 before every avatar pick or retry. The upload callbacks only touch currentPic and
     * the progress views while it is 1.
     */
    private int picMode;
    /**
     * Read and shrunk only in showRoomState, which uses the callback's viewType as the index into
     * it.
     */
    private List<PicListBean> picList = new ArrayList<>();
    /**
     * The avatar upload in progress. It is created on the first pick and then reused, and the
     * retry menu resends the file at its filePath.
     */
    private PicListBean currentPic;
    /**
     * Built on the first birthday tap and reused afterwards, so the select listener given at build
     * time is the one kept. Later calls only reset the shown date.
     */
    private TimePickerView datePicker;

    /**
     * Birth date split into fields, with the month 1-based. The picker callback and refreshViews
     * keep these fields in step with the draft, and showBirthdayPicker reads them to preset the
     * wheels.
     */
    private int birthYear = DEFAULT_YEAR;
    private int birthMonth = DEFAULT_MONTH;
    private int birthDay = DEFAULT_DAY;

    /**
     * The draft that every editor callback writes into. checkChanged compares it with the session
     * user, and it is submitted as a whole. If it is null, refreshViews shows an error and closes
     * the screen.
     */
    private UserInfo editedUserInfo;
    /**
     * Written by the picker callback in day/month/year form. refreshViews then rewrites it from
     * the stored millis whenever the birthday is positive, so the date pattern's form is the one
     * that is shown.
     */
    private String birthdayText;

    @Override
    public EditUserInfoBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
        // Inflates with attachToParent false, so the returned root is not added to parent here.
        return EditUserInfoBinding.inflate(inflater, parent, false);
    }

    /**
     * Delivered by EventBus on the main thread. Only a count of 3 acts: it refreshes the
     * completeness text and reloads the avatar from the session user rather than from the draft.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CountValue count) {
        //更新完成度
        if (count.count == 3) {
            refreshCompleteness();
            ImageLoader2.loadPic(binding.ivPic,
                    AppConfig.toFullImageUrl(SessionManager.getInstance().getUser().getHeadPic()), R.mipmap.ic_pic_default_oval);
        }
    }

    /*********************************数据字段修改检测开始************************************/
    private boolean hasChanges;

    /**
     * Compares each listed field of the session user with the draft and sets hasChanges when any
     * field differs. It only ever sets the flag to true and nothing in this class clears it. Each
     * comparison calls equals on the session user's value, so those values are expected to be
     * non-null. Labels are compared as whole id strings, so the same ids in a different order also
     * count as a change.
     */
    private void checkChanged() {
        User oriInfo = SessionManager.getInstance().getUser();
        UserInfo nowInfo = editedUserInfo;
        if (!oriInfo.userDesc.equals(nowInfo.userDesc)) {
            hasChanges = true;
        }
        if (!oriInfo.nickName.equals(nowInfo.getNickName())) {
            hasChanges = true;
        }
        if (oriInfo.birthday != nowInfo.getBirthday()) {
            hasChanges = true;
        }
        if (!oriInfo.city.equals(nowInfo.getCity())) {
            hasChanges = true;
        }
        if (!oriInfo.height.equals(nowInfo.getHeight())) {
            hasChanges = true;
        }
        if (!oriInfo.weight.equals(nowInfo.getWeight())) {
            hasChanges = true;
        }
        if (!oriInfo.bloodType.equals(nowInfo.getBloodType())) {
            hasChanges = true;
        }
        if (!oriInfo.labels.equals(nowInfo.getLabels())) {
            hasChanges = true;
        }
        if (!oriInfo.labelsILike.equals(nowInfo.getLabelsILike())) {
            hasChanges = true;
        }
    }

    /**
     * Copies hasChanges into the toolbar menu's enabled state and returns it. handleBackPress and
     * saveInfo use the returned value as their guard.
     */
    private boolean updateMenuState() {
        if (hasChanges) {
            binding.toolbar.setMenuEnable(true);
            return true;
        } else {
            binding.toolbar.setMenuEnable(false);
            return false;
        }
    }
    /*********************************数据字段修改检测结束************************************/


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EquipChangedEvent event) {
        // Any EquipChangedEvent redraws every row from the draft. This also re-runs completeness
        // and change detection.
        refreshViews();
    }

    /**
     * The single redraw point that every editor callback ends with. It fills each row from the
     * draft, then recomputes completeness, change detection and the menu state.
     */
    private void refreshViews() {
        UserInfo info = editedUserInfo;
        if (info == null) {
            ToastUtils.show(R.string.data_error);
            getActivity().finish();
            return;
        }

        binding.tvNickName.setText(info.getNickName());
        // A birthday of 0 or less is treated as unset, and the row keeps its previous text. The
        // formatted date is split on '-' and read as year, month and day, so the app's date
        // pattern must produce that order. For example, "1995-07-03" gives 1995, 7 and 3.
        if (editedUserInfo.getBirthday() > 0) {
            birthdayText = DateUtils2.formatDate(editedUserInfo.getBirthday(), DateUtils2.getDatePattern());
            String[] dateSplits = birthdayText.split("-");
            birthYear = Integer.valueOf(dateSplits[0].trim());
            birthMonth = Integer.valueOf(dateSplits[1].trim());
            birthDay = Integer.valueOf(dateSplits[2].trim());
            binding.tvBirthday.setText(birthdayText);
        }
        if (TextUtils.isEmpty(editedUserInfo.userDesc)) {
            //设置提示符
            binding.tvNobleDesc.setText("");
        } else {
            binding.tvNobleDesc.setText(editedUserInfo.userDesc);
        }
        if (TextUtils.isEmpty(editedUserInfo.getCity())) {
            //设置提示符
            binding.tvCity.setText("");
        } else {
            binding.tvCity.setText(editedUserInfo.getCity());
        }
        // Shown only when weight is non-empty, with the height printed beside it. For example,
        // height "175" and weight "65" show "175cm / 65kg".
        if (TextUtils.isEmpty(editedUserInfo.getWeight())) {
            //设置提示符
            binding.tvFigure.setText("");
        } else {
            binding.tvFigure.setText(editedUserInfo.getHeight() + "cm / " + editedUserInfo.getWeight() + "kg");
        }
        if (TextUtils.isEmpty(editedUserInfo.getBloodType())) {
            //设置提示符
            binding.tvBloodType.setText("");
        } else {
            binding.tvBloodType.setText(editedUserInfo.getBloodType());
        }
        // Single-choice label types show the name of the first label of that type found in the
        // draft's label id string. If none is found, the row is empty.
        PersonalLabelItemBean labelType1 = PersonalLabelManager.getInstance().getFirstLabelOfType1(editedUserInfo.getLabels());
        if (labelType1 == null) {
            binding.tvRole.setText("");
        } else {
            binding.tvRole.setText(labelType1.labelName);
        }
        PersonalLabelItemBean labelType2 = PersonalLabelManager.getInstance().getFirstLabelOfType2(editedUserInfo.getLabels());
        if (labelType2 == null) {
            binding.tvShapeSelf.setText("");
        } else {
            binding.tvShapeSelf.setText(labelType2.labelName);
        }
        PersonalLabelItemBean labelType5 = PersonalLabelManager.getInstance().getFirstLabelOfType5(editedUserInfo.getLabels());
        if (labelType5 == null) {
            binding.tvEmotionalState.setText("");
        } else {
            binding.tvEmotionalState.setText(labelType5.labelName);
        }
        PersonalLabelItemBean labelType6 = PersonalLabelManager.getInstance().getFirstLabelOfType6(editedUserInfo.getLabels());
        if (labelType6 == null) {
            binding.tvDerailmentState.setText("");
        } else {
            binding.tvDerailmentState.setText(labelType6.labelName);
        }
        // Multi-choice label types show all matching names joined by the label manager. An empty
        // list clears the row.
        List<PersonalLabelItemBean> labelsType3 = PersonalLabelManager.getInstance().getLabelsOfType3(editedUserInfo.getLabels());
        if (labelsType3.size() <= 0) {
            binding.tvFriendPurpose.setText("");
        } else {
            binding.tvFriendPurpose.setText(PersonalLabelManager.getInstance().joinNames(labelsType3));
        }

        List<PersonalLabelItemBean> labelsType10 = PersonalLabelManager.getInstance().selectLabelsOfType10(editedUserInfo.getLabels());
        if (labelsType10.size() <= 0) {
            binding.tvPersonalityCharacteristics.setText("");
        } else {
            binding.tvPersonalityCharacteristics.setText(PersonalLabelManager.getInstance().joinNames(labelsType10));
        }
        List<PersonalLabelItemBean> labelsType9 = PersonalLabelManager.getInstance().selectLabelsOfType9(editedUserInfo.getLabels());
        if (labelsType9.size() <= 0) {
            binding.tvHobby.setText("");
        } else {
            binding.tvHobby.setText(PersonalLabelManager.getInstance().joinNames(labelsType9));
        }

        // The liked body shapes and liked traits come from the draft's liked-label string, not
        // from its own labels.
        List<PersonalLabelItemBean> labelsILikeType2 = PersonalLabelManager.getInstance().getLabelsOfType2(editedUserInfo.getLabelsILike());
        if (labelsILikeType2.size() <= 0) {
            binding.tvLikeBodyShape.setText("");
        } else {
            binding.tvLikeBodyShape.setText(PersonalLabelManager.getInstance().joinNames(labelsILikeType2));
        }

        List<PersonalLabelItemBean> labelsILikeType10 = PersonalLabelManager.getInstance().getLabelsOfType10(editedUserInfo.getLabelsILike());
        if (labelsILikeType10.size() <= 0) {
            binding.tvLikePersonalityCharacteristics.setText("");
        } else {
            binding.tvLikePersonalityCharacteristics.setText(PersonalLabelManager.getInstance().joinNames(labelsILikeType10));
        }

        // checkChanged must run before updateMenuState, which only mirrors the flag that
        // checkChanged sets.
        refreshCompleteness();
        checkChanged();
        updateMenuState();
    }

    @Override
    public void initViews() {
        // Registers this fragment for the two @Subscribe handlers above. They both read the
        // binding, so they rely on initViews having run.
        registerEventBus();

        // The draft must exist before refreshViews and before any row can be tapped, since every
        // handler reads or writes it.
        editedUserInfo = UserInfo.buildSelf();

        // The submit menu calls saveInfo. It starts disabled and is enabled only by
        // updateMenuState once a change is detected.
        binding.toolbar.setMenuText("提交", new Consumer<View>() {
            @Override
            public void accept(View view) throws Exception {
                saveInfo();
            }
        });
        binding.toolbar.setMenuEnableColor(R.color.sel_enable_ffffff_666666);
        binding.toolbar.setMenuEnable(false);

        // Both presenters take this fragment as their view, which is why it implements the
        // contract interfaces. They are created before any click can reach save or upload.
        profilePresenter = new UserInfoPresenter(this);
        uploadPresenter = new UploadPresenter(this);

        // Every row routes its click through ClickDebounce to accept(View) on this fragment, where
        // it is dispatched by view id. Only the rows registered here can reach accept.
        ClickDebounce.throttleClick(binding.rlUserPic, this);
        ClickDebounce.throttleClick(binding.flPicError, this);
        ClickDebounce.throttleClick(binding.rlNickName, this);
        ClickDebounce.throttleClick(binding.rlBirthday, this);
        ClickDebounce.throttleClick(binding.rlCity, this);
        ClickDebounce.throttleClick(binding.rlDesc, this);
        ClickDebounce.throttleClick(binding.rlLikePersonalityCharacteristics, this);
        ClickDebounce.throttleClick(binding.rlLikeBodyShape, this);
        ClickDebounce.throttleClick(binding.rlHobby, this);
        ClickDebounce.throttleClick(binding.rlPersonalityCharacteristics, this);
        ClickDebounce.throttleClick(binding.rlBloodType, this);
        ClickDebounce.throttleClick(binding.rlFigure, this);
        ClickDebounce.throttleClick(binding.rlEmotionalState, this);
        ClickDebounce.throttleClick(binding.rlRole, this);
        ClickDebounce.throttleClick(binding.rlShapeSelf, this);
        ClickDebounce.throttleClick(binding.rlFriendPurpose, this);
        ClickDebounce.throttleClick(binding.rlDerailmentState, this);

        // Fills every row and sets the initial menu state, then shows the avatar from the session
        // user.
        refreshViews();
        loadHeadPic();
    }

    /**
     * 加载头像
     */
    private void loadHeadPic() {
        // An empty head picture path shows the default oval placeholder. Otherwise the stored path
        // is turned into a full URL before loading.
        if (TextUtils.isEmpty(SessionManager.getInstance().getUser().getHeadPic())) {
            ImageLoader2.setDefaultPic(binding.ivPic, R.mipmap.ic_pic_default_oval);
        } else {
            ImageLoader2.loadPic(binding.ivPic,
                    AppConfig.toFullImageUrl(SessionManager.getInstance().getUser().getHeadPic()), R.mipmap.ic_pic_default_oval);
        }
    }

    /**
     * 刷新完成度
     */
    private void refreshCompleteness() {
        // The plugin computes the percentage from the draft, so it reflects unsaved edits. The
        // number is put into the localized string and "%" is appended, so for example 60 ends in
        // "60%".
        int infoComplete = PluginLoader.getInstance().getPlugin().getCompleteness(editedUserInfo);
        binding.tvTextCompleteIng.setText(String.format(AppUtils.getStringRes(R.string.text_info_complete_ing), infoComplete) + "%");

    }

    @Override
    public void accept(View view) throws Exception {
        // Dispatches the debounced row clicks registered in initViews. Each case opens an editor
        // whose callback writes into the draft and then calls refreshViews.
        switch (view.getId()) {
            case R.id.fl_pic_error:
                //上传失败，弹出重新上传菜单
                picMode = 1;
                // The error overlay is only shown after a failed upload, so this retry path always
                // has currentPic set.
                showUploadMenu(0);
                break;
            case R.id.rl_birthday:
                //选择生日
                showBirthdayPicker(new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {//选中事件回调
                        Calendar mCalendar = Calendar.getInstance();
                        mCalendar.setTime(date);
                        birthYear = mCalendar.get(Calendar.YEAR);
                        // Calendar months are 0-based, so 1 is added. A July date gives MONTH 6,
                        // which becomes birthMonth 7.
                        birthMonth = mCalendar.get(Calendar.MONTH) + 1;
                        birthDay = mCalendar.get(Calendar.DAY_OF_MONTH);
                        birthdayText = birthDay + "/" + birthMonth + "/" + birthYear;
                        ///触发修改
                        editedUserInfo.setBirthday(date.getTime());
                        // By this point the draft holds the picked date as epoch millis, and this
                        // redraw reformats it and re-checks for changes.
                        refreshViews();
                    }
                });
                break;
            case R.id.rl_city:
                //城市选择
                PermissionLauncher.LauncherBuilder.create(((BaseActivity) getActivity()))
                        .build().startActivityWithSaveFlag(CitySelectActivityGui.class, new PermissionLauncher.IntentHandler() {
                    @Override
                    public void handleIntent(Intent intent) {
                        // The city screen returns the chosen name under DATA_CITY_NAME, and it
                        // replaces the draft's city.
                        String city = intent.getStringExtra("DATA_CITY_NAME");
                        editedUserInfo.setCity(city);
                        refreshViews();
                    }
                });
                break;
            case R.id.rl_user_pic:
                picMode = 1;
                // The avatar pick requests camera and both storage permissions before the picker
                // opens. Each picked file starts an upload right away.
                PermissionLauncher.LauncherBuilder builder = PermissionLauncher.LauncherBuilder.create(((BaseActivity) getActivity()));
                builder.withPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
                builder.exclusive = true;
                builder.build().startFragment(new PermissionLauncher.ResultCallback() {
                    @Override
                    public void onFilePicked(File file) {
                        PicListBean bean = new PicListBean();
                        bean.filePath = file.getPath();
                        bean.uploadStatus = 102;
                        if (picMode == 1) {
                            binding.tvPicProgress.setVisibility(View.VISIBLE);
                            binding.tvPicProgress.setText("0%");
                            // Created once and reused across picks. Its filePath is kept so the
                            // retry menu can resend the same file.
                            if (currentPic == null) {
                                currentPic = new PicListBean();
                            }
                            currentPic.filePath = file.getPath();
                            currentPic.progress = 0;
                            // Starts the upload at index 1. Progress, error and success all arrive
                            // through the FileSaveView callbacks below.
                            uploadPresenter.onFileSave(1, file);//上传单张图片
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // Shows a failed pick's message as a toast. No upload is started.
                        ToastUtils.show(throwable.getMessage());
                    }
                });
                break;
            case R.id.rl_nick_name:
                //编辑昵称
                Bundle bundleName = new Bundle();
                // The current row text is sent to the name editor, and the edited name comes back
                // under the same key.
                bundleName.putString("EditNameActivityGui_DATA_USER_NAME", binding.tvNickName.getText().toString());
                PermissionLauncher.LauncherBuilder.create((BaseActivity) getActivity())
                        .build().startActivityWithSaveFlag(EditNameActivityGui.class, bundleName
                        , new PermissionLauncher.IntentHandler() {
                            @Override
                            public void handleIntent(Intent intent) {
                                String newName = intent.getStringExtra("EditNameActivityGui_DATA_USER_NAME");
                                editedUserInfo.setNickName(newName);
                                refreshViews();
                            }
                        });
                break;
            case R.id.rl_desc:
                //编辑简介
                Bundle bundle = new Bundle();
                // The current description is sent to the editor. The returned text is trimmed
                // before it is stored, so it must not be null.
                bundle.putString("DATA_USER_DESC", binding.tvNobleDesc.getText().toString());
                PermissionLauncher.LauncherBuilder.create((BaseActivity) getActivity())
                        .build().startActivityWithSaveFlag(EditDescActivity.class, bundle, new PermissionLauncher.IntentHandler() {
                    @Override
                    public void handleIntent(Intent intent) {
                        String newDesc = intent.getStringExtra("DATA_USER_DESC");
                        editedUserInfo.setUserDesc(newDesc.trim());
                        refreshViews();
                    }
                });
                break;
            case R.id.rl_like_personality_characteristics:
                //喜欢的个性特点
                Bundle lpcBundle = new Bundle();
                // The liked-trait editor gets all liked ids, the title, a limit of 6 and label
                // type 10. On return, only type-10 likes are cleared before the returned ids are
                // added, so liked body shapes are kept.
                lpcBundle.putString("ids", editedUserInfo.getLabelsILike());
                lpcBundle.putString(EditFriendPurposeActivity.titleKey, "喜欢的个性特点");
                lpcBundle.putInt(EditFriendPurposeActivity.maxNumKey, 6);
                lpcBundle.putInt("type", 10);
                PermissionLauncher.LauncherBuilder.create((BaseActivity) getActivity()).build().startActivity(EditFriendPurposeActivity.class, lpcBundle, new PermissionLauncher.IntentHandler() {
                    @Override
                    public void handleIntent(Intent intent) {
                        String ids = intent.getStringExtra("ids");
                        editedUserInfo.clearTypeLike(10);
                        editedUserInfo.putlabelsLikeValue(ids);
                        refreshViews();
                    }
                });
                break;

            case R.id.rl_like_body_shape:
                //喜欢的体型
                Bundle lbsBundle = new Bundle();
                // Same editor as the liked traits, but with label type 2 and a limit of 4. Only
                // type-2 likes are replaced on return.
                lbsBundle.putString("ids", editedUserInfo.getLabelsILike());
                lbsBundle.putString(EditFriendPurposeActivity.titleKey, "喜欢的体型");
                lbsBundle.putInt(EditFriendPurposeActivity.maxNumKey, 4);
                lbsBundle.putInt("type", 2);
                PermissionLauncher.LauncherBuilder.create((BaseActivity) getActivity()).build()
                        .startActivity(EditFriendPurposeActivity.class, lbsBundle, new PermissionLauncher.IntentHandler() {
                            @Override
                            public void handleIntent(Intent intent) {
                                String ids = intent.getStringExtra("ids");
                                editedUserInfo.clearTypeLike(2);
                                editedUserInfo.putlabelsLikeValue(ids);
                                refreshViews();
                            }
                        });
                break;
            case R.id.rl_hobby:
                // Hobbies (position 1) and personality traits (position 0) open the same screen on
                // a different position.
                editPersonality(1);
                break;
            case R.id.rl_personality_characteristics:
                editPersonality(0);
                break;
            case R.id.rl_blood_type:
                //血型
                List<String> bloodTypes = new ArrayList<>();
                // Six options, starting with the "don't show" entry. The current value's index
                // presets the wheel, and a value not in the list gives -1, which is passed on as
                // the preset position.
                bloodTypes.add("不显示");
                bloodTypes.add("A");
                bloodTypes.add("B");
                bloodTypes.add("AB");
                bloodTypes.add("O");
                bloodTypes.add("其他");
                String bloodType = editedUserInfo.getBloodType();
                int indexBloodType = bloodTypes.indexOf(bloodType);
                showOptionPicker("血型", bloodTypes, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        // Compares against the value captured when the picker opened. Picking that
                        // same value leaves the draft untouched and skips the redraw.
                        if (!bloodType.equals(bloodTypes.get(options1))) {
                            editedUserInfo.setBloodType(bloodTypes.get(options1));
                            refreshViews();
                        }
                    }
                }, indexBloodType);
                break;
            case R.id.rl_figure:
                //身高体重
                List<String> heights = new ArrayList<>();
                // Heights run 120 to 230 cm (111 entries) and weights 30 to 200 kg (171 entries).
                for (int i = 120; i <= 230; i++) {
                    heights.add(i + "cm");
                }
                List<String> weights = new ArrayList<>();
                for (int i = 30; i <= 200; i++) {
                    weights.add(i + "kg");
                }
                // The current values are found by appending the unit. For example, height "175"
                // becomes "175cm" at index 55, and weight "65" becomes "65kg" at index 35.
                int initPositionHeight = heights.indexOf(editedUserInfo.getHeight() + "cm");
                int initPositionWeight = weights.indexOf(editedUserInfo.getWeight() + "kg");
                // Weights are passed as the second column, so options1 picks the height and
                // options2 the weight. The units are stripped before the values are stored.
                showDualOptionPicker("身高(cm)/体重(kg)", heights, weights, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        editedUserInfo.setHeight(heights.get(options1).replace("cm", ""));
                        editedUserInfo.setWeight(weights.get(options2).replace("kg", ""));
                        refreshViews();
                    }
                }, initPositionHeight, initPositionWeight);
                break;
            case R.id.rl_emotional_state:
                //感情状态 5
                PersonalLabelItemBean labelType5 = PersonalLabelManager.getInstance().getLabelType5();
                // If the label tree for type 5 is not loaded, a toast asks the user to re-enter
                // and no picker opens. The current selection's index relies on how
                // PersonalLabelItemBean defines equality. A pick clears every type-5 label and
                // then adds the chosen id, so one label of the type remains.
                if (labelType5 == null) {
                    ToastUtils.show("资源加载出错，退出重进");
                    return;
                }
                PersonalLabelItemBean currentLabel5 = PersonalLabelManager.getInstance().getFirstLabelOfType5(editedUserInfo.getLabels());
                int indexLabelType5 = labelType5.childrenList.indexOf(currentLabel5);
                showLabelPicker("感情状态", labelType5.childrenList, new OnLabelSelectListener() {
                    @Override
                    public void onLabelSelected(PersonalLabelItemBean selection) {
                        editedUserInfo.clearType(5);
                        editedUserInfo.putlabelsValue(selection.dataId + "");
                        refreshViews();
                    }
                }, indexLabelType5);
                break;
            case R.id.rl_role:
                //角色 1
                PersonalLabelItemBean labelType1 = PersonalLabelManager.getInstance().getLabelType1();
                // The same single-choice flow as the type-5 row, applied to label type 1.
                if (labelType1 == null) {
                    ToastUtils.show("资源加载出错，退出重进");
                    return;
                }
                PersonalLabelItemBean currentLabel1 = PersonalLabelManager.getInstance().getFirstLabelOfType1(editedUserInfo.getLabels());
                int indexLabelType1 = labelType1.childrenList.indexOf(currentLabel1);
                showLabelPicker("角色", labelType1.childrenList, new OnLabelSelectListener() {
                    @Override
                    public void onLabelSelected(PersonalLabelItemBean selection) {
                        editedUserInfo.clearType(1);
                        editedUserInfo.putlabelsValue(selection.dataId + "");
                        refreshViews();
                    }
                }, indexLabelType1);
                break;
            case R.id.rl_shape_self:
                //体型 2
                PersonalLabelItemBean labelType2 = PersonalLabelManager.getInstance().getLabelType2();
                // The same single-choice flow, applied to label type 2 in the draft's own labels,
                // unlike the liked body shapes.
                if (labelType2 == null) {
                    ToastUtils.show("资源加载出错，退出重进");
                    return;
                }
                PersonalLabelItemBean currentLabel2 = PersonalLabelManager.getInstance().getFirstLabelOfType2(editedUserInfo.getLabels());
                int indexLabelType2 = labelType2.childrenList.indexOf(currentLabel2);
                showLabelPicker("体型", labelType2.childrenList, new OnLabelSelectListener() {
                    @Override
                    public void onLabelSelected(PersonalLabelItemBean selection) {
                        editedUserInfo.clearType(2);
                        editedUserInfo.putlabelsValue(selection.dataId + "");
                        refreshViews();
                    }
                }, indexLabelType2);
                break;
            case R.id.rl_derailment_state:
                //出柜状态 6
                PersonalLabelItemBean labelType6 = PersonalLabelManager.getInstance().getLabelType6();
                // The same single-choice flow, applied to label type 6.
                if (labelType6 == null) {
                    ToastUtils.show("资源加载出错，退出重进");
                    return;
                }
                PersonalLabelItemBean currentLabel6 = PersonalLabelManager.getInstance().getFirstLabelOfType6(editedUserInfo.getLabels());
                int indexLabelType6 = labelType6.childrenList.indexOf(currentLabel6);
                showLabelPicker("出柜状态", labelType6.childrenList, new OnLabelSelectListener() {
                    @Override
                    public void onLabelSelected(PersonalLabelItemBean selection) {
                        editedUserInfo.clearType(6);
                        editedUserInfo.putlabelsValue(selection.dataId + "");
                        refreshViews();
                    }
                }, indexLabelType6);
                break;
            case R.id.rl_friend_purpose:
                //交友目的 3
                Bundle fPBundle = new Bundle();
                // Multi-choice editor on the draft's own labels for type 3, with a limit of 5. On
                // return, every type-3 label is cleared and the returned ids are added.
                fPBundle.putString("ids", editedUserInfo.getLabels());
                fPBundle.putString(EditFriendPurposeActivity.titleKey, "交友目的");
                fPBundle.putInt(EditFriendPurposeActivity.maxNumKey, 5);
                fPBundle.putInt("type", 3);
                PermissionLauncher.LauncherBuilder.create((BaseActivity) getActivity()).build()
                        .startActivity(EditFriendPurposeActivity.class, fPBundle, new PermissionLauncher.IntentHandler() {
                            @Override
                            public void handleIntent(Intent intent) {
                                String ids = intent.getStringExtra("ids");
                                editedUserInfo.clearType(3);
                                editedUserInfo.putlabelsValue(ids);
                                refreshViews();
                            }
                        });
                break;
            // Any other view id does nothing.
            default:
                break;
        }
    }

    /**
     * 标签选中回调
     */
    public interface OnLabelSelectListener {
        /**
         * Hands back the chosen label bean, so callers of showLabelPicker do not have to map
         * indexes themselves.
         */
        void onLabelSelected(PersonalLabelItemBean selection);
    }

    /**
     * Opens the liked-personality screen on a tab position with all liked ids. The returned ids
     * are added to the liked labels without clearing any type first.
     */
    private void editLikePersonality(int position) {
        Bundle lpcBundle = new Bundle();
        lpcBundle.putString("ids", editedUserInfo.getLabelsILike());
        lpcBundle.putInt(LikePersonalityActivity.POSITION_KEY, position);
        PermissionLauncher.LauncherBuilder
                .create((BaseActivity) getActivity())
                .build()
                .startActivity(LikePersonalityActivity.class,
                        lpcBundle, new PermissionLauncher.IntentHandler() {
                            @Override
                            public void handleIntent(Intent intent) {
                                String ids = intent.getStringExtra("ids");
                                editedUserInfo.putlabelsLikeValue(ids);
                                refreshViews();
                            }
                        });
    }

    /**
     * Opens the personality screen on tab position 0 or 1 with the draft's own label ids. On
     * return, both type 10 and type 9 are cleared before the returned ids are added, so the result
     * replaces personality traits and hobbies together, whichever tab was opened.
     */
    private void editPersonality(int position) {
        Bundle lpcBundle = new Bundle();
        lpcBundle.putString("ids", editedUserInfo.getLabels());
        lpcBundle.putInt(PersonalityCharacteristicsActivity.EXTRA_POSITION, position);
        PermissionLauncher.LauncherBuilder
                .create((BaseActivity) getActivity())
                .build()
                .startActivity(PersonalityCharacteristicsActivity.class,
                        lpcBundle, new PermissionLauncher.IntentHandler() {
                            @Override
                            public void handleIntent(Intent intent) {
                                String ids = intent.getStringExtra("ids");
                                editedUserInfo.clearType(10, 9);
                                editedUserInfo.putlabelsValue(ids);
                                refreshViews();
                            }
                        });
    }

    /**
     * 生日日期选择器
     */
    private void showBirthdayPicker(OnTimeSelectListener onTimeSelectListener) {
        // The allowed range runs from 50 years before today to 18 years before today, on today's
        // month and day. For example, with today in year Y the wheels span Y-50 to Y-18. The
        // boolean array shows only the year, month and day wheels.
        if (datePicker == null) {
            Calendar startDate = Calendar.getInstance();
            Calendar endDate = Calendar.getInstance();
            int rangeType = 50;//50岁限制
            int currentYear = startDate.get(Calendar.YEAR);
            int currentMonth = startDate.get(Calendar.MONTH);
            int currentDay = startDate.get(Calendar.DAY_OF_MONTH);
            startDate.set(currentYear - rangeType, currentMonth, currentDay);
            endDate.set(currentYear - 18, currentMonth, currentDay);//最小18
            datePicker = new com.bigkoo.pickerview.builder.TimePickerBuilder(getContext(), onTimeSelectListener)
                    .setLabel("年", "月", "日",
                            "时", "分", "秒")
                    .setType(new boolean[]{true, true, true, false, false, false})
                    .setCancelText(getString(R.string.cancel))
                    .setSubmitText(getString(R.string.save))
                    .setContentTextSize(18)
                    .setTitleSize(18)
                    .setOutSideCancelable(true)
                    .isCyclic(false)
                    .setSubmitColor(AppUtils.getColorValue(R.color.c_242323))
                    .setCancelColor(AppUtils.getColorValue(R.color.c_242323))
                    .setTextColorOut(AppUtils.getColorValue(R.color.c_80424242))
                    .setCancelColor(AppUtils.getColorValue(R.color.c_242323))
                    .setDividerColor(AppUtils.getColorValue(R.color.c_eeeeee))
                    .setTitleBgColor(AppUtils.getColorValue(R.color.c_text_main_color))
                    .setBgColor(AppUtils.getColorValue(R.color.c_text_main_color))
                    .setRangDate(startDate, endDate)
                    .isCenterLabel(false)
                    .isDialog(false)
                    .build();

        }
        // Before each show, the picker is preset from the stored fields, with the month converted
        // back to 0-based. For example, birthMonth 7 becomes index 6, and the defaults preset
        // 2000, index 0 and day 25.
        Calendar calendar = Calendar.getInstance();
        calendar.set(birthYear, birthMonth - 1, birthDay);
        datePicker.setDate(calendar);
        datePicker.show();
    }


    private void showOptionPicker(String title, final List<String> lists, final OnOptionsSelectListener listener, int... pickerPositions) {
        // Single-column picker: passing no second list leaves only the first wheel.
        showDualOptionPicker(title, lists, null, listener, pickerPositions);
    }

    private void showLabelPicker(String title
            , final List<PersonalLabelItemBean> labels
            , final OnLabelSelectListener listener, int... pickerPositions) {
        // Shows the label names in list order, so the picked index maps straight back to the same
        // bean in labels.
        List<String> names = new ArrayList<>();
        for (PersonalLabelItemBean label : labels) {
            names.add(label.labelName);
        }
        showOptionPicker(title, names, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                PersonalLabelItemBean newSelection = labels.get(options1);
                listener.onLabelSelected(newSelection);
            }
        }, pickerPositions);
    }

    /**
     * 可复用的选项选择器
     */
    private void showDualOptionPicker(String title, final List<String> lists, List<String> leftLists, final OnOptionsSelectListener listener, int... pickerPositions) {
        // Two-column picker: lists is the first wheel and leftLists the second, with no third
        // wheel.
        showMultiOptionPicker(title, lists, leftLists, null, listener, pickerPositions);
    }

    /**
     * 可复用的选项选择器
     */
    private void showMultiOptionPicker(String title, final List<String> lists, List<String> leftLists, List<String> rightLists,
                                       final OnOptionsSelectListener listener, int... pickerPositions) {
        // Builds a new picker on every call, unlike the cached birthday picker. With no positions
        // given, each wheel starts at its middle index: the 6 blood types start at 3, and a
        // missing second list gives 0. One to three positions preset that many wheels, and more
        // than three preset nothing. setNPicker fills the wheels as independent lists.
        com.bigkoo.pickerview.view.OptionsPickerView pvCustomOptions = new OptionsPickerBuilder(getContext(), listener)
                .setCancelText(getString(R.string.cancel))
                .setSubmitText(getString(R.string.text_confirm))
                .setContentTextSize(18)
                .setTitleSize(20)
                .setOutSideCancelable(true)
                .setSubmitColor(AppUtils.getColorValue(R.color.c_242323))
                .setCancelColor(AppUtils.getColorValue(R.color.c_242323))
                .setTextColorOut(AppUtils.getColorValue(R.color.c_80424242))
                .setCancelColor(AppUtils.getColorValue(R.color.c_242323))
                .setDividerColor(AppUtils.getColorValue(R.color.c_eeeeee))
                .setTitleBgColor(AppUtils.getColorValue(R.color.c_text_main_color))
                .setBgColor(AppUtils.getColorValue(R.color.c_text_main_color))
                .isCenterLabel(false)
                .isDialog(false)
                .build();
        if (pickerPositions.length == 0) {
            int leftCount = 0;
            if (leftLists != null) {
                leftCount = leftLists.size();
            }
            pvCustomOptions.setSelectOptions(lists.size() / 2, leftCount / 2);
        } else if (pickerPositions.length == 1) {
            pvCustomOptions.setSelectOptions(pickerPositions[0]);
        } else if (pickerPositions.length == 2) {
            pvCustomOptions.setSelectOptions(pickerPositions[0], pickerPositions[1]);
        } else if (pickerPositions.length == 3) {
            pvCustomOptions.setSelectOptions(pickerPositions[0], pickerPositions[1], pickerPositions[2]);
        }
        pvCustomOptions.setTitleText(title);
        pvCustomOptions.setNPicker(lists, leftLists, rightLists);
        pvCustomOptions.show();
    }


    /**
     * Shows a one-entry menu whose item id 111 retries the avatar upload. Cancelling does nothing.
     */
    private void showUploadMenu(int mode) {
        List<ListDialog.ListItem> menus = new ArrayList<>();
        menus.add(new ListDialog.ListItem(getString(R.string.re_upload), 111L));
        ListDialog menuDialog = new ListDialog(getContext(), AppUtils.getStringRes(R.string.cancel), menus, new ListDialog.ItemListener() {
            @Override
            public void onItemSelected(ListDialog.ListItem listItem, int position) {
                switch ((int) listItem.id) {
                    case 111:
                        //重新上传
                        if (picMode == 1) {
                            // The error overlay is hidden and the progress text shown before the
                            // path is checked. An empty path hides the progress again and shows a
                            // data error instead of uploading.
                            binding.flPicError.setVisibility(View.GONE);
                            binding.tvPicProgress.setVisibility(View.VISIBLE);
                            if (TextUtils.isEmpty(currentPic.filePath)) {
                                binding.tvPicProgress.setVisibility(View.GONE);
                                ToastUtils.show(R.string.data_error);
                            } else {
                                binding.tvPicProgress.setText("0%");
                                currentPic.uploadStatus = 102;//上传中
                                currentPic.progress = 0;
                                // Resends the same file at index 1, with the status and progress
                                // reset so the callbacks start from 0%.
                                uploadPresenter.onFileSave(1, new File(currentPic.filePath));//上传单张图片
                            }
                        }
                        break;
                }
            }

            @Override
            public void onCancel() {
            }
        });
        menuDialog.show();
    }

    @Override
    public void showProfileUploadError(int code) {
        // Closes the loading dialog opened by saveInfo. Codes 20012 and 20009 both show the
        // sensitive-words toast, and any other code uses the generic error toast. The screen stays
        // open for another try.
        LoadingDialog.getInstance(getContext()).dismiss();
        switch (code) {
            case 20012:
            case 20009:
                ToastUtils.show("包含敏感词，请重新填写");
                break;
            default:
                AppUtils.showRequestErrorToast(code);
                break;
        }
    }

    @Override
    public void showProfileUploadSuccess() {
        // Closes the loading dialog and reports RESULT_OK to the host activity before finishing
        // it.
        LoadingDialog.getInstance(getContext()).dismiss();
        ToastUtils.show(R.string.text_save_success);
        getActivity().setResult(Activity.RESULT_OK);
        getActivity().finish();
    }

    @Override
    public void showRoomAction(int viewType, int action) {

    }

    @Override
    public void showRoomUpdate(int viewType, int index) {

    }

    @Override
    public void showRoomSetting(int viewType, int code) {
        // Closes the loading dialog and shows the code through the generic error toast.
        LoadingDialog.getInstance(getContext()).dismiss();
        AppUtils.showRequestErrorToast(code);
    }

    @Override
    public void showRoomState(int viewType) {
        // viewType is used as the index into picList. That picture's URL is removed from the
        // session user, the entry is dropped, and RESULT_OK is set without closing the screen.
        LoadingDialog.getInstance(getContext()).dismiss();
        SessionManager.getInstance().getUser().removePic(picList.get(viewType).url);
        picList.remove(viewType);
        getActivity().setResult(Activity.RESULT_OK);
    }

    @Override
    public void showSaveProgress(int index, int progress) {
        // Logs every report. The progress text is updated only for an avatar upload, so 45 shows
        // "45%".
        Logger.log("下标：" + index + "---上传进度：" + progress);
        if (picMode == 1) {
            currentPic.progress = progress;
            binding.tvPicProgress.setText(progress + "%");
        }
    }

    /**
     * Shows the upload failed: the error overlay is made visible and the code is shown as a
     * request error.
     */
    @Override
    public void showSaveError(int position, int code) {
        // The overlay shown here is the fl_pic_error view, whose click opens the retry menu
        // through accept.
        if (picMode == 1) {
            currentPic.progress = 0;
            binding.tvPicProgress.setVisibility(View.GONE);
            binding.flPicError.setVisibility(View.VISIBLE);
        }
        AppUtils.showRequestErrorToast(code);
    }

    /**
     * Handles a finished upload: status 100 is set, the returned url is saved as the session
     * signature, and the user is told the picture is waiting for review.
     */
    @Override
    public void showSaveSuccess(int position, String url) {
        if (picMode == 1) {
            currentPic.progress = 100;
            currentPic.uploadStatus = 100;
            binding.flPicError.setVisibility(View.GONE);
            binding.tvPicProgress.setVisibility(View.GONE);
            SessionManager.getInstance().setSignature(url);
            ToastUtils.show(R.string.you_pic_already_upload_verify);
        }
    }

    @Override
    public boolean handleBackPress() {
        if (updateMenuState()) {
            //返回修改退出确认
            ChoiceDialog confirmDialog = new ChoiceDialog(getContext());
            confirmDialog.setMessageText("修改的内容未提交");
            confirmDialog.setConfirmText("继续编辑");
            confirmDialog.setCanceledOnTouchOutside(false);
            confirmDialog.setCancelText("放弃");
            confirmDialog.setCancelListener(new ChoiceDialog.CancelListener() {
                @Override
                public void onCancel(ChoiceDialog dialog) {
                    getActivity().finish();
                }
            });
            confirmDialog.show();
        } else {
            getActivity().finish();
        }
        return true;
    }

    private void saveInfo() {
        // Sends nothing unless a change was detected. The loading dialog stays up until
        // showProfileUploadSuccess or showProfileUploadError dismisses it.
        if (updateMenuState()) {
            profilePresenter.onUserInfoUpload(editedUserInfo);
            LoadingDialog.getInstance(getContext()).show();
        }
    }


}
