package selection;

import com.brarito.guigui.photos.album.entity.Photo;

import app.photo.album.AlbumState;

/**
 * The photos chosen in the current album session, in the order they were picked. The list itself
 * is AlbumState.selectedPhotos, so it is shared by every picker screen.
 */
public class PhotoSelectionManager {

    /**
     * Returns 0 when the photo was added. The cap is checked by the grid before calling.
     */
    public static int addSelection(Photo photo) {
        photo.selected = true;
        AlbumState.selectedPhotos.add(photo);
        return 0;
    }

    public static void removeSelection(Photo photo) {
        photo.selected = false;
        // remove(Object) drops only the first entry equal to photo.
        AlbumState.selectedPhotos.remove(photo);
    }

    public static void removeAt(int index) {
        // Throws IndexOutOfBoundsException for an index outside the list.
        Photo photo = AlbumState.selectedPhotos.remove(index);
        photo.selected = false;
    }

    public static int getSelectedCount() {
        return AlbumState.selectedPhotos.size();
    }

    /**
     * The 1-based pick order of the photo as text, or "0" when it is not picked.
     */
    public static String getSelectionText(Photo photo) {
        // indexOf gives -1 when the photo is absent, so the text is "0"; the third pick shows "3".
        return String.valueOf(AlbumState.selectedPhotos.indexOf(photo) + 1);
    }

    /**
     * True while nothing is picked yet, so a single-choice grid can add without replacing.
     */
    public static boolean isSingleMode() {
        // Any pick at all makes this false.
        return AlbumState.selectedPhotos.isEmpty();
    }

    public static String getPathAt(int index) {
        return AlbumState.selectedPhotos.get(index).path;
    }

    /**
     * Unpicks everything, so the next session starts empty.
     */
    public static void clear() {
        // Flags are reset before the list is emptied, while the photos are still reachable through
        // it.
        for (Photo photo : AlbumState.selectedPhotos) {
            photo.selected = false;
        }
        AlbumState.selectedPhotos.clear();
    }
}
