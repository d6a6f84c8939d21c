/*
 * Stand-in for the Luban image compression library: a small replacement written for this app,
 * since no registry serves the library.
 */
package top.zibin.luban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Compresses one photo: a file smaller than ignoreBy KB is handed back as it is; a larger one is
 * decoded at a reduced size (longer side at most 1280 px, by power-of-two sampling) and written
 * as a JPEG of quality 60 into the target folder. onStart is called at once, onSuccess/onError
 * afterwards on the main thread.
 */
public class Luban {
    private static final int MAX_SIDE = 1280;
    private final Context mContext;
    private String mPath;
    private int mIgnoreKb = 100;
    private String mTargetDir;
    private OnCompressListener mListener;

    private Luban(Context context) {
        mContext = context;
    }

    public static Luban with(Context context) {
        return new Luban(context);
    }

    public Luban load(String path) {
        mPath = path;
        return this;
    }

    /** Files below this size in KB are not compressed. */
    public Luban ignoreBy(int kb) {
        mIgnoreKb = kb;
        return this;
    }

    /** Folder for the compressed file; the app's cache folder when not set. */
    public Luban setTargetDir(String dir) {
        mTargetDir = dir;
        return this;
    }

    public Luban setCompressListener(OnCompressListener listener) {
        mListener = listener;
        return this;
    }

    public void launch() {
        mListener.onStart();
        Handler main = new Handler(Looper.getMainLooper());
        try {
            final File file = compress();
            main.post(() -> mListener.onSuccess(file));
        } catch (final Exception e) {
            main.post(() -> mListener.onError(e));
        }
    }

    private File compress() throws IOException {
        File source = new File(mPath);
        if (!source.exists()) {
            throw new IOException("no such file: " + mPath);
        }
        if (source.length() <= mIgnoreKb * 1024L) {
            return source;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(mPath, options);
        int sample = 1;
        while (Math.max(options.outWidth, options.outHeight) / sample > MAX_SIDE) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(mPath, options);
        if (bitmap == null) {
            throw new IOException("not a picture: " + mPath);
        }
        File dir = new File(mTargetDir != null ? mTargetDir : mContext.getCacheDir().getPath());
        dir.mkdirs();
        File target = new File(dir, System.currentTimeMillis() + "_" + (int) (Math.random() * 1000) + ".jpg");
        try (OutputStream out = new FileOutputStream(target)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 60, out);
        } finally {
            bitmap.recycle();
        }
        return target;
    }
}
