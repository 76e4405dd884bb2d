/*
 * Callback for selecting or deselecting a batch of photos at once, plus a reset.
 */
package app.photo.callback;

import com.brarito.guigui.photos.album.entity.Photo;

import java.util.ArrayList;

public abstract class PhotoBatchListener {
    public abstract void selectPhotos(ArrayList<Photo> photos, boolean selected);

    public abstract void reset();
}
