/*
 * Callback for a single photo being selected, plus a reset.
 */
package app.photo.callback;

import com.brarito.guigui.photos.album.entity.Photo;

public abstract class PhotoSelectListener {
    public abstract void selectPhoto(Photo photo);

    public abstract void reset();
}
