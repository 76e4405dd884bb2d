/*
 * Owner-only panel for choosing and editing the room's play description. It has two modes: a
 * two-column list of templates (mode 1) and a text editor with back and save buttons (mode 2),
 * switched by updateViews. The list comes from the play presenter, and row 0 is always a custom
 * entry. Tapping a row fills the editor and switches to mode 2. Save sends the text through the
 * settings presenter and shows a loading dialog. onConnected or onDisconnected dismisses that
 * dialog and reports the result.
 */
package app.lantaren.ui;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.base.BaseFragment;
import app.binding.PlayItemBinding;
import app.binding.RoomPlaySliceBinding;
import app.contract.JsonEventContract;
import app.contract.PlayInfoContract;
import app.config3.PluginLoader;
import app.gift.LantaRenManager;
import app.presenter3.RoomPlayPresenter;
import app.presenter3.RoomSettingsPresenter;
import app.ui.dialog2.LoadingDialog;
import app.util2.AppUtils;
import app.util2.ClickDebounce;
import app.lantaren.event.CloseUserMenuEvent;
import app.lantaren.event.FinishEvent;
import app.lantaren.event.RetryEvent;

import com.brarito.guigui.R;
import com.brarito.guigui.lantaren.activity.RoomActivity;
import com.brarito.guigui.lantaren.bean.resp.RoomPlayInfo;
import com.hjq.toast.ToastUtils;

import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import ui.adapter.BaseViewHolder2;

public class RoomPlayDescDialog extends BaseFragment<RoomActivity, RoomPlaySliceBinding>
        implements Consumer<View>, JsonEventContract.View2, PlayInfoContract.View2 {
    /**
     * Backs the adapter. Once loaded, index 0 is always the custom entry and any templates follow
     * from index 1.
     */
    private List<RoomPlayInfo> playInfos = new ArrayList<>();
    /**
     * Starts at 0, the custom row. The text watcher copies typing into desc only while this is 0.
     */
    private int selectedIndex;
    /**
     * 1 shows the template list and 2 shows the editor. Only updateViews reads it.
     */
    private int mode = 1;
    private PlayInfoAdapter adapter;
    /**
     * The custom description. It is loaded from room info and updated by typing while the custom
     * row is selected.
     */
    private String desc;
    /**
     * Null until a save. It then holds the saved text, which fills the editor whenever desc is
     * empty.
     */
    private String defaultDesc;
    private JsonEventContract.Presenter editPresenter;
    private PlayInfoContract.Presenter playPresenter;

    @Override
    public RoomPlaySliceBinding createBinding(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
        return RoomPlaySliceBinding.inflate(inflater, container, false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RetryEvent event) {
        refreshViews();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CloseUserMenuEvent event) {
        hide();
    }

    @Override
    public boolean shouldShow() {
        return LantaRenManager.getInstance().isRoomOwner();
    }

    @Override
    public void refreshViews() {
        // Reloads desc from room info, replacing any unsaved typing kept in desc. Setting the
        // editor text below also passes through the text watcher.
        desc = LantaRenManager.getInstance().getRoomInfo().getRoomPlayDesc();
        if (!TextUtils.isEmpty(desc)) {
            binding.playEdit.setText(desc);
        } else {
            binding.playEdit.setText(defaultDesc);
        }
        super.refreshViews();
    }

    @Override
    public void initView() {
        onPreInit();
        adapter = new PlayInfoAdapter();
        binding.playList.setLayoutManager(new GridLayoutManager(getContext(), 2));
        binding.playList.setAdapter(adapter);
        editPresenter = new RoomSettingsPresenter(this);
        playPresenter = new RoomPlayPresenter(this);
        // Requests the template list. The room type goes as a string, so type 5 becomes "5". The
        // answer arrives in showPlayInfo or showEmpty.
        this.playPresenter.onPlayInfoLoaded(LantaRenManager.getInstance().getRoomId(),
                LantaRenManager.getInstance().getRoomType() + "");
        desc = LantaRenManager.getInstance().getRoomInfo().getRoomPlayDesc();
        binding.playEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Template text put into the editor must not overwrite the custom description, so
                // edits are ignored unless the custom row is selected.
                if (selectedIndex != 0) {
                    return;
                }
                desc = s.toString();
            }
        });
        // Applies the initial mode 1: list shown, editor and buttons hidden.
        updateViews();
        ClickDebounce.throttleClick(binding.back, this);
        ClickDebounce.throttleClick(binding.saveText, this);
    }

    @Override
    public void accept(View v) throws Exception {
        int id = v.getId();
        if (id == R.id.slice_back_iv) {
            // Back returns to the list without clearing selectedIndex or the editor text.
            mode = 1;
            updateViews();
        } else if (id == R.id.slice_save_tv) {
            String text = binding.playEdit.getText().toString().trim();
            // The text is trimmed first, so whitespace alone counts as empty and no request is
            // sent.
            if (TextUtils.isEmpty(text)) {
                ToastUtils.show(R.string.please_input_room_notify);
                return;
            }
            JSONObject object = new JSONObject();
            // The trimmed text is sent under the key "55" as the event payload, with a null first
            // argument.
            object.put("55", text);
            this.editPresenter.sendEvent(null, object);
            // Set before any reply arrives, so the fallback text is kept whatever the result.
            defaultDesc = text;
            // Stays up until onConnected or onDisconnected dismisses it.
            LoadingDialog.getInstance(getContext()).show();
        }
    }

    private void updateViews() {
        // One flag drives all five views. Mode 2 shows the editor, back and save, hides the list
        // and titles the panel text_custom_play. Any other value shows the inverse, with
        // text_play_edit.
        binding.playEdit.setVisibility(mode == 2 ? View.VISIBLE : View.GONE);
        binding.playList.setVisibility(mode == 2 ? View.GONE : View.VISIBLE);
        binding.back.setVisibility(mode == 2 ? View.VISIBLE : View.GONE);
        binding.saveText.setVisibility(mode == 2 ? View.VISIBLE : View.GONE);
        binding.titleText.setText(mode == 2 ? R.string.text_custom_play : R.string.text_play_edit);
    }

    @Override
    public Animation getEnterAnimation() {
        return AnimationUtils.loadAnimation(getContext(), R.anim.anim_slide_open_from_bottom);
    }

    @Override
    public Animation getExitAnimation() {
        return AnimationUtils.loadAnimation(getContext(), R.anim.anim_slide_close_to_bottom);
    }

    @Override
    public void showPlayInfo(List<RoomPlayInfo> roomPlayInfos) {
        // Rebuilds from scratch. The custom row goes first, then the templates from index 1.
        // Example: three templates give four rows with the custom row at 0. A null or empty list
        // leaves only the custom row, the same result as showEmpty.
        this.playInfos.clear();
        RoomPlayInfo playInfo = new RoomPlayInfo();
        playInfo.setPlayName(getContext().getResources().getString(R.string.text_custom_play));
        playInfo.setPlayDesc("");
        this.playInfos.add(playInfo);
        if (roomPlayInfos != null && 0 < roomPlayInfos.size()) {
            this.playInfos.addAll(1, roomPlayInfos);
        }
        this.adapter.notifyDataSetChanged();
    }

    @Override
    public void showEmpty() {
        // Keeps the custom row even with no templates, so the owner can still write a description.
        this.playInfos.clear();
        RoomPlayInfo playInfo = new RoomPlayInfo();
        playInfo.setPlayName(getContext().getResources().getString(R.string.text_custom_play));
        playInfo.setPlayDesc("");
        this.playInfos.add(playInfo);
        this.adapter.notifyDataSetChanged();
    }

    @Override
    public void onConnected() {
        // Runs on a successful save. It closes the loading dialog, posts FinishEvent so
        // RoomContentDialog hides, and hides this panel before choosing the toast.
        LoadingDialog.getInstance(getContext()).dismiss();
        EventBus.getDefault().post(new FinishEvent());
        hide();
        // The plugin's isPassed result chooses between the uploaded-successfully message and the
        // under-verification message.
        if (PluginLoader.getInstance().getPlugin().isPassed()) {
            ToastUtils.show(R.string.you_room_desc_already_upload_success);
            return;
        }
        ToastUtils.show(R.string.you_room_desc_already_upload_verify);
    }

    @Override
    public void onDisconnected(int code) {
        LoadingDialog.getInstance(getContext()).dismiss();
        // Code 40046 has its own message string. Every other code goes to the generic
        // request-error toast.
        if (code != 40046) {
            AppUtils.showRequestErrorToast(code);
        } else {
            ToastUtils.show(R.string.room_desc_contain_key);
        }
    }

    /**
     * One row per entry in playInfos, laid out by the two-column grid set in initView.
     */
    public class PlayInfoAdapter extends RecyclerView.Adapter<PlayInfoHolder> {
        @NonNull
        @Override
        public PlayInfoHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new PlayInfoHolder(PlayItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull PlayInfoHolder holder, int position) {
            RoomPlayInfo info = playInfos.get(position);
            holder.bindItem(info, position);
        }

        @Override
        public int getItemCount() {
            return playInfos.size();
        }
    }

    public class PlayInfoHolder extends BaseViewHolder2<RoomPlayInfo, PlayItemBinding> {
        public PlayInfoHolder(PlayItemBinding binding) {
            super(binding);
        }

        @Override
        public void bindItem(RoomPlayInfo item, int position) {
            // The check mark and the selected state both follow selectedIndex, so
            // notifyDataSetChanged is what moves them between rows.
            source.itemContentTv.setText(item.getPlayName());
            source.itemContentTv.setSelected(selectedIndex == position);
            source.itemChecked.setVisibility(selectedIndex == position ? View.VISIBLE : View.GONE);
            ClickDebounce.throttleClick(itemView, new Consumer<View>() {
                @Override
                public void accept(View view) throws Exception {
                    // Must be set before setText below. Otherwise, with the old index still 0, the
                    // text watcher would copy template text into desc. Example: tapping row 2 sets
                    // the index to 2, so the watcher ignores that row's text.
                    selectedIndex = position;
                    if (position == 0) {
                        // The custom row shows desc, or defaultDesc when desc is empty. That
                        // setText runs the watcher with index 0, so desc then takes the shown
                        // text.
                        if (!TextUtils.isEmpty(desc)) {
                            RoomPlayDescDialog.this.binding.playEdit.setText(desc);
                        } else {
                            RoomPlayDescDialog.this.binding.playEdit.setText(defaultDesc);
                        }
                    } else {
                        RoomPlayDescDialog.this.binding.playEdit.setText(item.getPlayDesc());
                    }
                    // Puts the cursor after the last character and focuses the editor, ready for
                    // typing.
                    RoomPlayDescDialog.this.binding.playEdit.setSelection(RoomPlayDescDialog.this.binding.playEdit.getText().toString().length());
                    RoomPlayDescDialog.this.binding.playEdit.requestFocus();
                    adapter.notifyDataSetChanged();
                    // Switches to the editor only after the text and the row highlights are
                    // updated.
                    mode = 2;
                    updateViews();
                }
            });
        }
    }
}
