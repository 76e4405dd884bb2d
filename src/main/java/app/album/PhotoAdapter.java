/*
 * Shows album photos in a RecyclerView and lets the user pick them. The selection itself lives in
 * the static PhotoSelectionManager, and the pick limit is read from AlbumState.sortType. Each
 * bound PhotoItemHolder loads the thumbnail, drawing it as a GIF when AlbumState.showGif is on,
 * and styles its badge through updateCheckView. It also wires debounced clicks: the photo asks the
 * listener for a preview, and the badge adds or removes the photo. limitReached caches whether the
 * selected count equals the limit; the click handlers keep it current, and a limit of 1 routes
 * taps through toggleSelection.
 */
package app.album;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brarito.guigui.R;
import com.brarito.guigui.photos.album.entity.Photo;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.binding.PhotoItemBinding;
import app.photo.album.AlbumState;
import app.util2.ClickDebounce;
import app.util2.ImageLoader2;
import selection.PhotoSelectionManager;
import ui.adapter.BaseViewHolder2;

import java.util.ArrayList;

import io.reactivex.functions.Consumer;

public class PhotoAdapter extends RecyclerView.Adapter<BaseViewHolder2> {
    private static final int VIEW_TYPE_PHOTO = 0;
    private static final int VIEW_TYPE_CAMERA = 1;
    private static final int VIEW_TYPE_VIDEO = 2;
    /**
     * Backing list supplied by the caller; onBindViewHolder casts every entry to Photo, so it
     * should hold Photo objects, and null entries are skipped by bindItem.
     */
    private ArrayList<Object> photos;
    private LayoutInflater inflater;
    private PhotoAdapterListener listener;
    /**
     * While false, bindItem hides both selector views on every row; enableCheckMode turns it on
     * and redraws all rows.
     */
    private boolean checkMode = false;
    private boolean limitReached;
    private boolean singleSelect;
    /**
     * Position of the row last drawn as selected in single-select mode; toggleSelection redraws it
     * when the choice moves to another photo.
     */
    private int selectedIndex;

    public PhotoAdapter(Context context, ArrayList<Object> photos, PhotoAdapterListener listener) {
        this.photos = photos;
        this.listener = listener;
        this.inflater = LayoutInflater.from(context);
        // The limit counts as reached only on exact equality, e.g. 9 selected with a limit of 9.
        limitReached = (PhotoSelectionManager.getSelectedCount() == AlbumState.sortType);
        singleSelect = (AlbumState.sortType == 1);//上限为1说明是单选
    }

    /**
     * isSHowView is the photo's selected flag. Selected badges show the text from
     * getSelectionText, but fall back to the empty style when that text is "0". Unselected badges
     * use the unable background while limitReached is true.
     */
    private void updateCheckView(TextView checkView, boolean isSHowView, Photo photo, int position) {
        if (isSHowView) {
            String s = PhotoSelectionManager.getSelectionText(photo);
            if (s.equals("0")) {
                checkView.setBackgroundResource(R.drawable.bg_select_false_easy_photos);
                checkView.setText(null);
            } else {
                checkView.setText(s);
                checkView.setBackgroundResource(R.drawable.bg_select_true_easy_photos);
                // In single-select mode the badge always reads 1, and this position is stored so
                // toggleSelection can redraw the old row later.
                if (singleSelect) {
                    selectedIndex = position;
                    checkView.setText("1");
                }
            }

        } else {
            if (limitReached) {
                checkView.setBackgroundResource(R.drawable.bg_select_false_unable_easy_photos);
            } else {
                checkView.setBackgroundResource(R.drawable.bg_select_false_easy_photos);
            }
            checkView.setText(null);
        }
    }

    /**
     * Call after the selection changes elsewhere; it recomputes limitReached and redraws every row
     * so unselected badges switch between the normal and unable backgrounds.
     */
    public void refreshLimitState() {
        limitReached = (PhotoSelectionManager.getSelectedCount() == AlbumState.sortType);
        notifyDataSetChanged();
    }

    public void enableCheckMode() {
        this.checkMode = true;
        notifyDataSetChanged();
    }

    @Override
    @NonNull
    public BaseViewHolder2 onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType is ignored; every row gets the photo item layout.
        return new PhotoItemHolder(PhotoItemBinding.inflateWithParent(inflater, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder2 holder, int position) {
        if (holder instanceof PhotoItemHolder) {
            holder.bindItem((Photo) photos.get(position), position);
        }
    }

    @Override
    public int getItemCount() {
        return photos.size();
    }

    public class PlainViewHolder extends RecyclerView.ViewHolder {

        public PlainViewHolder(View itemView) {
            super(itemView);
        }
    }

    public class PhotoItemHolder extends BaseViewHolder2<Photo, PhotoItemBinding> {

        public PhotoItemHolder(PhotoItemBinding binding) {
            super(binding);
        }

        @Override
        public void bindItem(Photo item, int position) {
            // Null entries return before any view in the holder is updated.
            if (item == null) {
                return;
            }
            updateCheckView(source.selectorText, item.selected, item, position);
            String path = item.path;
            Uri uri = item.uri;
            String name = item.name;
            long time = item.time;
            boolean isGif = false;
            // GIFs are detected by a case-sensitive suffix on either the path or the name, so
            // "a.gif" matches but "A.GIF" loads as a still image.
            if (path.endsWith("gif") || name.endsWith("gif")) {
                isGif = true;
            }
            //加载gif
            if (AlbumState.showGif && isGif) {
                ImageLoader2.loadGif(source.photo.getContext(), uri, source.photo, R.mipmap.ic_pic_default_oval);
                source.typeText.setText("GIF");
                source.typeText.setVisibility(View.VISIBLE);
                source.play.setVisibility(View.GONE);
            } else {
                ImageLoader2.loadImage(source.photo.getContext(), source.photo, uri, R.mipmap.ic_pic_default_oval);
                source.typeText.setVisibility(View.GONE);
                source.play.setVisibility(View.GONE);
            }

            //非选择模式时隐藏选择控件
            source.selectorView.setVisibility(checkMode ? View.VISIBLE : View.GONE);
            source.selectorText.setVisibility(checkMode ? View.VISIBLE : View.GONE);

            // Listeners are reattached on every bind so they capture this row's item and position.
            // Both position arguments passed to onItemPreview are the same adapter position.
            ClickDebounce.throttleClick(source.photo, new Consumer<View>() {
                @Override
                public void accept(View view) throws Exception {
                    listener.onItemPreview(position, position, item.path);
                }
            });

            ClickDebounce.throttleClick(source.selectorView, new Consumer<View>() {
                @Override
                public void accept(View view) throws Exception {
                    // With a limit of 1 the limit checks below are bypassed, and toggleSelection
                    // swaps the single chosen photo.
                    if (singleSelect) {
                        toggleSelection(item, position);
                        return;
                    }
                    // At the limit, tapping a selected photo deselects it, clears the flag and
                    // redraws all rows. Tapping an unselected photo only reports an error, with a
                    // null code.
                    if (limitReached) {              //到达上限了
                        if (item.selected) {    // 已经选择了--->取消即可
                            PhotoSelectionManager.removeSelection(item);
                            if (limitReached) {
                                limitReached = false;
                            }
                            listener.onSelectionChanged();
                            notifyDataSetChanged();
                        } else {
                            listener.onSelectError(null);
                        }
                        return;
                    }
                    // The flag is flipped first and rolled back if addSelection returns a nonzero
                    // code; that code is passed on to onSelectError.
                    item.selected = !item.selected;//根据原有的值取反就是我们要改的值

                    //判断是选中还是反选
                    if (item.selected) {//选中
                        int result = PhotoSelectionManager.addSelection(item);
                        if (result != 0) {//未能正确添加，显示添加错误
                            listener.onSelectError(result);
                            item.selected = !item.selected;
                            return;
                        }
                        source.selectorText.setBackgroundResource(R.drawable.bg_select_true_easy_photos);
                        // The badge shows the total selected count after adding, e.g. the third
                        // pick shows 3. Only this row changes unless the limit is now reached,
                        // which redraws all rows so the others turn unable.
                        source.selectorText.setText(String.valueOf(PhotoSelectionManager.getSelectedCount()));
                        // 到最大了，刷新一下界面
                        if (PhotoSelectionManager.getSelectedCount() == AlbumState.sortType) {
                            limitReached = true;
                            notifyDataSetChanged();
                        }
                    } else { //反选
                        // Deselecting clears limitReached and redraws all rows, so every badge is
                        // rebuilt from getSelectionText and unselected ones lose the unable
                        // background.
                        PhotoSelectionManager.removeSelection(item);
                        if (limitReached) {
                            limitReached = false;
                        }
                        notifyDataSetChanged();
                    }
                    listener.onSelectionChanged();
                }
            });
        }
    }

    /**
     * Callbacks to the hosting screen. The onSelectError argument is the nonzero addSelection
     * code, or null when the limit blocks a pick.
     */
    public interface PhotoAdapterListener {
        void onCameraClick();

        void onSelectionChanged();

        void onSelectError(@Nullable Integer index);

        void onItemPreview(int position, int i, String path);
    }

    // 单选时切换选中的照片
    private void toggleSelection(Photo photo, int position) {
        // When isSingleMode() is false, the photo at index 0 of the selection is compared by path.
        // Tapping that same photo removes it; tapping another replaces it and redraws the old row
        // at selectedIndex. When isSingleMode() is true the photo is just added.
        if (!PhotoSelectionManager.isSingleMode()) {
            if (PhotoSelectionManager.getPathAt(0).equals(photo.path)) {
                PhotoSelectionManager.removeSelection(photo);
            } else {
                PhotoSelectionManager.removeAt(0);
                PhotoSelectionManager.addSelection(photo);
                notifyItemChanged(selectedIndex);
            }
        } else {
            PhotoSelectionManager.addSelection(photo);
        }
        // The tapped row is redrawn in every branch before the listener is told the selection
        // changed.
        notifyItemChanged(position);
        listener.onSelectionChanged();
    }
}
