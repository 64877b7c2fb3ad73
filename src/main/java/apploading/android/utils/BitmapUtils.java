/*
 * Bitmap helpers. One writes a lossless PNG into FileCache storage, and one maps a numeric status
 * to a widget drawable. The third compresses a bitmap in memory and writes it to the first public
 * storage directory that can be resolved, naming the file from the format and an optional
 * timestamp.
 */
package apploading.android.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;

import apploading.android.R;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class BitmapUtils {

    /**
     * FileCache picks the file's location. Compression or I/O errors propagate to the caller, and
     * the stream is closed either way.
     */
    public static File saveBitmap(Context context, Bitmap bmp, String fileName) throws Exception {
        FileCache fileCache = new FileCache(context);
        File file = fileCache.getFile(fileName);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value of 100 does not change the output.
            bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /**
     * Null and any code not listed below both give ic_widget_1.
     */
    public static int getImageFromStatus(Integer currentStatus) {
        if (currentStatus == null) {
            return R.drawable.ic_widget_1;
        }
        switch (currentStatus) {
            case 1:
                return R.drawable.ic_widget_1;
            case 2:
                return R.drawable.ic_widget_2;
            case 3:
                return R.drawable.ic_widget_3;
            case 4:
                return R.drawable.ic_widget_4;
            case 5:
                return R.drawable.ic_widget_5;
            case 6:
                return R.drawable.ic_widget_6;
            case 7:
                return R.drawable.ic_widget_7;
            case 50:
                return R.drawable.ic_widget_50;
            case 75:
                return R.drawable.ic_widget_75;
            case 150:
                return R.drawable.ic_widget_150;
            case 106:
                return R.drawable.ic_widget_106;
            case 102:
                return R.drawable.ic_widget_102;
            case 101:
                return R.drawable.ic_widget_101;
            case 105:
                return R.drawable.ic_widget_105;
            case 104:
                return R.drawable.ic_widget_104;
            case 103:
                return R.drawable.ic_widget_103;
            case 175:
                return R.drawable.ic_widget_175;
            default:
                return R.drawable.ic_widget_1;
        }
    }

    /**
     * writePhotoFile compares the format against these fields by identity to pick the file
     * extension.
     */
    public static Bitmap.CompressFormat JPEG = Bitmap.CompressFormat.JPEG;
    public static Bitmap.CompressFormat PNG = Bitmap.CompressFormat.PNG;

    /**
     * Returns null when the bitmap is null, no directory is available or writing fails. For
     * example, "photo" as PNG becomes "photo.png", or "photo_<yyyyMMddHHmmss>.png" with
     * addTimestamp. Formats other than PNG and JPEG get no extension.
     */
    public static File writePhotoFile(Bitmap bitmap, String fileName, String folderName, Bitmap.CompressFormat format, boolean addTimestamp) {
        if (bitmap == null) return null;
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // The whole image is compressed into memory before any file is touched.
        bitmap.compress(format, 100, bytes);
        String timestamp = new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault()).format(Calendar.getInstance().getTime());
        if (format == PNG) {
            fileName = (addTimestamp) ? fileName + "_" + timestamp + ".png" : fileName + ".png";
        } else if (format == JPEG) {
            fileName = (addTimestamp) ? fileName + "_" + timestamp + ".jpeg" : fileName + ".jpeg";
        }

        File directory = null;
        try {
            // Each fallback directory is tried only if the call before it throws.
            directory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES + "/" + folderName + "/");
        } catch (Exception e) {
            try {
                directory = Environment.getExternalStorageDirectory();
            } catch (Exception e1) {
                try {
                    directory = Environment.getDataDirectory();
                } catch (Exception e2) {
                    directory = Environment.getRootDirectory();
                }
            }
        }

        if (directory != null) {
            // mkdirs also creates any missing parent folders.
            if (!directory.exists()) {
                directory.exists();
                directory.mkdirs();
            }

            File file = new File(directory, fileName);
            try {
                // An existing file of the same name is not an error, because the output stream
                // below truncates and overwrites it.
                file.createNewFile();
                //write the bytes in file
                try (FileOutputStream fos = new FileOutputStream(file)) {
                    fos.write(bytes.toByteArray());
                }
            } catch (Exception e) {
                // Any creation or write failure returns null instead of a partly written file
                // handle.
                return null;
            }

            return file;
        }
        return null;
    }
}
