/*
 * Builds relative file paths for decoration assets named by corner (left or right, top or bottom)
 * in png, pag and json form, plus a background image, all under a directory derived from a
 * resource name. It also reads a color text file from that directory. It keeps one shared LRU
 * cache of CacheEntry objects keyed by integer, which callers fill, query and evict through
 * putCachedEntry, getCachedEntry and removeCachedEntry. getInstance creates the single instance on
 * first use and returns it afterwards.
 */
package app.gift;

import android.graphics.Bitmap;
import android.util.LruCache;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

import app.chat2.StaticResourceManager;
import app.util2.FileUtils;

public class BubbleCache {

    private static BubbleCache instance;

    /**
     * The limit is counted in the units sizeOf returns, here bytes as estimated by
     * CacheEntry.getSize, so the cache holds about 1 MiB. An insert that pushes the total past
     * that evicts the least recently used entries first.
     */
    private LruCache<Integer,CacheEntry> bitmapCache = new LruCache<Integer,CacheEntry>(1024 * 1024){
        @Override
        public int sizeOf(Integer key, CacheEntry value) {
            // LruCache records this size when the entry is added. An entry's bitmap and value
            // should therefore not change while it is cached, or the running total drifts from the
            // real contents.
            return value.getSize();
        }
    };

    public static BubbleCache getInstance(){
        if (instance == null)
            instance = new BubbleCache();
        return instance;
    }

    private static final String MES_BG_NAME = "mes_bg.png";
    /**
     * The path is relative: the resource name, with its extension removed by
     * StaticResourceManager.stripExtension, then a separator and the file name. readColorText
     * resolves a path built the same way against FileUtils.getRootDir().
     */
    public String getMesBgPath(String resName){
        String  parentDir = StaticResourceManager.getInstance().stripExtension(resName);
        return  parentDir + File.separator + MES_BG_NAME;

    }

    private static final String LEFT_TOP_PNG = "left_top.png";
    private static final String LEFT_TOP_PAG = "left_top.pag";
    private static final String LEFT_BOTTOM_PNG = "left_bottom.png";
    private static final String LEFT_BOTTOM_PAG = "left_bottom.pag";
    private static final String LEFT_BOTTOM_JSON = "left_bottom.json";
    private static final String LEFT_TOP_JSON = "left_top.json";


    private static final String RIGHT_TOP_PNG = "right_top.png";
    private static final String RIGHT_TOP_PAG = "right_top.pag";
    private static final String RIGHT_BOTTOM_PNG = "right_bottom.png";
    private static final String RIGHT_BOTTOM_PAG = "right_bottom.pag";
    private static final String RIGHT_BOTTOM_JSON = "right_bottom.json";
    private static final String RIGHT_TOP_JSON = "right_top.json";

    /**
     * This getter and those below follow the getMesBgPath pattern and differ only in the file name
     * appended.
     */
    public String getLeftTopPngPath(String resName){
        String  parentDir = StaticResourceManager.getInstance().stripExtension(resName);
        return  parentDir + File.separator + LEFT_TOP_PNG;
    }

    public String getLeftTopPagPath(String resName){
        String  parentDir = StaticResourceManager.getInstance().stripExtension(resName);
        return  parentDir + File.separator + LEFT_TOP_PAG;
    }

    public String getLeftTopJsonPath(String resName){
        String  parentDir = StaticResourceManager.getInstance().stripExtension(resName);
        return  parentDir + File.separator + LEFT_TOP_JSON;
    }

    public String getLeftBottomPngPath(String resName){
        String  parentDir = StaticResourceManager.getInstance().stripExtension(resName);
        return  parentDir + File.separator + LEFT_BOTTOM_PNG;
    }

    public String getLeftBottomPagPath(String resName){
        String  parentDir = StaticResourceManager.getInstance().stripExtension(resName);
        return  parentDir + File.separator + LEFT_BOTTOM_PAG;
    }

    public String getLeftBottomJsonPath(String resName){
        String  parentDir = StaticResourceManager.getInstance().stripExtension(resName);
        return  parentDir + File.separator + LEFT_BOTTOM_JSON;
    }

    public String getRightTopJsonPath(String resName){
        String  parentDir = StaticResourceManager.getInstance().stripExtension(resName);
        return  parentDir + File.separator + RIGHT_TOP_JSON;
    }

    public String getRightTopPngPath(String resName){
        String  parentDir = StaticResourceManager.getInstance().stripExtension(resName);
        return  parentDir + File.separator + RIGHT_TOP_PNG;
    }

    public String getRightTopPagPath(String resName){
        String  parentDir = StaticResourceManager.getInstance().stripExtension(resName);
        return  parentDir + File.separator + RIGHT_TOP_PAG;
    }

    public String getRightBottomPngPath(String resName){
        String  parentDir = StaticResourceManager.getInstance().stripExtension(resName);
        return  parentDir + File.separator + RIGHT_BOTTOM_PNG;
    }

    public String getRightBottomJsonPath(String resName){
        String  parentDir = StaticResourceManager.getInstance().stripExtension(resName);
        return  parentDir + File.separator + RIGHT_BOTTOM_JSON;
    }

    public String getRightBottomPagPath(String resName){
        String  parentDir = StaticResourceManager.getInstance().stripExtension(resName);
        return  parentDir + File.separator + RIGHT_BOTTOM_PAG;
    }

    private static final String COLOR_FILE_NAME = "color.txt";

    /**
     * Returns the whole file decoded as UTF-8, or null on an IOException. For a missing file,
     * File.length() gives 0 and FileInputStream throws FileNotFoundException, so the result is
     * null. An existing empty file gives an empty string.
     */
    public String readColorText(String resName){
        String  parentDir = StaticResourceManager.getInstance().stripExtension(resName);
        String  filePath = parentDir + File.separator + COLOR_FILE_NAME;
        File file = new File(FileUtils.getRootDir(), filePath);
        // The buffer is sized from the file length before opening, and the cast to int truncates
        // lengths above Integer.MAX_VALUE.
        byte[] bytes = new byte[(int) file.length()];
        try {
            FileInputStream fis = new FileInputStream(file);
            fis.read(bytes);
            fis.close();
            return new String(bytes, StandardCharsets.UTF_8);
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * Adds only when the key is absent. An existing entry is kept and ce is dropped, so replacing
     * one takes removeCachedEntry first. The lookup also marks the existing entry as recently
     * used.
     */
    public void putCachedEntry(Integer key,CacheEntry ce){
        CacheEntry old = bitmapCache.get(key);
        if (old == null){
            bitmapCache.put(key,ce);
        }
    }

    /**
     * Returns null when the key was never added or has been evicted. A hit makes the entry the
     * most recently used.
     */
    public CacheEntry getCachedEntry(Integer key){
        return bitmapCache.get(key);
    }

    public void removeCachedEntry(Integer key){
        bitmapCache.remove(key);
    }

    /**
     * Cached payload: a bitmap, an int value, or both. A null bitmap or a value of 0 counts as
     * unset in getSize.
     */
    public static class CacheEntry{

        public int value;

        public Bitmap bitmap;

        /**
         * Estimated bytes: the bitmap's byte count plus the length of the value's decimal text.
         * For example, a 100x100 ARGB_8888 bitmap (40,000 bytes) with value 250 gives 40,003.
         * Value -5 adds 2 bytes, and value 0 adds nothing.
         */
        public int getSize(){
            int size = 0;
            if (bitmap != null){
                size += bitmap.getByteCount();
            }
            if (value != 0){
                size += String.valueOf(value).getBytes().length;
            }
            return size;
        }
    }

}
