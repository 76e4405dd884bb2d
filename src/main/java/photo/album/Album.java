/*
 * Holds one album's id, name, path, cover URI and an ordered photo list, which starts empty and
 * grows through the two add methods.
 */
package photo.album;

import android.net.Uri;

import com.brarito.guigui.photos.album.entity.Photo;

import java.util.ArrayList;

public class Album {
    public String id;
    public String name;
    public String path;
    public Uri coverUri;
    public ArrayList<Photo> photos;


    public Album(String id, String name, String path, Uri coverUri) {
        this.id = id;
        this.name = name;
        this.path = path;
        this.coverUri = coverUri;
        this.photos = new ArrayList<>();
    }

    /**
     * Inserts at index and shifts later photos right; an index outside 0..size throws
     * IndexOutOfBoundsException.
     */
    public void addPhotoAt(int index, Photo photo) {
        photos.add(index, photo);
    }

    public void addPhoto(Photo photo) {
        photos.add(photo);
    }
}
