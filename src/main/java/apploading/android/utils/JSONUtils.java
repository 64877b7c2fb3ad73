package apploading.android.utils;

import android.content.Context;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public class JSONUtils {

    /**
     * Returns the UTF-8 text of an asset, or null when it cannot be read.
     */
    public static String loadJSONFromAsset(Context context, String fileName) {
        try (InputStream is = context.getAssets().open(fileName)) {
            byte[] buffer = new byte[is.available()];
            int read = is.read(buffer);
            return new String(buffer, 0, Math.max(read, 0), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
