/*
 * Keeps albums in insertion order and also keyed by id. Adds go through addAlbumIfAbsent, so each
 * id appears once, and the list and map stay in step unless callers edit the public list directly.
 */
package photo.album;

import android.net.Uri;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public class AlbumStore {
    public ArrayList<Album> albums;
    private LinkedHashMap<String, Album> albumsById;

    public AlbumStore() {
        albums = new ArrayList<>();
        albumsById = new LinkedHashMap<>();
    }

    private void addAlbum(Album album) {
        albumsById.put(album.id, album);
        albums.add(album);
    }

    public void addAlbumIfAbsent(String id, String name, String path, Uri cover) {
        // A repeated id is ignored, which keeps the first album's name, path and cover.
        if (albumsById.get(id) == null) {
            addAlbum(new Album(id, name, path, cover));
        }
    }

    /**
     * Clears both collections together so lookups by index and by id stay consistent.
     */
    public void clear() {
        albums.clear();
        albumsById.clear();
    }

    public Album getAlbumAt(int index) {
        return albums.get(index);
    }

    public Album getAlbumById(String id) {
        return albumsById.get(id);
    }

    public boolean isEmpty() {
        return albums.isEmpty();
    }
}
