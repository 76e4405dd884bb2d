/*
 * Lets the user pick a background for the current room from a two-column grid, or upload an image
 * of their own. initContent reads the cached background list from StaticResourceManager and passes
 * it to setBgList, which preselects the entry whose icon matches the room's current background.
 * The item holders read and write the shared selectedBg and selectedIndex fields, and the confirm
 * button sends selectedBg to the presenter. Each request first shows the loading dialog; the view
 * callbacks dismiss it and then either show an error toast for the returned code or close the
 * screen.
 */
package com.brarito.guigui.lantaren.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.ActivityRoomBgSelectBinding;
import app.binding.RoomBgContentBinding;
import app.chat2.StaticResourceManager;
import app.contract.BackgroundContract;
import app.gift.LantaRenManager;
import app.network.AppConfig;
import app.presenter3.RoomBackgroundPresenter;
import app.ui.dialog2.LoadingDialog;
import app.util2.AppUtils;
import app.util2.ClickDebounce;
import app.util2.DensityUtils;
import app.util2.ImageLoader2;
import app.util2.PermissionLauncher;

import com.brarito.guigui.R;
import com.brarito.guigui.base.activity.BaseActivity;
import com.brarito.guigui.base.custom.BaseToolBar;
import com.brarito.guigui.common.bean.BackgroundItemBean;
import com.brarito.guigui.lantaren.bean.RoomInfo;
import com.hjq.toast.ToastUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.List;

import ui.adapter.BaseViewHolder2;

public class RoomBgSelectActivity extends BaseActivity<ActivityRoomBgSelectBinding> implements Consumer<View>, BackgroundContract.View2 {
    /**
     * Null until setBgList receives a non-empty list; getItemCount reports 0 while it is null.
     */
    private List<BackgroundItemBean.BackgroundContentBean> bgList;

    private BackgroundContract.Presenter presenter;

    private BgAdapter adapter;
    /**
     * Each row compares its id with this one to draw the check mark, and confirm sends it; null
     * means no row is checked.
     */
    private BackgroundItemBean.BackgroundContentBean selectedBg;
    /**
     * Adapter position of selectedBg, used to refresh the old row when another is tapped. It
     * starts at 0 even when nothing is selected, which the tap handler allows for by also testing
     * selectedBg.
     */
    private int selectedIndex;

    @Override
    public boolean supportsRoomFloating() {
        return false;
    }

    @Override
    public void initContent(@Nullable Bundle savedInstanceState) {
        presenter = new RoomBackgroundPresenter(this);
        binding.recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        adapter = new BgAdapter();
        binding.recyclerView.setAdapter(adapter);
        // Confirm stays disabled until the user taps a grid item, so a preselected background
        // alone cannot be submitted.
        binding.tvConfirm.setEnabled(false);
        ClickDebounce.throttleClick(binding.tvConfirm, this);

        BackgroundItemBean bean = StaticResourceManager.getInstance().getRoomBackground();
        // A missing, empty or null-first list shows a data error and leaves the grid empty, since
        // bgList stays null.
        if (bean == null || bean.roomBgList == null || bean.roomBgList.size() == 0 || bean.roomBgList.get(0) == null) {
            ToastUtils.show(AppUtils.getStringRes(R.string.data_error));
            return;
        }

        LoadingDialog.getInstance(this).show();
        // setBgList dismisses the loading dialog shown just above as its first step.
        setBgList(bean.roomBgList);
    }

    @Override
    public void showBackgrounds(int code) {
        LoadingDialog.getInstance(this).dismiss();
        AppUtils.showRequestErrorToast(code);
    }

    @Override
    public void initToolbar(BaseToolBar toolBar) {
        toolBar.hideLine();
        toolBar.setMenuText(AppUtils.getStringRes(R.string.upload), new Consumer<View>() {
            @Override
            public void accept(View v) throws Exception {
                PermissionLauncher.LauncherBuilder builder = PermissionLauncher.LauncherBuilder.create(RoomBgSelectActivity.this);
                builder.enabled = true;
                builder.maxCount = DensityUtils.getScreenWidth();
                builder.minCount = DensityUtils.getScreenHeight();
                builder.withPermissions("android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE",
                        "android.permission.READ_EXTERNAL_STORAGE");
                builder.build()
                        .startFragment(new PermissionLauncher.ResultCallback() {
                            @Override
                            public void onFilePicked(File file) {
                                // Shown while the presenter handles the picked file.
                                LoadingDialog.getInstance(RoomBgSelectActivity.this).show();
                                presenter.onImageUploaded(file);
                            }

                            @Override
                            public void onError(Throwable t) {

                            }
                        });
            }
        });
    }

    @Override
    public void hideBackgrounds() {
        LoadingDialog.getInstance(this).dismiss();
        onBackPressed();
    }

    @Override
    public void onBackgroundChanged(int code) {
        LoadingDialog.getInstance(this).dismiss();
        AppUtils.showRequestErrorToast(code);
    }

    public void setBgList(List<BackgroundItemBean.BackgroundContentBean> list) {
        LoadingDialog.getInstance(this).dismiss();
        if (list == null || list.size() == 0) {
            return;
        }
        this.bgList = list;
        RoomInfo roomInfo = LantaRenManager.getInstance().getRoomInfo();
        if (roomInfo != null) {
            String roomUrl = roomInfo.getRoomBackground();

            // preselect the background the room currently uses, or the first one
            if (!TextUtils.isEmpty(roomUrl)) {
                for (int i = 0; i < bgList.size(); i++) {
                    // Matching is exact string equality between the room's URL and each icon
                    // value. Example: if the URL equals the icon at index 3, selectedBg and
                    // selectedIndex become that item and index 3, and the loop stops. If nothing
                    // matches, selectedBg keeps its previous value.
                    if (roomUrl.equals(bgList.get(i).backgroundIcon)) {
                        selectedBg = bgList.get(i);
                        selectedIndex = i;
                        break;
                    }
                }
            } else {
                // selectedIndex is not set here, so it keeps its current value, which is 0 on a
                // first load and so agrees with the first item.
                selectedBg = bgList.get(0);
            }
        }
        // Also reached when roomInfo is null, so the grid still shows, with no row checked.
        adapter.notifyDataSetChanged();
    }

    @Override
    public ActivityRoomBgSelectBinding createBinding() {
        return ActivityRoomBgSelectBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onDefaultRestored() {
        LoadingDialog.getInstance(this).dismiss();
        ToastUtils.show("上传成功，请耐心等待审核");
        onBackPressed();
    }

    @Override
    public void accept(View v) throws Exception {
        if (v.getId() == R.id.tv_confirm) {
            if (selectedBg == null) {
                ToastUtils.show(R.string.select_bg);
                return;
            }

            LoadingDialog.getInstance(this).show();
            // Room id and room type are read from LantaRenManager at the moment of confirming.
            presenter.onBackgroundSelected(LantaRenManager.getInstance().getRoomId(), selectedBg, LantaRenManager.getInstance().getRoomType());
        }
    }

    /**
     * Binds each entry of the activity's bgList to a BgItemHolder. It keeps no list of its own, so
     * setBgList must notify it after replacing bgList.
     */
    public class BgAdapter extends RecyclerView.Adapter<BaseViewHolder2> {

        @NonNull
        @Override
        public BaseViewHolder2 onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            RoomBgContentBinding binding = RoomBgContentBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new BgItemHolder(binding);
        }

        @Override
        public void onBindViewHolder(@NonNull BaseViewHolder2 holder, int position) {
            holder.bindItem(bgList.get(position), position);
        }

        @Override
        public int getItemCount() {
            return bgList == null ? 0 : bgList.size();
        }
    }

    public class BgItemHolder extends BaseViewHolder2<BackgroundItemBean.BackgroundContentBean, RoomBgContentBinding> {
        public BgItemHolder(RoomBgContentBinding binding) {
            super(binding);
        }

        @Override
        public void bindItem(BackgroundItemBean.BackgroundContentBean background, int position) {
            // Only the first cell shows the title text.
            if (position == 0) {
                source.titleText.setVisibility(View.VISIBLE);
            } else {
                source.titleText.setVisibility(View.GONE);
            }

            ImageLoader2.loadImage(source.pic, AppConfig.toFullImageUrl(background.backgroundIcon));
            if (background.isActive()) {
                source.activeText.setVisibility(View.VISIBLE);
            } else {
                // INVISIBLE rather than GONE keeps the cell's layout the same for active and
                // inactive backgrounds.
                source.activeText.setVisibility(View.INVISIBLE);
            }

            if (selectedBg == null) {
                setCheckedState(false);
            } else {
                // Compares ids with equals, so background.id must not be null here.
                setCheckedState(background.id.equals(selectedBg.id));
            }

            ClickDebounce.throttleClick(source.pic, new Consumer<View>() {
                @Override
                public void accept(View v) throws Exception {
                    // Tapping the row that is already selected does nothing. Because selectedIndex
                    // starts at 0, the selectedBg test still lets a tap on row 0 through when
                    // nothing has been selected yet.
                    if (selectedIndex == position && selectedBg != null) {
                        return;
                    }
                    RoomBgSelectActivity.this.binding.tvConfirm.setEnabled(true);
                    selectedBg = background;
                    // refresh the newly selected and the previously selected item
                    adapter.notifyItemChanged(position);
                    // Example: with row 2 selected, tapping row 5 refreshes rows 5 and 2 and then
                    // records 5. selectedIndex must change only after the old row has been
                    // notified.
                    adapter.notifyItemChanged(selectedIndex);
                    selectedIndex = position;
                }
            });
        }

        /**
         * Shows or hides the overlay and the icon together; INVISIBLE keeps their space in the
         * layout.
         */
        public void setCheckedState(boolean isChecked) {
            if (isChecked) {
                source.selectStateView.setVisibility(View.VISIBLE);
                source.selectIcon.setVisibility(View.VISIBLE);
            } else {
                source.selectStateView.setVisibility(View.INVISIBLE);
                source.selectIcon.setVisibility(View.INVISIBLE);
            }
        }
    }
}
