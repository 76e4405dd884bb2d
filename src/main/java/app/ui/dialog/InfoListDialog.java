/*
 * Shows up to two titled images, filled from items collected with addItem. Items accumulate in a
 * list and are bound to the views in onStart, so they must be added before the dialog is shown.
 * The close button wired here dismisses it, and touching outside does nothing.
 */
package app.ui.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import app.binding.LuckyOpenDialogBinding;
import app.network.AppConfig;
import app.ui.dialog2.BaseDialog;
import app.util2.ClickDebounce;
import app.util2.ImageLoader2;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class InfoListDialog extends BaseDialog<LuckyOpenDialogBinding> {

    public InfoListDialog(@NonNull Context context) {
        super(context);
    }

    /**
     * Never cleared, so calling addItem again before a later show appends rather than replaces.
     */
    private List<InfoItem> items = new ArrayList<>();

    @Override
    public void setupListeners() {
        setCanceledOnTouchOutside(false);
        ClickDebounce.throttleClick(binding.tvClose, new Consumer<View>() {
            @Override
            public void accept(View view) throws Exception {
                dismiss();
            }
        });
    }

    @Override
    public LuckyOpenDialogBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
        return LuckyOpenDialogBinding.inflate(inflater, parent, false);
    }

    /**
     * The content string is later used as an image path, not as text.
     */
    public InfoListDialog addItem(String title, String content) {
        items.add(new InfoItem(title, content));
        return this;
    }

    @Override
    public void onStart() {
        super.onStart();
        boolean firstItem = true;
        // The first item fills the first slot, and every later item writes into the second slot.
        // With items A, B and C, the second slot ends up showing C. With no items, the views keep
        // their layout contents.
        for (InfoItem item : items) {
            if (firstItem) {
                firstItem = false;
                binding.tvFirstName.setText(item.title);
                // Converts the stored path to a full image URL before loading.
                ImageLoader2.loadImage(binding.ivFirst, AppConfig.toFullImageUrl(item.content));
            } else {
                binding.tvSecondName.setText(item.title);
                ImageLoader2.loadImage(binding.ivSecond, AppConfig.toFullImageUrl(item.content));
            }
        }
    }

    public class InfoItem {
        public String title;
        public String content;

        public InfoItem(String title, String content) {
            this.title = title;
            this.content = content;
        }
    }
}
