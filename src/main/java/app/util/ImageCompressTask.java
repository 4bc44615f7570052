/*
 * Runs compress on a new single-thread executor and posts the resulting path back through a
 * main-looper Handler, so the listener runs on the UI thread. The listener must be set with
 * setOnCompressListener before execute is called.
 */
package app.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.Executors;

/**
 * Shrinks a picture before upload: at most MAX_SIZE px on its longer side, saved as JPEG. The
 * listener gets the new file's path on the main thread (the original path when the picture
 * cannot be read).
 */
public class ImageCompressTask {

    private static final int MAX_SIZE = 1024;

    public interface OnCompressListener {
        void onCompressed(String path);
    }

    private final Context context;
    private OnCompressListener listener;

    public ImageCompressTask(Context context) {
        this.context = context;
    }

    public ImageCompressTask setOnCompressListener(OnCompressListener listener) {
        this.listener = listener;
        return this;
    }

    public void execute(String path) {
        // The Handler is created on the calling thread but bound to the main looper, so the post
        // below always lands on the UI thread.
        Handler main = new Handler(Looper.getMainLooper());
        Executors.newSingleThreadExecutor().execute(() -> {
            String result = compress(path);
            main.post(() -> listener.onCompressed(result));
        });
    }

    private String compress(String path) {
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        if (bitmap == null) {
            return path;
        }
        // The scale is capped at 1, so pictures are never enlarged. For example, a 4000x3000
        // picture gives 1024/4000 = 0.256 and becomes 1024x768, while an 800x600 one keeps a scale
        // of 1.
        float scale = Math.min(1f, (float) MAX_SIZE / Math.max(bitmap.getWidth(), bitmap.getHeight()));
        // Math.max(1, ...) keeps each side at least one pixel wide for very thin pictures.
        Bitmap scaled = Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
        File out = new ImageFileHelper(context).createImageFile();
        try (FileOutputStream stream = new FileOutputStream(out)) {
            // JPEG at quality 80 out of 100.
            scaled.compress(Bitmap.CompressFormat.JPEG, 80, stream);
            return out.getPath();
        } catch (IOException e) {
            ErrorLogger.logException("ImageCompressTask", e);
            // If the write fails, the listener still gets a usable path: the original one.
            return path;
        }
    }
}
