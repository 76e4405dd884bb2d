/*
 * Pairs an item id and a level with a Bitmap icon, kept in public fields set by the constructor.
 */
package app.holder2;

import android.graphics.Bitmap;

public class ImageHolder {
    public int itemId;
    public int level;
    public Bitmap icon;

    public ImageHolder(int itemId, int level, Bitmap icon) {
        this.itemId = itemId;
        this.level = level;
        this.icon = icon;
    }
}
