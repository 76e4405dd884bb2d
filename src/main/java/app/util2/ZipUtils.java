package app.util2;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Zip archive helpers for downloaded resource packs.
 */
public class ZipUtils {

    /**
     * Unpacks the archive at zipPath into destDir, creating the directories it needs. Entries that
     * would land outside destDir are skipped.
     */
    public static void unzip(String zipPath, String destDir) throws IOException {
        File dest = new File(destDir);
        // An existing directory is fine; failure to create one becomes an IOException.
        if (!dest.exists() && !dest.mkdirs()) {
            throw new IOException("cannot create " + destDir);
        }
        // The trailing separator stops a sibling such as "dest2" from passing the prefix check
        // against "dest".
        String destRoot = dest.getCanonicalPath() + File.separator;
        byte[] buffer = new byte[8192];
        try (InputStream in = new BufferedInputStream(new FileInputStream(zipPath));
             ZipInputStream zip = new ZipInputStream(in)) {
            ZipEntry entry;
            while ((entry = zip.getNextEntry()) != null) {
                File out = new File(dest, entry.getName());
                // Entries resolving outside destDir, for example "../a.txt", are skipped without
                // an error.
                if (!out.getCanonicalPath().startsWith(destRoot)) {
                    continue;
                }
                if (entry.isDirectory()) {
                    if (!out.exists() && !out.mkdirs()) {
                        throw new IOException("cannot create " + out);
                    }
                    continue;
                }
                File parent = out.getParentFile();
                // Archives may list files without their directory entries, so parents are created
                // here.
                if (parent != null && !parent.exists() && !parent.mkdirs()) {
                    throw new IOException("cannot create " + parent);
                }
                // An existing file of the same name is overwritten.
                try (OutputStream os = new FileOutputStream(out)) {
                    int read;
                    // zip.read returns only the current entry's data and gives -1 at its end.
                    while ((read = zip.read(buffer)) != -1) {
                        os.write(buffer, 0, read);
                    }
                }
            }
        }
    }
}
