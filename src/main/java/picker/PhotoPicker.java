package picker;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.brarito.guigui.photos.album.entity.Photo;

import java.io.File;
import java.util.ArrayList;

import photo.album.Album;
import photo.album.AlbumStore;

/**
 * Reads the device's pictures from MediaStore on a background thread and groups them into
 * albums: album 0 holds every picture, newest first, then one album per folder.
 */
public class PhotoPicker {

    public interface LoadCallback {
        void onLoaded();
    }

    private final AlbumStore albumStore = new AlbumStore();
    private final ArrayList<Photo> photos = new ArrayList<>();

    public static PhotoPicker create() {
        return new PhotoPicker();
    }

    /**
     * The callback runs on the loading thread once the query is done.
     */
    public void load(final Context context, final LoadCallback callback) {
        // The application context is held so the thread keeps no activity alive.
        final Context appContext = context.getApplicationContext();
        // Every call starts a new thread. query is synchronized, so overlapping loads run one
        // after the other.
        new Thread(new Runnable() {
            @Override
            public void run() {
                query(appContext);
                if (callback != null) {
                    // This runs on the background thread, so UI work must be posted to the main
                    // thread.
                    callback.onLoaded();
                }
            }
        }).start();
    }

    /**
     * Both lists are cleared first, so a reload replaces the results instead of appending.
     * getPhotos hands out this same list, which empties while a reload runs.
     */
    private synchronized void query(Context context) {
        albumStore.clear();
        photos.clear();
        Uri contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        String[] projection = {MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA,
                MediaStore.Images.Media.DISPLAY_NAME, MediaStore.Images.Media.DATE_MODIFIED,
                MediaStore.Images.Media.MIME_TYPE};
        ContentResolver resolver = context.getContentResolver();
        Cursor cursor = null;
        try {
            cursor = resolver.query(contentUri, projection, null, null,
                    MediaStore.Images.Media.DATE_MODIFIED + " DESC");
        } catch (RuntimeException e) {
            cursor = null;
        }
        if (cursor == null) {
            return;
        }
        String allId = "all";
        try {
            while (cursor.moveToNext()) {
                // The column indexes follow the projection order: 0 id, 1 data, 2 display name, 3
                // date modified, 4 mime type. Change them together.
                long id = cursor.getLong(0);
                String path = cursor.getString(1);
                String name = cursor.getString(2);
                long time = cursor.getLong(3);
                String type = cursor.getString(4);
                // Rows without a path or name are skipped and join no album.
                if (path == null || name == null) {
                    continue;
                }
                Uri uri = Uri.withAppendedPath(contentUri, String.valueOf(id));
                Photo photo = new Photo(name, uri, path, time, type);
                // The "all" album is created at the first usable row, which is the newest, and
                // takes that row's path and uri. With no usable row, no album exists.
                if (albumStore.isEmpty()) {
                    albumStore.addAlbumIfAbsent(allId, "所有图片", path, uri);
                }
                albumStore.getAlbumById(allId).addPhoto(photo);
                photos.add(photo);
                // Folder albums are keyed by absolute path, so two folders with the same name stay
                // apart. The first picture met in each folder is its newest.
                File folder = new File(path).getParentFile();
                if (folder != null) {
                    String folderPath = folder.getAbsolutePath();
                    albumStore.addAlbumIfAbsent(folderPath, folder.getName(), folderPath, uri);
                    albumStore.getAlbumById(folderPath).addPhoto(photo);
                }
            }
        } finally {
            cursor.close();
        }
    }

    /**
     * Every picture found, newest first.
     */
    public ArrayList<Photo> getPhotos() {
        return photos;
    }

    /**
     * The pictures of one album; an empty list when there is no such album.
     */
    public ArrayList<Photo> getAlbumPhotos(int index) {
        // An index out of range, for example on an empty store, yields a new empty list instead of
        // throwing.
        if (index < 0 || index >= albumStore.albums.size()) {
            return new ArrayList<>();
        }
        Album album = albumStore.getAlbumAt(index);
        // The album's own list is returned, not a copy.
        return album.photos;
    }
}
