package apploading.android.utils;

import android.content.Context;

import java.io.File;

/**
 * Folder of files kept in the app's cache directory, one file per name.
 */
public class FileCache {

    private File cacheDir;

    public FileCache(Context context) {
        cacheDir = new File(context.getCacheDir(), "files");
        cacheDir.mkdirs();
    }

    public File getFile(String fileName) {
        return new File(cacheDir, fileName);
    }
}
