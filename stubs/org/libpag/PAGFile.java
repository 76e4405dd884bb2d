// Stand-in for libpag's PAGFile (libpag's native renderer can't load under Robolectric): decodes
// nothing; any named file or asset gives a composition of a nominal one second.
package org.libpag;

import android.content.res.AssetManager;

public class PAGFile extends PAGComposition {
    private static final long NOMINAL_DURATION_US = 1_000_000L;

    private PAGFile() {
        super(NOMINAL_DURATION_US);
    }

    public static PAGFile Load(String path) {
        return path == null || path.isEmpty() ? null : new PAGFile();
    }

    public static PAGFile Load(AssetManager manager, String fileName) {
        return fileName == null || fileName.isEmpty() ? null : new PAGFile();
    }

    public static PAGFile Load(byte[] bytes) {
        return bytes == null || bytes.length == 0 ? null : new PAGFile();
    }
}
