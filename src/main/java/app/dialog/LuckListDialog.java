/*
 * Shows a dialog listing the users who received a given item and the amount each got. The
 * constructor hands the id to a presenter, which answers through showSkyLuckList with the rows or
 * through onSkyLuckChanged with an error code. Rows are kept in a field that the inner adapter
 * reads for its item count and each bind. The view holder fills each row with avatar, nickname and
 * balance. The close icon dismisses the dialog, and updateDescription picks one of two header
 * texts.
 */
package app.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.contract.SkyLuckContract;

import com.brarito.guigui.R;
import com.brarito.guigui.lantaren.bean.resp.RoomSkyLuckBean;

import androidx.annotation.NonNull;

import app.binding.ItemSkyLuckListBinding;
import app.binding.SkyLuckListDialogBinding;

import java.util.List;

import app.presenter3.SkyLuckPresenter;

import app.util2.AppUtils;
import app.util2.ClickDebounce;
import app.util2.ImageLoader2;

import app.network.AppConfig;

import app.ui.dialog2.BaseDialog;

import ui.adapter.BaseViewHolder2;

import io.reactivex.functions.Consumer;

public class LuckListDialog extends BaseDialog<SkyLuckListDialogBinding> implements Consumer<View>, SkyLuckContract.View2 {

    /**
     * Shared with LuckAdapter; stays null until the presenter delivers a list, and the adapter
     * then reports zero items.
     */
    private List<RoomSkyLuckBean> luckList;
    private SkyLuckContract.Presenter presenter;

    public LuckListDialog(@NonNull Context context, String redId) {
        super(context);
        // The presenter gets this dialog as its view, and the request is sent at once with redId,
        // so results arrive through the contract callbacks below.
        presenter = new SkyLuckPresenter(this);
        presenter.onSkyLuckSelected(redId);
    }

    /**
     * 显示红包领取者
     */
    @Override
    public void showSkyLuckList(List<RoomSkyLuckBean> list) {
        luckList = list;
        // Each call installs a fresh layout manager and adapter, so a second result rebuilds the
        // whole list rather than updating it.
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        LuckAdapter luckAdapter = new LuckAdapter();
        binding.recyclerView.setAdapter(luckAdapter);
    }

    @Override
    public void setupListeners() {
        // Clicks on the close icon go through throttleClick to accept, which dismisses the dialog.
        ClickDebounce.throttleClick(binding.closeIcon, this);
    }

    @Override
    public SkyLuckListDialogBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
        return SkyLuckListDialogBinding.inflate(inflater, parent, false);
    }

    @Override
    public void onSkyLuckChanged(int ret) {
        // The presenter's result code is handed straight to the shared error toast.
        AppUtils.showRequestErrorToast(ret);
    }

    @Override
    public void accept(View view) throws Exception {
        dismiss();
    }

    public class LuckAdapter extends RecyclerView.Adapter<BaseViewHolder2> {

        @NonNull
        @Override
        public BaseViewHolder2 onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new LuckViewHolder(ItemSkyLuckListBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull BaseViewHolder2 holder, int position) {
            // Position indexes luckList directly; getItemCount keeps it within the list size.
            holder.bindItem(luckList.get(position), position);
        }

        @Override
        public int getItemCount() {
            return luckList == null ? 0 : luckList.size();
        }
    }

    public class LuckViewHolder extends BaseViewHolder2<RoomSkyLuckBean, ItemSkyLuckListBinding> {

        public LuckViewHolder(ItemSkyLuckListBinding binding) {
            super(binding);
        }

        @Override
        public void bindItem(RoomSkyLuckBean data, int position) {
            // The avatar URL is asked for at a resized width of 200, with a default oval image
            // given as the fallback.
            ImageLoader2.displayImage(source.ivUserPic, AppConfig.toResizedImageUrl(data.getUser().getHeadPic(), 200), R.mipmap.ic_pic_default_oval);
            source.tvUserName.setText(data.getUser().getNickName());
            source.tvNum.setText(String.valueOf(data.getBalance()));
        }
    }

    public void updateDescription(int index) {
        // Only index 2 selects the higher description, formatted with 150; every other index,
        // including 0 or negatives, gets the standard text formatted with 20.
        if (index == 2) {
            //高级红包
            binding.contentNotifyText.setText(String.format(AppUtils.getStringRes(R.string.room_high_luck_list_desc), 150));
        } else {
            binding.contentNotifyText.setText(String.format(AppUtils.getStringRes(R.string.room_luck_list_desc), 20));
        }
    }
}
