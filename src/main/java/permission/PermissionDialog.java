/*
 * Explains to the user why certain system permissions are needed. setupListeners builds a fixed
 * catalog of five permission entries, the list adapter and a colored help line. selectPermissions
 * then copies the catalog entries matching the requested permissions into selectedItems, which the
 * adapter renders as title and description rows. The know button only reports to the callback and
 * does not close the dialog itself.
 */
package permission;

import android.Manifest;
import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brarito.guigui.R;

import app.binding.DialogSystemPermissionDescBinding;
import app.binding.ItemPermissionDescBinding;

import app.ui.dialog2.BaseDialog;

import app.util2.AppUtils;
import app.util2.ClickDebounce;

import ui.adapter.BaseViewHolder2;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.functions.Consumer;

public class PermissionDialog extends BaseDialog<DialogSystemPermissionDescBinding> {
    /**
     * Catalog of every permission this dialog can describe. It is created in setupListeners and
     * only searched afterwards.
     */
    private List<PermissionItem> permissionItems;
    private PermissionAdapter adapter;
    private PermissionCallback callback;

    public static class PermissionItem {
        //权限
        public String permission;
        //权限标题
        public String title;
        //权限描述
        public String description;

        public PermissionItem(String permission, String title, String description) {
            this.permission = permission;
            this.title = title;
            this.description = description;
        }
    }

    /**
     * Rows the adapter shows. selectPermissions only appends to this list and nothing here clears
     * it, so repeated calls accumulate rows.
     */
    private List<PermissionItem> selectedItems = new ArrayList<>();

    public PermissionDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public void setupListeners() {
        ClickDebounce.throttleClick(binding.knowText, new Consumer<View>() {
            @Override
            public void accept(View view) throws Exception {
                // The callback decides what happens next; this handler leaves the dialog open.
                if(callback != null){
                    callback.onConfirm();
                }
            }
        });

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        adapter = new PermissionAdapter();
        binding.recyclerView.setAdapter(adapter);

        //显示权限规范路径
        String path = AppUtils.getStringRes(R.string.permission_setting_path);
        // The text is prefix plus path plus suffix, colored in three spans: prefix and suffix in
        // the sub-title color, the path in the white color resource. The prefix is 10 characters,
        // so with an 8-character path the spans cover [0,10), [10,18) and [18,end).
        SpannableStringBuilder builder = new SpannableStringBuilder("如不需要该功能，可在" + path + "中关闭该权限。");
        builder.setSpan(new ForegroundColorSpan(AppUtils.getColorValue(R.color.c_sub_title)), 0, "如不需要该功能，可在".length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        builder.setSpan(new ForegroundColorSpan(AppUtils.getColorValue(R.color.c_ffffff)), "如不需要该功能，可在".length(), path.length() + "如不需要该功能，可在".length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        builder.setSpan(new ForegroundColorSpan(AppUtils.getColorValue(R.color.c_sub_title)), "如不需要该功能，可在".length() + path.length(), builder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        binding.helpText.setText(builder);

        PermissionItem cameraPermission = new PermissionItem(Manifest.permission.CAMERA, AppUtils.getStringRes(R.string.permission_camera_title), AppUtils.getStringRes(R.string.permission_camera_desc));
        PermissionItem storageReadPermission = new PermissionItem(Manifest.permission.READ_EXTERNAL_STORAGE, AppUtils.getStringRes(R.string.permission_read_file_title), AppUtils.getStringRes(R.string.permission_read_file_desc));
        // Write storage reuses the read-file title and description, which is why selectPermissions
        // shows only one storage row.
        PermissionItem storageWritePermission = new PermissionItem(Manifest.permission.WRITE_EXTERNAL_STORAGE, AppUtils.getStringRes(R.string.permission_read_file_title), AppUtils.getStringRes(R.string.permission_read_file_desc));
        PermissionItem audioPermission = new PermissionItem(Manifest.permission.RECORD_AUDIO, AppUtils.getStringRes(R.string.permission_audio_title), AppUtils.getStringRes(R.string.permission_audio_desc));
        PermissionItem phonePermission = new PermissionItem(Manifest.permission.READ_PHONE_STATE, AppUtils.getStringRes(R.string.permission_phone_title), AppUtils.getStringRes(R.string.permission_phone_desc));
        permissionItems = new ArrayList<>();
        permissionItems.add(cameraPermission);
        permissionItems.add(storageReadPermission);
        permissionItems.add(storageWritePermission);
        permissionItems.add(audioPermission);
        permissionItems.add(phonePermission);
    }

    @Override
    public DialogSystemPermissionDescBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        return DialogSystemPermissionDescBinding.inflate(inflater, container, false);
    }

    public void setCallback(PermissionCallback callback) {
        this.callback = callback;
    }

    /**
     * Must run after setupListeners, because it reads permissionItems and calls the adapter
     * created there. It returns false for null input or when selectedItems ends up empty, and
     * requested permissions missing from the catalog are ignored. For example,
     * [WRITE_EXTERNAL_STORAGE, CAMERA, READ_EXTERNAL_STORAGE] adds the write and camera rows,
     * skips the read one and returns true.
     */
    public boolean selectPermissions(List<String> permissions) {
        if(permissions == null){
            return false;
        }
        boolean hasStorage = false;
        for (String permission : permissions) {
            for (PermissionItem item : permissionItems) {
                if(item.permission.equals(permission)){
                    // 读写存储权限说明相同，只展示一次
                    if(permission.equals(Manifest.permission.WRITE_EXTERNAL_STORAGE) || permission.equals(Manifest.permission.READ_EXTERNAL_STORAGE)){
                        if(hasStorage){
                            // Only the first storage permission in the request is kept. continue
                            // skips any later one within the catalog loop.
                            continue;
                        }
                        hasStorage = true;
                    }
                    selectedItems.add(item);
                }
            }
        }
        if(selectedItems.size() == 0){
            return false;
        }
        // The list is refreshed once after all additions rather than once per row.
        adapter.notifyDataSetChanged();
        return true;
    }

    /**
     * Non-static so it can read the dialog's selectedItems directly; row count and order follow
     * that list.
     */
    public class PermissionAdapter extends RecyclerView.Adapter<BaseViewHolder2> {

        @NonNull
        @Override
        public BaseViewHolder2 onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            ItemPermissionDescBinding binding = ItemPermissionDescBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new PermissionViewHolder(binding);
        }

        @Override
        public void onBindViewHolder(@NonNull BaseViewHolder2 holder, int position) {
            holder.bindItem(selectedItems.get(position), position);
        }

        @Override
        public int getItemCount() {
            return selectedItems.size();
        }
    }

    /**
     * Static holder that fills one row's title and description from a PermissionItem.
     */
    public static class PermissionViewHolder extends BaseViewHolder2<PermissionItem, ItemPermissionDescBinding> {
        public PermissionViewHolder(ItemPermissionDescBinding binding) {
            super(binding);
        }

        @Override
        public void bindItem(PermissionItem item, int position) {
            binding.titleText.setText(item.title);
            binding.descText.setText(item.description);
        }
    }

    public interface PermissionCallback {
        void onConfirm();
    }
}
