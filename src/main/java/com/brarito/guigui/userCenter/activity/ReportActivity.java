/*
 * Runs a report screen where the user picks one reason from a fixed list, types a description and
 * attaches up to three pictures, then submits the report through a presenter. Each picked picture
 * becomes a PicListBean placed in both picList, which is what the grid shows, and uploads, whose
 * index is the id handed to the upload presenter. Upload progress, error and success callbacks
 * find the bean by that id and redraw its tile wherever it now sits in picList. The toolbar submit
 * button is enabled only when a reason is selected and the text is non-empty, and it goes through
 * only when at least one picture has finished uploading. A successful report shows a toast, sends
 * a system message through RongYunManager and closes the screen.
 */
package com.brarito.guigui.userCenter.activity;

import android.Manifest;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brarito.guigui.R;
import com.brarito.guigui.base.activity.BaseActivity;
import com.brarito.guigui.base.custom.BaseToolBar;
import com.brarito.guigui.userCenter.bean.PicListBean;
import com.hjq.toast.ToastUtils;

import app.gift2.PicUploadContracts;
import app.gift2.UploadFileContracts;

import app.binding.ReportBinding;
import app.binding.ItemReportAddPhotoBinding;
import app.binding.ReportItemBinding;
import app.binding.ReportHeaderBinding;
import app.binding.ReportPhotoItemBinding;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.functions.Consumer;

import presenter.PicListPresenter;
import presenter.FileUploadPresenter;

import app.util2.ImageLoader2;
import app.util2.PermissionLauncher;
import app.util2.AppUtils;
import app.util2.ClickDebounce;

import app.ui.dialog2.ListDialog;
import app.ui.dialog2.LoadingDialog;

import app.network.AppConfig;

import im.rongyun.RongYunManager;

import ui.adapter.BaseViewHolder2;

/**
 * Serves as the view for two presenters: showUploadProgress, showUploadError and showUploadSuccess
 * report single-file uploads, while showPicUploadError and showPicUploadResult report the final
 * submission.
 */
public class ReportActivity extends BaseActivity<ReportBinding> implements PicUploadContracts.PicUploadView, UploadFileContracts.UploadFileView {

    /**
     * Caps picList; when this count is reached, PicAdapter drops the add tile.
     */
    private static final int MAX_PIC_COUNT = 3;
    /**
     * Used only for the counter text, which shows this value minus the typed length; for example,
     * 20 typed characters show 480.
     */
    private static final int MAX_CONTENT_LENGTH = 500;

    /**
     * Keys of the launching extras; DATA_TYPE falls back to 1 when absent.
     */
    public static final String DATA_ID = "DATA_ID";
    public static final String DATA_TYPE = "DATA_TYPE";
    public static final String DATA_ROOM_TYPE = "DATA_ROOM_TYPE";

    /**
     * Reason labels; TypeAdapter row i + 1 shows REPORT_REASONS[i].
     */
    private static final String[] REPORT_REASONS = {"营销广告", "政治反动或敏感话题", "淫秽色情", "恶意谩骂攻击", "垃圾内容", "血腥暴力",};

    private String dataId;
    private int dataType;
    private int roomType;
    /**
     * -1 means no reason is chosen; otherwise it holds the TypeAdapter position of the tapped row,
     * which is the reason's array index plus one, and it is sent to the presenter as it is.
     */
    private int selectedIndex = -1;
    /**
     * The latest text of the input field; it stays null until the user types.
     */
    private String content;
    private PicUploadContracts.PicUploadPresenter reportPresenter;
    private UploadFileContracts.UploadFilePresenter uploadPresenter;
    private TypeAdapter typeAdapter;
    private InputHolder.PicAdapter picAdapter;
    /**
     * Null until the first picture is picked; it holds the pictures in grid order and loses an
     * entry when one is deleted.
     */
    private List<PicListBean> picList;
    // Every picture picked, in the order picked and never removed: its place here is the id its
    // uploads are asked for under, which a deletion in picList does not shift.
    private List<PicListBean> uploads = new ArrayList<>();

    @Override
    public void initContent(@Nullable Bundle savedInstanceState) {

        // Without extras the screen closes at once, and the return skips setting up the presenters
        // and the list.
        if (lifecycleHelper.getExtras() == null) {
            ToastUtils.show("请传递UserId");
            onBackPressed();
            return;
        }

        reportPresenter = new PicListPresenter(this);
        uploadPresenter = new FileUploadPresenter(this);

        dataId = lifecycleHelper.getExtras().getString(DATA_ID);
        dataType = lifecycleHelper.getExtras().getInt(DATA_TYPE, 1);
        roomType = lifecycleHelper.getExtras().getInt(DATA_ROOM_TYPE);

        // A single vertical list: row 0 holds the text input and the picture grid, and the rows
        // after it are the reasons.
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        typeAdapter = new TypeAdapter();
        binding.recyclerView.setAdapter(typeAdapter);
    }

    @Override
    public void initToolbar(BaseToolBar toolbar) {
        // Submit handler; refreshMenu has already ensured that a reason and some text are present
        // before the button can be tapped.
        binding.toolbar.setMenuText(AppUtils.getStringRes(R.string.submit), new Consumer<View>() {
            @Override
            public void accept(View view) throws Exception {
                if (picList == null || picList.size() == 0) {
                    ToastUtils.show(R.string.please_upload_report_pic);
                    return;
                }

                // At least one picture must have status 100, which showUploadSuccess sets;
                // pictures that failed or are still uploading do not count.
                boolean anyPicSuccessUpload = false;
                for (int i = 0; i < picList.size(); i++) {
                    if (picList.get(i).uploadStatus == 100) {
                        anyPicSuccessUpload = true;
                        break;
                    }
                }

                if (!anyPicSuccessUpload) {
                    ToastUtils.show(R.string.please_upload_report_pic);
                    return;
                }

                // The dialog is dismissed by showPicUploadError or showPicUploadResult.
                LoadingDialog.getInstance(ReportActivity.this).show();

                // Type 1 calls onPicUpload, and type 3 calls onPicUpdate with roomType added;
                // dataId goes through Integer.parseInt, so a null or non-numeric id throws here.
                switch (dataType) {
                    case 1:
                        reportPresenter.onPicUpload(Integer.parseInt(dataId), selectedIndex, content, picList);
                        break;
                    case 3:
                        reportPresenter.onPicUpdate(Integer.parseInt(dataId), roomType, selectedIndex, content, picList);
                        break;
                }
            }
        });
        // The button starts disabled and only refreshMenu enables it.
        binding.toolbar.setMenuEnable(false);
        toolbar.setMenuEnableColor(R.color.sel_enable_ffffff_666666);
    }

    @Override
    public boolean supportsRoomFloating() {
        return false;
    }

    @Override
    public ReportBinding createBinding() {
        return ReportBinding.inflate(getLayoutInflater());
    }

    /**
     * index is the picture's place in uploads, given when the upload started. It is used to find
     * the picture again.
     */
    @Override
    public void showUploadProgress(int index, int progress) {
        // Stores the percentage on the bean; PicHolder shows it as text while the status is 102.
        uploads.get(index).progress = progress;
        notifyUploadChanged(index);
    }

    @Override
    public void showUploadError(int index, int resultCode) {
        if (picAdapter == null) {
            return;
        }
        // Resetting the progress and setting status 101 makes PicHolder show the error overlay,
        // whose tap offers retry or delete.
        uploads.get(index).progress = 0;
        uploads.get(index).uploadStatus = 101;
        notifyUploadChanged(index);

        AppUtils.showRequestErrorToast(resultCode);
    }

    @Override
    public void showUploadSuccess(int index, String url) {
        // After this, the bean counts toward the submit check, and its url goes to the presenter
        // with picList.
        uploads.get(index).progress = 100;
        uploads.get(index).url = url;
        uploads.get(index).uploadStatus = 100;
        notifyUploadChanged(index);
    }

    /** Redraws the picture of this upload where it is now in picList; a deleted one is not shown. */
    private void notifyUploadChanged(int index) {
        // Looks the bean up in picList; a deleted picture gives -1 and nothing is redrawn, so late
        // callbacks for it leave the grid alone.
        int position = picList.indexOf(uploads.get(index));
        if (position >= 0) {
            picAdapter.notifyItemChanged(position);
        }
    }

    @Override
    public void showPicUploadError(int resultCode) {
        // A failed submission leaves all state in place, so the user can tap submit again.
        LoadingDialog.getInstance(this).dismiss();

        AppUtils.showRequestErrorToast(resultCode);
    }

    @Override
    public void showPicUploadResult() {
        LoadingDialog.getInstance(this).dismiss();
        ToastUtils.show(R.string.report_success);
        // The report tip is sent as a system message before the screen closes.
        RongYunManager.getInstance().sendSystemMessageNow(getString(R.string.system_report_message_tip), null);
        onBackPressed();
    }

    /**
     * Row 0 is the input header and rows 1 to 6 are the reasons, so there are 7 rows in all.
     */
    public class TypeAdapter extends RecyclerView.Adapter<BaseViewHolder2> {

        private static final int TYPE_INPUT = 100;
        private static final int TYPE_TAG = 102;

        @Override
        public void onBindViewHolder(@NonNull BaseViewHolder2 holder, int position) {
            if (holder instanceof TagHolder) {
                // Subtracting one skips the header row; for example, position 3 shows
                // REPORT_REASONS[2], and the position itself is what a tap stores in
                // selectedIndex.
                holder.bindItem(REPORT_REASONS[position - 1], position);
            } else if (holder instanceof InputHolder) {
                holder.bindItem(position, position);
            }
        }

        @NonNull
        @Override
        public BaseViewHolder2 onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            switch (viewType) {
                case TYPE_INPUT:
                    return new InputHolder(ReportHeaderBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
                case TYPE_TAG:
                    return new TagHolder(ReportItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
            }
            // getItemViewType only yields the two types above.
            return null;
        }

        @Override
        public int getItemCount() {
            // Six reasons plus the header give 7.
            return REPORT_REASONS.length + 1;
        }

        @Override
        public int getItemViewType(int position) {
            if (position == 0) {
                return TYPE_INPUT;
            } else {
                return TYPE_TAG;
            }
        }
    }

    public class InputHolder extends BaseViewHolder2<Integer, ReportHeaderBinding> {

        public InputHolder(ReportHeaderBinding source) {
            super(source);
            // Starts the counter at the full 500.
            source.contentNum.setText(String.format(AppUtils.getStringRes(R.string.can_input_length_tip), MAX_CONTENT_LENGTH));
        }

        @Override
        public void bindItem(Integer item, int position) {

            // Keeps content and the counter current and re-evaluates the submit button on each
            // edit.
            source.content.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    if (editable == null) {
                        ReportActivity.this.binding.toolbar.setMenuEnable(false);
                        source.contentNum.setText(String.format(AppUtils.getStringRes(R.string.can_input_length_tip), MAX_CONTENT_LENGTH));
                        return;
                    }
                    content = editable.toString();
                    // Emptied text disables submit regardless of the selected reason.
                    if (TextUtils.isEmpty(content)) {
                        source.contentNum.setText(String.format(AppUtils.getStringRes(R.string.can_input_length_tip), MAX_CONTENT_LENGTH));
                        ReportActivity.this.binding.toolbar.setMenuEnable(false);
                    } else {
                        // Enables submit only if a reason has also been chosen.
                        refreshMenu();
                        source.contentNum.setText(String.format(AppUtils.getStringRes(R.string.can_input_length_tip), MAX_CONTENT_LENGTH - content.length()));
                    }
                }
            });

            // Three columns, so the at most three tiles fit on one row.
            source.recyclerView.setLayoutManager(new GridLayoutManager(ReportActivity.this, 3));
            // Binding creates a fresh adapter and replaces the field, and the upload callbacks
            // notify whichever adapter is current.
            picAdapter = new PicAdapter();
            source.recyclerView.setAdapter(picAdapter);
        }

        public class PicHolder extends BaseViewHolder2<PicListBean, ReportPhotoItemBinding> {

            public PicHolder(ReportPhotoItemBinding source) {
                super(source);
            }

            @Override
            public void bindItem(PicListBean item, int position) {
                // 100 is done, 101 is failed and 102 is in progress.
                switch (item.uploadStatus) {
                    case 100://成功
                        source.errorContainer.setVisibility(View.GONE);
                        source.progressText.setVisibility(View.GONE);
                        // A finished picture's image is disabled, while a failed one is enabled
                        // again.
                        source.picImage.setEnabled(false);
                        break;
                    case 101:  //失败
                        source.errorContainer.setVisibility(View.VISIBLE);
                        source.picImage.setEnabled(true);
                        // Uses the live adapter position so that, after deletions, showPicOptions
                        // gets the bean's current index in picList.
                        ClickDebounce.throttleClick(source.errorContainer, new Consumer<View>() {
                            @Override
                            public void accept(View view) throws Exception {
                                InputHolder.this.showPicOptions(getAdapterPosition());
                            }
                        });
                        source.progressText.setVisibility(View.GONE);
                        break;
                    case 102:   //上传中
                        source.errorContainer.setVisibility(View.GONE);
                        source.progressText.setVisibility(View.VISIBLE);
                        source.progressText.setText(item.progress + "%");
                        break;
                }

                // A locally picked file is preferred; with no file path, the server url is
                // expanded by AppConfig.
                if (TextUtils.isEmpty(item.filePath)) {
                    ImageLoader2.load(source.picImage, AppConfig.toFullImageUrl(item.url), R.mipmap.ic_default_main);
                } else {
                    ImageLoader2.load(source.picImage, item.filePath, R.mipmap.ic_default_main);
                }
            }
        }

        /**
         * position is an index into picList and into the grid.
         */
        private void showPicOptions(int position) {
            List<ListDialog.ListItem> items = new ArrayList<>();
            items.add(new ListDialog.ListItem(ReportActivity.this.getString(R.string.re_upload), 111L));
            items.add(new ListDialog.ListItem(ReportActivity.this.getString(R.string.delete), 222L, R.color.c_ff0186));
            ListDialog dialog = new ListDialog(ReportActivity.this, AppUtils.getStringRes(R.string.cancel), items, new ListDialog.ItemListener() {
                @Override
                public void onItemSelected(ListDialog.ListItem item, int itemPosition) {
                    switch ((int) item.id) {
                        case 111:     //重新上传
                            // Retries under the bean's original index in uploads, so the new
                            // callbacks reach the same bean.
                            picList.get(position).uploadStatus = 102;
                            uploadPresenter.onFileUpload(uploads.indexOf(picList.get(position)), 6, new File(picList.get(position).filePath));
                            picAdapter.notifyItemChanged(position);
                            break;
                        case 222:       //删除
                            // The bean is removed only from picList; it stays in uploads, so the
                            // indices of other pictures remain valid.
                            picList.remove(position);
                            picAdapter.notifyItemRemoved(position);
                            // Below the limit again, the add tile comes back after the last picture.
                            if (picList.size() == MAX_PIC_COUNT - 1) {
                                // For example, going from 3 to 2 pictures brings the add tile back
                                // at position 2.
                                picAdapter.notifyItemInserted(picList.size());
                            }
                            break;
                    }
                }

                @Override
                public void onCancel() {
                }
            });
            dialog.show();
        }

        /**
         * The add tile; a tap asks for camera and storage permissions and then receives the picked
         * file.
         */
        public class AddPicHolder extends BaseViewHolder2<Object, ItemReportAddPhotoBinding> {

            public AddPicHolder(ItemReportAddPhotoBinding source) {
                super(source);
            }

            @Override
            public void bindItem(Object item, int position) {
                ClickDebounce.throttleClick(source.photo, new Consumer<View>() {
                    @Override
                    public void accept(View view) throws Exception {
                        PermissionLauncher.LauncherBuilder builder = PermissionLauncher.LauncherBuilder.create(ReportActivity.this);
                        builder.enabled = false;
                        builder.withPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.READ_EXTERNAL_STORAGE);
                        builder.build().startFragment(new PermissionLauncher.ResultCallback() {
                            @Override
                            public void onFilePicked(File file) {
                                // The first picked picture creates the list, which switches
                                // PicAdapter from its null branch.
                                if (picList == null) {
                                    picList = new ArrayList<>();
                                }
                                PicListBean bean = new PicListBean();
                                bean.filePath = file.getPath();
                                // The new picture starts as uploading. Its place in uploads is
                                // passed to the presenter for the progress and result callbacks.
                                bean.uploadStatus = 102;
                                picList.add(bean);
                                uploads.add(bean);
                                // The id is fixed when the picture is added, for example 0 for the
                                // first picture ever picked, and it does not change when other
                                // pictures are deleted.
                                uploadPresenter.onFileUpload(uploads.size() - 1, 6, file);
                                // At the limit the new picture takes the add tile's place.
                                if (picList.size() == MAX_PIC_COUNT) {
                                    // For example, with two pictures the add tile sits at position
                                    // 2; the third picture takes that slot, so the row changes
                                    // instead of being inserted, and the count stays 3.
                                    picAdapter.notifyItemChanged(picList.size() - 1);
                                } else {
                                    picAdapter.notifyItemInserted(picList.size() - 1);
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                ToastUtils.show(e.getMessage());
                            }
                        });
                    }
                });
            }
        }

        /**
         * Shows the pictures in picList order, followed by the add tile at position picList.size()
         * while room is left.
         */
        public class PicAdapter extends RecyclerView.Adapter<BaseViewHolder2> {

            private static final int TYPE_PIC = 123;
            private static final int TYPE_ADD = 124;

            @Override
            public void onBindViewHolder(@NonNull BaseViewHolder2 holder, int position) {
                if (holder instanceof PicHolder) {
                    holder.bindItem(picList.get(position), position);
                } else if (holder instanceof AddPicHolder) {
                    holder.bindItem("", position);
                }
            }

            @NonNull
            @Override
            public BaseViewHolder2 onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                switch (viewType) {
                    case TYPE_ADD:
                        return new AddPicHolder(ItemReportAddPhotoBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
                    case TYPE_PIC:
                        return new PicHolder(ReportPhotoItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
                }
                return null;
            }

            @Override
            public int getItemViewType(int position) {
                // The position just past the last picture is the add tile.
                if (picList == null || position == picList.size()) {
                    return TYPE_ADD;
                } else {
                    return TYPE_PIC;
                }
            }

            // The add button is hidden once the picture limit is reached
            @Override
            public int getItemCount() {
                // For example, null gives 1 (only the add tile), one picture gives 2, and three
                // pictures give 3 with no add tile.
                if (picList == null) {
                    return 1;
                } else if (picList.size() == MAX_PIC_COUNT) {
                    return MAX_PIC_COUNT;
                } else {
                    return picList.size() + 1;
                }
            }
        }

    }

    /**
     * A reason row; its position is its selection value.
     */
    public class TagHolder extends BaseViewHolder2<String, ReportItemBinding> {

        public TagHolder(ReportItemBinding source) {
            super(source);
        }

        @Override
        public void bindItem(String text, int position) {
            source.content.setText(text);
            // The selection mark follows selectedIndex, so redrawing the whole list moves it.
            source.selectState.setSelected(position == selectedIndex);

            ClickDebounce.throttleClick(source.contentLayout, new Consumer<View>() {
                @Override
                public void accept(View view) throws Exception {
                    // The whole list is redrawn so the previously selected row loses its mark.
                    selectedIndex = position;
                    typeAdapter.notifyDataSetChanged();
                    refreshMenu();
                }
            });
        }
    }

    /**
     * Enables submit only when a reason is chosen and the text is non-empty; pictures are checked
     * only when submit is tapped.
     */
    private void refreshMenu() {
        if (selectedIndex >= 0 && !TextUtils.isEmpty(content)) {
            binding.toolbar.setMenuEnable(true);
        } else {
            binding.toolbar.setMenuEnable(false);
        }
    }
}
