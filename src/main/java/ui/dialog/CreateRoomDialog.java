/*
 * Bottom sheet for creating a room. The user types a name, picks a room type from a grid, and
 * picks one of that type's tags from a second grid when the type has any. refreshConfirmButton
 * enables confirm only for a valid combination. Confirming shows a loading dialog and passes name,
 * type and tag to a RoomEnterPresenter. Results come back through the View2 methods: showRoomInfo
 * stores the room and opens it, and onRoomClosed hides the loading dialog and shows an error.
 * selectedType and selectedTagId are shared by both adapters, and every selection change redraws
 * the adapters and rechecks the button.
 */
package ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brarito.guigui.R;
import com.brarito.guigui.common.bean.RoomTypeTagItemBean;
import com.brarito.guigui.lantaren.bean.RoomInfo;
import com.hjq.toast.ToastUtils;

import app.account.SessionManager;
import app.activity.ActivityStack;
import ui.adapter.BaseViewHolder2;
import app.binding.DialogCreateRoomBinding;
import app.binding.ItemRoomCreateRoomTagBinding;
import app.binding.RoomTypeLabelBinding;
import app.chat2.StaticResourceManager;
import app.config2.StrategyRegistry;
import app.contract.RoomContract;
import app.gift.EventTracker;
import app.presenter3.RoomEnterPresenter;
import app.ui.dialog2.LoadingDialog;
import app.ui.dialog2.PreparedDialog;
import app.util2.AppUtils;
import app.util2.ClickDebounce;
import app.util2.DensityUtils;
import app.util2.Router;

import io.reactivex.functions.Consumer;

import java.util.List;

public class CreateRoomDialog extends PreparedDialog<DialogCreateRoomBinding> implements Consumer<View>, RoomContract.View2 {
    /**
     * Built in the constructor with this dialog passed in as its view.
     */
    private RoomContract.Presenter presenter;
    /**
     * Read by both adapters and refreshConfirmButton. Stays null if initSelection finds no type.
     */
    private RoomTypeTagItemBean selectedType;
    /**
     * Starts empty rather than null, so TagViewHolder's equals call and the emptiness check work
     * before any tag is picked.
     */
    private String selectedTagId = "";
    /**
     * Read when the dialog object is constructed. setupRecyclerViews reads it again if that gave
     * null or an empty list.
     */
    private List<RoomTypeTagItemBean> roomTypes = StaticResourceManager.getInstance().getRoomTypeTags();
    private RoomTypeAdapter roomTypeAdapter;
    private TagAdapter tagAdapter;

    @Override
    public Animation getEnterAnimation() {
        // Slides up from one full screen height below its resting place over 200 ms; the exit
        // animation reverses the movement.
        TranslateAnimation animation = new TranslateAnimation(0, 0, DensityUtils.getScreenHeight(), 0);
        animation.setDuration(200);
        return animation;
    }

    @Override
    public Animation getExitAnimation() {
        TranslateAnimation animation = new TranslateAnimation(0, 0, 0, DensityUtils.getScreenHeight());
        animation.setDuration(200);
        return animation;
    }

    public CreateRoomDialog(@NonNull Context context) {
        super(context, R.style.Dialog);
        // Bottom gravity anchors the window to the screen's bottom edge, matching the slide
        // animations.
        getWindow().setGravity(Gravity.BOTTOM);
        presenter = new RoomEnterPresenter(this);
    }

    @Override
    public DialogCreateRoomBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
        return DialogCreateRoomBinding.inflate(inflater, parent, false);
    }

    @Override
    public void prepareContent() {
        // Both views send clicks to accept, which acts only when the clicked view's id is
        // R.id.tv_create_room.
        ClickDebounce.throttleClick(binding.createRoomText, this);
        ClickDebounce.throttleClick(binding.createRoomFrame, this);
        binding.roomNameInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Rechecks the button on every edit, so clearing the name disables it at once.
                refreshConfirmButton();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        setupRecyclerViews();
        initSelection();
        EventTracker.getInstance().onEvent("home_create_room");
    }

    private void initSelection() {
        // With a room already in the session, its type, that type's first tag and its name are
        // preselected. Otherwise the first available type and its first tag are chosen.
        RoomInfo roomInfo = SessionManager.getInstance().getRoomInfo();
        if (roomInfo != null) {
            // Can be null if no type matches, which leaves both grids unselected and the button
            // disabled.
            selectedType = StaticResourceManager.getInstance().getRoomTypeTag(roomInfo.getRoomType());
            if (selectedType != null && selectedType.getTagInfoBeans() != null && selectedType.getTagInfoBeans().size() > 0) {
                selectedTagId = selectedType.getTagInfoBeans().get(0).getRoomTagId();
            }
            // setText fires the watcher registered earlier in prepareContent, so
            // refreshConfirmButton runs here with the selection chosen just above. This is why the
            // watcher must be added before initSelection.
            binding.roomNameInput.setText(roomInfo.getRoomName());
        } else {
            List<RoomTypeTagItemBean> tags = StaticResourceManager.getInstance().getRoomTypeTags();
            if (tags != null && tags.size() > 0) {
                RoomTypeTagItemBean bean = tags.get(0);
                selectedType = bean;
                List<RoomTypeTagItemBean.TagInfoBeansBean> tagInfoBeansBeans = bean.getTagInfoBeans();
                if (tagInfoBeansBeans != null && tagInfoBeansBeans.size() > 0) {
                    RoomTypeTagItemBean.TagInfoBeansBean t = tagInfoBeansBeans.get(0);
                    selectedTagId = t.getRoomTagId();
                }
            }
        }
    }

    private void setupRecyclerViews() {
        if (roomTypes == null || roomTypes.size() == 0) {
            roomTypes = StaticResourceManager.getInstance().getRoomTypeTags();
        }
        // Both grids lay items out in four columns.
        binding.roomTypeList.setLayoutManager(new GridLayoutManager(getContext(), 4));
        roomTypeAdapter = new RoomTypeAdapter();
        binding.roomTypeList.setAdapter(roomTypeAdapter);
        binding.roomTagList.setLayoutManager(new GridLayoutManager(getContext(), 4));
        tagAdapter = new TagAdapter();
        binding.roomTagList.setAdapter(tagAdapter);
    }

    @Override
    public void accept(View view) throws Exception {
        int id = view.getId();
        if (id == R.id.tv_create_room) {
            // 创建房间
            String roomName = binding.roomNameInput.getText().toString().trim();
            // Shown before the request; onRoomClosed dismisses it when creation fails.
            LoadingDialog.getInstance(getContext()).show();
            // The tag id passed here is still empty if the chosen type offered no tags.
            presenter.verifyRoomPassword(roomName, selectedType.getRoomType(), selectedTagId);
            EventTracker.getInstance().onEvent("create_room_confirm");
        }
    }

    @Override
    public void showRoomInfo(RoomInfo roomInfo, String roomName) {
        // A toast appears when no room was stored before or when the stored name differs from the
        // new one. An unchanged name shows no toast.
        RoomInfo previousRoomInfo = SessionManager.getInstance().getRoomInfo();
        if (previousRoomInfo == null){
            ToastUtils.show(R.string.you_room_name_already_upload_success);
        } else if (!previousRoomInfo.getRoomName().equals(roomName)){
            ToastUtils.show(R.string.you_room_name_already_upload_success);
        }
        // Stored before opening the room, so the next dialog's initSelection preselects this room.
        SessionManager.getInstance().setRoomInfo(roomInfo);
        // Opens the room with the type picked in this dialog, not a type read from roomInfo.
        Router.openRoom(getContext(),roomInfo.getRoomId(),selectedType.getRoomType(),"");
        dismiss();
    }

    @Override
    public void onRoomClosed(int reason) {
        LoadingDialog.getInstance(getContext()).dismiss();
        // Code 40045 gets its own string resource; any other code goes to the shared request-error
        // toast.
        if (reason == 40045) {
            ToastUtils.show(R.string.contain_key_desc);
        } else
            AppUtils.showRequestErrorToast(reason);
    }


    public class RoomTypeAdapter extends RecyclerView.Adapter<BaseViewHolder2> {
        @NonNull
        @Override
        public BaseViewHolder2 onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            RoomTypeLabelBinding binding = RoomTypeLabelBinding.inflateWithParent(LayoutInflater.from(parent.getContext()), parent, false);
            return new RoomTypeViewHolder(binding);
        }

        @Override
        public int getItemCount() {
            // A null or empty type list gives zero rows.
            return roomTypes == null ? 0 : roomTypes.size();
        }

        @Override
        public void onBindViewHolder(@NonNull BaseViewHolder2 holder, int position) {
            holder.bindItem(roomTypes.get(position), position);
        }
    }

    public class RoomTypeViewHolder extends BaseViewHolder2<RoomTypeTagItemBean, RoomTypeLabelBinding> {
        public RoomTypeViewHolder(RoomTypeLabelBinding source) {
            super(source);
        }

        @Override
        public void bindItem(RoomTypeTagItemBean item, int index) {
            binding.label.setText(item.getName());
            // Each row bind also shows or hides the tag container for the current selection and
            // redraws the tag grid. Redrawing the type grid therefore keeps the tag list in step
            // with the chosen type, once per bound row.
            if (selectedType == null) {
                binding.label.setSelected(false);
            } else {
                binding.label.setSelected(selectedType.equals(item));
                if (selectedType.getTagInfoBeans() == null || selectedType.getTagInfoBeans().size() == 0) {
                    CreateRoomDialog.this.binding.roomTagContainer.setVisibility(View.GONE);
                } else {
                    CreateRoomDialog.this.binding.roomTagContainer.setVisibility(View.VISIBLE);
                    tagAdapter.notifyDataSetChanged();
                }
            }
            ClickDebounce.throttleClick(itemView, new Consumer<View>() {
                @Override
                public void accept(View view) throws Exception {
                    EventTracker.getInstance().onEvent(String.format("create_room_type_%s", item.getRoomType()));
                    // Changing type keeps the old selectedTagId. refreshConfirmButton then
                    // disables the button until a tag of the new type is picked, unless the new
                    // type needs no tag.
                    selectedType = item;
                    roomTypeAdapter.notifyDataSetChanged();
                    refreshConfirmButton();
                }
            });
        }
    }

    /**
     * Each check returns early, so a later check runs only when the earlier ones pass. The
     * upper-casing makes the name test case-insensitive: a type named 1v1 chat also skips tag
     * selection.
     */
    private void refreshConfirmButton() {
        // Checks the name as submitted (trimmed), so a name of only spaces keeps the button off.
        if (TextUtils.isEmpty(binding.roomNameInput.getText().toString().trim())) {
            binding.createRoomText.setEnabled(false);
            return;
        }
        if (selectedType == null) {
            binding.createRoomText.setEnabled(false);
            return;
        }
        // types without tags and 1V1 rooms need no tag selection
        if (selectedType.getTagInfoBeans() == null || selectedType.getTagInfoBeans().size() == 0 || selectedType.getName().toUpperCase().contains("1V1")) {
            binding.createRoomText.setEnabled(true);
            return;
        }
        if (TextUtils.isEmpty(selectedTagId)) {
            binding.createRoomText.setEnabled(false);
            return;
        }
        // Rejects a tag id left over from a previously selected type: the id must appear among the
        // current type's tags.
        for (int i = 0; i < selectedType.getTagInfoBeans().size(); i++) {
            if (selectedType.getTagInfoBeans().get(i).getRoomTagId().equals(selectedTagId)) {
                binding.createRoomText.setEnabled(true);
                return;
            }
        }
        binding.createRoomText.setEnabled(false);
    }

    public class TagAdapter extends RecyclerView.Adapter<BaseViewHolder2> {
        @NonNull
        @Override
        public BaseViewHolder2 onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            ItemRoomCreateRoomTagBinding binding = ItemRoomCreateRoomTagBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new TagViewHolder(binding);
        }

        @Override
        public int getItemCount() {
            // Zero rows when no type is selected or the type has no tag list, so onBindViewHolder
            // never indexes a missing list.
            return selectedType == null ? 0 : selectedType.getTagInfoBeans() == null ? 0 : selectedType.getTagInfoBeans().size();
        }

        @Override
        public void onBindViewHolder(@NonNull BaseViewHolder2 holder, int position) {
            holder.bindItem(selectedType.getTagInfoBeans().get(position), position);
        }
    }

    public class TagViewHolder extends BaseViewHolder2<RoomTypeTagItemBean.TagInfoBeansBean, ItemRoomCreateRoomTagBinding> {
        public TagViewHolder(ItemRoomCreateRoomTagBinding source) {
            super(source);
        }

        @Override
        public void bindItem(RoomTypeTagItemBean.TagInfoBeansBean item, int index) {
            binding.label.setText(item.getName());
            // Highlights the row whose id equals selectedTagId. A click stores the new id and
            // redraws every row, so only one row stays highlighted.
            binding.label.setSelected(selectedTagId.equals(item.getRoomTagId()));
            ClickDebounce.throttleClick(itemView, new Consumer<View>() {
                @Override
                public void accept(View view) throws Exception {
                    selectedTagId = item.getRoomTagId();
                    tagAdapter.notifyDataSetChanged();
                    refreshConfirmButton();
                }
            });
        }
    }

    public static void showCreateRoomDialog() {
        // Without permission only a toast appears. With permission but no top activity, nothing is
        // shown and no message appears.
        if (!StrategyRegistry.getInstance().getStrategy().hasPermission()){
            ToastUtils.show(AppUtils.getStringRes(R.string.permission_less));
            return;
        }
        Activity topActivity = ActivityStack.getInstance().getTopActivity();
        if (topActivity != null) {
            CreateRoomDialog dialog = new CreateRoomDialog(topActivity);
            dialog.show();
        }
    }
}
