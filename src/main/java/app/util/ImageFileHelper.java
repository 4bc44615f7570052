/*
 * Names picture files in a pictures folder under the app cache. It turns a content Uri into a
 * local file by copying the Uri's bytes into such a file, and uses file Uris directly.
 */
package app.util;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Files for pictures: the one the camera writes, and a local copy of a picked picture.
 */
public class ImageFileHelper {

    private final Context context;

    public ImageFileHelper(Context context) {
        this.context = context;
    }

    /** A new empty file in the app's picture folder for the camera to write. */
    public File createImageFile() {
        File dir = new File(context.getCacheDir(), "pictures");
        // The result is ignored; mkdirs also returns false when the folder already exists.
        dir.mkdirs();
        // Only names the file from the current time in milliseconds; the file itself exists only
        // once something writes to it.
        return new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
    }

    public String getRealPathFromUri(Uri uri) {
        return getFileFromUri(context, context.getContentResolver(), uri).getPath();
    }

    /** The picture at uri as a file: the file itself, or a copy of the content in the cache. */
    public static File getFileFromUri(Context context, ContentResolver resolver, Uri uri) {
        if ("file".equals(uri.getScheme())) {
            // A file Uri is not copied; the returned File points at the original path.
            return new File(uri.getPath());
        }
        File copy = new ImageFileHelper(context).createImageFile();
        try (InputStream in = resolver.openInputStream(uri); OutputStream out = new FileOutputStream(copy)) {
            byte[] buffer = new byte[8192];
            int read;
            // A null stream skips the loop, and the copy is then an empty file.
            while (in != null && (read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        } catch (IOException e) {
            // The copy is returned even after a failure, possibly incomplete.
            ErrorLogger.logException("ImageFileHelper", e);
        }
        return copy;
    }
}
