/*
 * Wraps a local JPEG file as a multipart form part under the "file" field, for OkHttp uploads.
 */
package apploading.android.utils;

import androidx.annotation.NonNull;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class MultipartUtils {

    public static final String IMAGE_JPEG = "image/jpeg";
    public static final String AUDIO_MP4A = "audio/mp4a";
    public static final String MULTIPART_FORM_DATA = "multipart/form-data";
    public static final String JPEG_EXTENSION = ".jpeg";
    public static final String FILE = "file";

    @NonNull
    public static MultipartBody.Part getImagePart(String filePath) {
        // The file is read when the request body is written, not here.
        RequestBody requestFile = RequestBody.create(MediaType.parse(IMAGE_JPEG), new File(filePath));
        // The timestamp gives each call a distinct upload name, at millisecond granularity.
        String imageName = "image" + System.currentTimeMillis() + JPEG_EXTENSION;
        return MultipartBody.Part.createFormData(FILE, imageName, requestFile);
    }
}
