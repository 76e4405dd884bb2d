/*
 * Shows a user's photo wall as a three-column grid and, when editable, lets the user pick, upload,
 * retry and remove pictures. pics is the one list behind the adapter: setPics replaces it with
 * server data, onFilePicked appends a local file and starts its upload, and the save callbacks
 * then update the last entry, so an upload in progress must stay at the end. Each entry has an
 * upload status of 100 for uploaded, 101 for failed or 102 for in progress. The session status
 * value holds the highest slot index seen, and each new upload's index is taken from it. initViews
 * must run before the other methods because it creates the adapter and the uploader they use.
 */
package app.bill;

import android.Manifest;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brarito.guigui.R;
import com.brarito.guigui.base.activity.BaseActivity;
import com.brarito.guigui.login.bean.User;
import com.brarito.guigui.main.activity.UserPicListPreviewActivity;
import com.brarito.guigui.userCenter.bean.PicListBean;
import com.hjq.toast.ToastUtils;

import app.account.SessionManager;

import app.gift2.FileSaveContracts;

import app.binding.FragmentUserDetailPicBinding;
import app.binding.UserAddPicBinding;
import app.binding.UserDetailPicItemBinding;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import presenter.UploadPresenter;

import app.util2.ClickDebounce;
import app.util2.PermissionLauncher;
import app.util2.AppUtils;
import app.util2.ImageLoader2;

import app.network.AppConfig;

import app.config3.PluginLoader;

import app.ui.dialog2.ListDialog;

import app.fragment.BaseFragment;

import io.reactivex.functions.Consumer;

import ui.adapter.BaseViewHolder2;

public class PhotoWallFragment extends BaseFragment<FragmentUserDetailPicBinding> implements FileSaveContracts.FileSaveView, PermissionLauncher.ResultCallback {
    private PicWallAdapter adapter;
    /**
     * When true, the grid ends with an add tile and failed uploads can be retried or deleted; when
     * false, the wall is read-only.
     */
    private boolean editable;
    private FileSaveContracts.FileSavePresenter uploader;
    /**
     * Count given by setPics and passed unchanged to the preview screen.
     */
    private int picCount;
    private List<PicListBean> pics = new ArrayList<>();

    public static PhotoWallFragment newInstance(int status) {
        PhotoWallFragment fragment = new PhotoWallFragment();
        // Only the exact value 11535 makes the wall editable; any other status gives a read-only
        // wall.
        fragment.editable = status == 11535;
        return fragment;
    }

    /**
     * 更新相册 是否有数据的展示状态
     */
    private void updateViewState() {
        // An editable wall always shows the grid, even with no pictures, because the add tile
        // still needs a place.
        if (editable) {
            adapter.notifyDataSetChanged();
            binding.failedView.setVisibility(View.GONE);
            binding.failedView.hideEmpty();
            binding.recyclerView.setVisibility(View.VISIBLE);
        } else {
            // A read-only wall with no pictures swaps the grid for the empty-state view.
            if (pics.size() == 0) {
                binding.failedView.setVisibility(View.VISIBLE);
                binding.failedView.showEmpty();
                binding.failedView.setEmptyText(getString(R.string.photo_wall_empty_text));
                binding.failedView.setEmptyImage(R.mipmap.icon_app_empty);
                binding.recyclerView.setVisibility(View.GONE);
            } else {
                adapter.notifyDataSetChanged();
                binding.failedView.setVisibility(View.GONE);
                binding.failedView.hideEmpty();
                binding.recyclerView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Trailing tile of an editable grid; its bound string is ignored and a tap, throttled against
     * repeats, starts picture selection.
     */
    public class AddPicHolder extends BaseViewHolder2<String, UserAddPicBinding> {

        public AddPicHolder(UserAddPicBinding binding) {
            super(binding);
        }

        @Override
        public void bindItem(String data, int position) {

            ClickDebounce.throttleClick(source.getRoot(), new Consumer<View>() {
                @Override
                public void accept(View view) throws Exception {
                    requestPicSelect();
                }
            });

        }
    }

    public class PicHolder extends BaseViewHolder2<PicListBean, UserDetailPicItemBinding> {

        public PicHolder(UserDetailPicItemBinding binding) {
            super(binding);
        }

        @Override
        public void bindItem(PicListBean data, int position) {
            // The upload status decides which overlay shows: none for 100, the error overlay for
            // 101, and the percent label for 102.
            switch (data.uploadStatus) {
                case 100:
                    source.flError.setVisibility(View.GONE);
                    source.tvProgress.setVisibility(View.GONE);
                    ClickDebounce.throttleClick(source.ivPic, new Consumer<View>() {
                        @Override
                        public void accept(View view) throws Exception {
                            // Builds the preview only from entries that have a URL, mapping the
                            // tapped row to its place in that shorter list; for example, with pics
                            // holding a URL, an in-progress entry without one, and a URL, tapping
                            // row 2 gives a two-item list and index 1.
                            ArrayList<UserPicListPreviewActivity.UserPicItem> list = new ArrayList<>();
                            int tapped = getAdapterPosition();
                            int index = 0;
                            for (int i = 0; i < pics.size(); i++) {
                                if (! TextUtils.isEmpty(pics.get(i).url)) {
                                    if (i == tapped) {
                                        index = list.size();
                                    }
                                    UserPicListPreviewActivity.UserPicItem item = new UserPicListPreviewActivity.UserPicItem();
                                    item.url = pics.get(i).url;
                                    item.picId = pics.get(i).serverIndex;
                                    list.add(item);
                                }
                            }
                            UserPicListPreviewActivity.start(getActivity(), list, index, editable, picCount);
                        }
                    });

                    break;
                // The row position is read when the tap happens, not when binding, so the menu
                // targets the right entry after earlier rows are removed.
                case 101:
                    source.flError.setVisibility(View.VISIBLE);

                    ClickDebounce.throttleClick(source.flError, new Consumer<View>() {
                        @Override
                        public void accept(View view) throws Exception {
                            showPicMenu(getAdapterPosition());
                        }
                    });

                    source.tvProgress.setVisibility(View.GONE);
                    break;
                case 102:
                    source.flError.setVisibility(View.GONE);
                    source.tvProgress.setVisibility(View.VISIBLE);
                    // For example, a progress of 45 shows as "45%".
                    source.tvProgress.setText(data.progress + "%");
                    break;
            }

            // A local file path, set only for pictures picked on this device, takes priority over
            // the server URL, so a new upload shows its image before it has a URL.
            if (TextUtils.isEmpty(data.filePath)) {
                ImageLoader2.loadImage(getContext(), source.ivPic, AppConfig.toFullImageUrl(data.url), R.mipmap.ic_default_main);
            } else {
                ImageLoader2.loadImage(getContext(), source.ivPic, data.filePath, R.mipmap.ic_default_main);
            }
        }
    }

    public class PicWallAdapter extends RecyclerView.Adapter<BaseViewHolder2> {
        /**
         * These values are kept apart from the upload status codes; they only pick which holder to
         * inflate.
         */
        private final int TYPE_ADD = 111, TYPE_PIC = 222;

        @Override
        public int getItemViewType(int position) {
            if (!editable)
                return TYPE_PIC;
            // When the wall holds the maximum number of pictures or more, the add tile is dropped
            // and every row is a picture, as getItemCount adds no slot for it.
            if (pics.size() >= PluginLoader.getInstance().getPlugin().getMaxPicCount())
                return TYPE_PIC;
            // When the wall is below the maximum, getItemCount adds one extra slot, and that last
            // position is the add tile.
            if (position + 1 == getItemCount())
                return TYPE_ADD;
            return TYPE_PIC;
        }

        @NonNull
        @Override
        public BaseViewHolder2 onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            switch (viewType) {
                case TYPE_ADD:
                    return new AddPicHolder(UserAddPicBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
                case TYPE_PIC:
                    return new PicHolder(UserDetailPicItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
            }
            return null;
        }

        @Override
        public void onBindViewHolder(@NonNull BaseViewHolder2 holder, int position) {
            // Picture holders use the same position in pics, which holds because the add tile,
            // when shown, is always after the last picture.
            if (holder instanceof PicHolder) {
                ((PicHolder) holder).bindItem(pics.get(position), position);
            } else if (holder instanceof AddPicHolder) {
                ((AddPicHolder) holder).bindItem("", position);
            }
        }

        @Override
        public int getItemCount() {
            // With a maximum of 9 and 4 pictures, an editable wall has 5 rows (4 pictures plus the
            // add tile); with 9 or more, it has exactly 9 rows and no tile. A read-only wall with
            // 12 pictures shows only the first 9.
            if (editable) {
                if (pics.size() >= PluginLoader.getInstance().getPlugin().getMaxPicCount())
                    return PluginLoader.getInstance().getPlugin().getMaxPicCount();
                else
                    return pics.size() + 1;
            } else {
                if (pics.size() >= PluginLoader.getInstance().getPlugin().getMaxPicCount())
                    return PluginLoader.getInstance().getPlugin().getMaxPicCount();
                else
                    return pics.size();
            }
        }
    }


    /**
     * Returns early with a toast only when the list holds more than the plugin's maximum;
     * otherwise it asks for camera and storage permissions, with this fragment receiving the
     * result.
     */
    public void requestPicSelect() {
        if (pics.size() > PluginLoader.getInstance().getPlugin().getMaxPicCount()) {
            ToastUtils.show("最多可上传" + PluginLoader.getInstance().getPlugin().getMaxPicCount() + "张图片");
            return;
        }
        // The host activity is cast to BaseActivity, so this fragment must be attached to one.
        PermissionLauncher.LauncherBuilder builder = PermissionLauncher.LauncherBuilder.create((BaseActivity) getActivity());//创建申请权限对象
        builder.withPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);//添加权限
        builder.build().startFragment(this);
    }

    /**
     * Replaces the whole wall with server data, marking every entry as uploaded, and refreshes the
     * visible state.
     */
    public void setPics(List<User.PicListData> picLists, int picCount) {
        this.picCount = picCount;
        pics.clear();
        // The slot counter restarts at 0 and rises to the highest server index in the list; for
        // example, indexes 2, 3 and 5 leave it at 5.
        SessionManager.getInstance().setStatus(0);
        if (picLists != null && picLists.size() > 0)
            for (int i = 0; i <= picLists.size() - 1; i++) {
                PicListBean picListBean = new PicListBean();
                picListBean.uploadStatus = 100;
                picListBean.url = picLists.get(i).picUrl;
                picListBean.serverIndex = picLists.get(i).index;
                pics.add(picListBean);
                if (picListBean.serverIndex > SessionManager.getInstance().getStatus())
                    SessionManager.getInstance().setStatus(picListBean.serverIndex);
            }

        updateViewState();
    }

    /**
     * The fileID is ignored; progress always goes to the last entry, which is where onFilePicked
     * puts a new upload.
     */
    @Override
    public void showSaveProgress(int fileID, int progress) {
        pics.get(pics.size() - 1).progress = progress;
        adapter.notifyItemChanged(pics.size() - 1);
    }

    @Override
    public void showSaveError(int fileID, int errorCode) {
        // A failed upload goes back to zero progress and shows the error overlay, so a tap on it
        // offers retry or delete.
        pics.get(pics.size() - 1).progress = 0;
        pics.get(pics.size() - 1).uploadStatus = 101;
        adapter.notifyItemChanged(pics.size() - 1);
        AppUtils.showRequestErrorToast(errorCode);
    }

    @Override
    public void onFilePicked(File file) {
        String wallKey = file.getPath();
        PicListBean listData = new PicListBean();
        listData.filePath = wallKey;
        // The new slot is one past the highest index so far, and never below 2; for example, after
        // indexes 2, 3 and 5 it is 6, and on an empty wall the counter goes from 0 to 1 and is
        // raised to 2.
        int status = SessionManager.getInstance().getStatus() + 1;
        if (status < 2) {
            status = 2;
        }
        SessionManager.getInstance().setStatus(status);
        listData.serverIndex = status;
        listData.uploadStatus = 102;
        pics.add(pics.size(), listData);
        // The slot index also serves as the upload's file id.
        uploader.onFileSave(status, file);
        // The entry is appended before the upload's callbacks can update the last item, and
        // updateViewState then refreshes the whole grid as well.
        adapter.notifyItemInserted(pics.size() - 1);
        updateViewState();
    }

    @Override
    public void showSaveSuccess(int fileID, String path) {
        // The new picture is also added to the session user's picture list with verifyState 1,
        // keeping the same slot index as the wall entry.
        User.PicListData listData = new User.PicListData();
        listData.verifyState = 1;
        listData.picUrl = path;
        listData.index = pics.get(pics.size() - 1).serverIndex;
        pics.get(pics.size() - 1).progress = 100;
        pics.get(pics.size() - 1).uploadStatus = 100;
        pics.get(pics.size() - 1).url = path;
        adapter.notifyItemChanged(pics.size() - 1);

        SessionManager.getInstance().getUser().addPicToPicList(listData);
    }

    @Override
    public void initViews() {
        // The uploader gets this fragment as its view, so progress, error and success come back
        // through the save callbacks above.
        uploader = new UploadPresenter(this);

        // Nested scrolling is turned off so the grid scrolls with its parent container instead of
        // on its own.
        binding.recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        adapter = new PicWallAdapter();
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.setNestedScrollingEnabled(false);

    }

    @Override
    public FragmentUserDetailPicBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentUserDetailPicBinding.inflate(inflater, container, false);
    }

    @Override
    public void onError(Throwable throwable) {
        ToastUtils.show(throwable.getMessage());
    }

    /**
     * Menu for a failed upload, with re-upload as id 111 and delete as id 222.
     */
    private void showPicMenu(int position) {
        List<ListDialog.ListItem> moreData = new ArrayList<>();
        moreData.add(new ListDialog.ListItem(getString(R.string.re_upload), 111));
        moreData.add(new ListDialog.ListItem(getString(R.string.delete), 222, R.color.c_ff0186));
        ListDialog moreDialog = new ListDialog(getContext(), AppUtils.getStringRes(R.string.cancel), moreData, new ListDialog.ItemListener() {
            @Override
            public void onItemSelected(ListDialog.ListItem item, int which) {
                // The item id, not the row index which, decides the action, so changing the order
                // of the menu entries does not change what they do.
                int what = (int) (item.id);
                switch (what) {
                    case 111://重新上传
                        File file = new File(pics.get(position).filePath);
                        // A failed entry that is not last is removed and re-added through
                        // onSuccess2, so it moves to the end where the upload callbacks look for
                        // it.
                        if (position != pics.size() - 1) {
                            pics.remove(position);
                            onFilePicked(file);
                        } else {
                            // The last entry is retried in place with its own slot index
                            // and is not moved.
                            pics.get(position).uploadStatus = 102;
                            adapter.notifyItemChanged(position);
                            // The retry reuses the entry's own slot index as the file id, so the
                            // session counter does not advance.
                            uploader.onFileSave(pics.get(position).serverIndex, file);
                        }
                        break;
                    case 222://删除
                        // The entry is removed only from pics and the grid; no server call is made
                        // here.
                        pics.remove(position);
                        adapter.notifyItemRemoved(position);
                        updateViewState();
                        break;
                }
            }

            @Override
            public void onCancel() {

            }
        });

        moreDialog.show();
    }
}
