/*
 * Static helpers for files and media: recursive deletion, reading a whole file into memory, ASCII
 * escaping, and writing a Bitmap as a PNG into the FileUtils.getDirPath() directory. The PNG can
 * then be registered with MediaStore and the media scanner asked to index it. getPngPath gives the
 * path saveBitmapAsPng writes for a base name. Most failures come back as null or false rather
 * than as exceptions.
 */
package app.util2;

import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.brarito.guigui.base.application.App;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class MediaFileUtils {

    /**
     * A plain file returns the result of its own delete(). For a directory, each child is handled
     * by recursion and its result is ignored, then true is returned. True is also returned for a
     * missing path or a directory whose listFiles() gives null.
     */
    public static boolean deleteRecursive(File fileOrDirectory) {
        if (fileOrDirectory.exists()) {
            if (fileOrDirectory.isFile()) {
                File file = fileOrDirectory;
                return file.delete();
            } else if (fileOrDirectory.isDirectory()) {
                File dir = fileOrDirectory;
                File[] files = dir.listFiles();
                if (files == null) {
                    return true;
                }
                for (File file : files) {
                    deleteRecursive(file);
                }
            }
        }
        return true;
    }

    public static String escapeUnicode(String s) {
        StringBuilder stringBuilder = new StringBuilder();
        try {
            int length = s.length();
            for (int i = 0; i < length; i++) {
                char c = s.charAt(i);
                if (c > 31 && c < 127) {
                    stringBuilder.append(c);
                } else {
                    stringBuilder.append(String.format("\\u%04x", (int) c));
                }
            }
            s = stringBuilder.toString();
        } catch (Throwable th) {
        }
        // A null input throws inside the try and is swallowed, so null comes back unchanged.
        return s;
    }

    public static byte[] readBytes(File file) {
        try {
            FileInputStream fileInputStream = new FileInputStream(file);
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            // 方法一：byte-buffer(数组的方式)
            byte[] data = new byte[1024];
            // Reads 1024-byte chunks until read() returns -1, writing only the len bytes filled
            // each time. A missing or unreadable file is logged and yields null instead of an
            // array.
            for (int len; (len = fileInputStream.read(data)) != -1; ) {
                baos.write(data, 0, len);
            }
            // 关闭流
            fileInputStream.close();
            baos.close();
            // 取出byte[]数组
            return baos.toByteArray();
        } catch (FileNotFoundException e) {
            //找不到文件的异常
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static String getPngPath(String fileName) {
        // Null or empty names give an empty string. Otherwise the path matches where
        // saveBitmapAsPng stores a bitmap saved under the same base name.
        if (TextUtils.isEmpty(fileName)) {
            return "";
        }
        String fileP = FileUtils.getDirPath();
        File pngFile = new File(fileP, fileName + ".png");
        return pngFile.getPath();
    }

    /**
     * 将位图保存为PNG文件
     *
     * @param mbitmap   位图
     * @param baseName  不带扩展名的文件名
     * @return 保存的文件，失败时为null
     */
    public static File saveBitmapAsPng(Bitmap mbitmap, String baseName) {
        File sdCardDir = new File(FileUtils.getDirPath());
        if (!sdCardDir.exists()) {
            sdCardDir.mkdir();
        }
        String fileName = baseName + ".png";
        File sdFile = new File(sdCardDir, fileName);
        sdFile.deleteOnExit();
        try {
            // createNewFile returns false for an existing file, and the FileOutputStream below
            // truncates that file anyway, so an earlier image with the same name is overwritten.
            sdFile.createNewFile();
            FileOutputStream out = new FileOutputStream(sdFile);
            mbitmap.compress(Bitmap.CompressFormat.PNG, 0, out);
            out.flush();
            out.close();
            return sdFile;
        } catch (Exception e) {
            e.printStackTrace();
            // Any exception while creating or writing ends here. The null return makes
            // saveBitmapToGallery report false.
            return null;
        }
    }

    /**
     * 将位图保存为PNG文件并登记到相册
     *
     * @param mbitmap 位图
     * @param kind    文件名
     * @return 是否成功
     */
    public static boolean saveBitmapToGallery(Bitmap mbitmap, String kind) {
        File sdFile = saveBitmapAsPng(mbitmap, kind);
        return insertImageToGallery(sdFile, kind);
    }

    public static boolean insertImageToGallery(File sdFile, String fileName) {
        if (sdFile == null) {
            return false;
        }
        try {
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.ImageColumns.TITLE, "Camera");
            values.put(MediaStore.Images.ImageColumns.DISPLAY_NAME, fileName);
            values.put(MediaStore.Images.ImageColumns.DATA, sdFile.getAbsolutePath());
            values.put(MediaStore.Images.ImageColumns.MIME_TYPE, "image/jpeg");
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                values.put(MediaStore.Images.ImageColumns.ORIENTATION, 0);
                values.put(MediaStore.Images.ImageColumns.DATE_TAKEN, System.currentTimeMillis());
            }
            // The returned row Uri is passed to the media scanner broadcast, and true follows once
            // both calls finish. Only OutOfMemoryError is caught, so other runtime failures reach
            // the caller.
            Uri uri = App.appContext.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            App.appContext.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
            return true;
        } catch (OutOfMemoryError e) {
            System.gc();
            e.printStackTrace();
            return false;
        }
    }

    public static boolean copyStreamToFile(InputStream inputStream, File file) {
        FileOutputStream foutStream = null;
        try {
            byte[] buffer = new byte[2048];
            foutStream = new FileOutputStream(file);
            int readCount;
            // Copies 2048-byte chunks until read() returns -1. The caller owns inputStream, which
            // is left open; the output stream is closed in the finally block on every path.
            while ((readCount = inputStream.read(buffer)) > -1) {
                foutStream.write(buffer, 0, readCount);
            }
            return true;
        } catch (Exception ex) {
        } finally {
            if (foutStream != null) {
                try {
                    foutStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // Reached when opening, reading or writing threw, and the exception was swallowed. A
        // partly written file may remain.
        return false;
    }
}
