package com.brarito.guigui.photos.album.entity;

import android.net.Uri;

/**
 * One picture found on the device by the album picker. selected is the grid's check state.
 */
public class Photo {
    public String name;
    public Uri uri;
    public String path;
    public long time;
    public String type;
    public boolean selected;

    public Photo(String name, Uri uri, String path, long time, String type) {
        this.name = name;
        this.uri = uri;
        this.path = path;
        this.time = time;
        this.type = type;
    }

    /**
     * Two entries for the same file are the same photo.
     */
    @Override
    public boolean equals(Object o) {
        // A null argument fails this check, so equals(null) is false.
        if (!(o instanceof Photo)) {
            return false;
        }
        // Paths compare ignoring case, and a photo with no path equals nothing, not even itself.
        return path != null && path.equalsIgnoreCase(((Photo) o).path);
    }

    @Override
    public int hashCode() {
        // Lower-cased to match equals, so photos that are equal get equal hash codes.
        return path == null ? 0 : path.toLowerCase().hashCode();
    }
}
