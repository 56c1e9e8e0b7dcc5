package ando.file.compressor;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the image compressor of the "ando.file" (FileOperator) library, which no Maven
 * registry serves. Only the members the app calls are here, working the Luban way the library
 * does: images up to {@link #ignoreBy} KB are kept as they are, larger ones are sampled down and
 * re-encoded as JPEG (PNG when alpha is to be kept and the image has it) into the target folder.
 * {@link #get()} runs synchronously and returns one Uri per loaded image that could be read.
 */
public final class ImageCompressor {
    private final Context context;
    private final List<Uri> sources = new ArrayList<>();
    private int ignoreKb = 100;
    private String targetDir;
    private boolean focusAlpha;

    private ImageCompressor(Context context) {
        this.context = context;
    }

    public static ImageCompressor with(Context context) {
        return new ImageCompressor(context);
    }

    public ImageCompressor load(Uri uri) {
        sources.add(uri);
        return this;
    }

    /** Images of at most this many KB are not compressed. */
    public ImageCompressor ignoreBy(int kb) {
        ignoreKb = kb;
        return this;
    }

    public ImageCompressor setTargetDir(String dir) {
        targetDir = dir;
        return this;
    }

    /** Keep the alpha channel (PNG output) for images that have one. */
    public ImageCompressor setFocusAlpha(boolean focusAlpha) {
        this.focusAlpha = focusAlpha;
        return this;
    }

    public List<Uri> get() {
        List<Uri> result = new ArrayList<>();
        for (Uri uri : sources) {
            try {
                byte[] bytes = read(uri);
                if (bytes.length <= (long) ignoreKb * 1024) {
                    result.add(uri);
                    continue;
                }
                File out = compress(bytes);
                if (out != null) result.add(Uri.fromFile(out));
            } catch (IOException e) {
                // unreadable images are left out, like the library's failed compressions
            }
        }
        return result;
    }

    private byte[] read(Uri uri) throws IOException {
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            if (in == null) throw new IOException("cannot open " + uri);
            ByteArrayOutputStream buffer = new ByteArrayOutputStream();
            byte[] chunk = new byte[8192];
            int n;
            while ((n = in.read(chunk)) > 0) buffer.write(chunk, 0, n);
            return buffer.toByteArray();
        }
    }

    private File compress(byte[] bytes) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize(options.outWidth, options.outHeight);
        Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
        if (bitmap == null) return null;
        boolean png = focusAlpha && bitmap.hasAlpha();
        File dir = new File(targetDir != null ? targetDir : context.getCacheDir().getPath());
        if (!dir.exists()) dir.mkdirs();
        File out = new File(dir, System.currentTimeMillis() + "_" + (int) (Math.random() * 1000) + (png ? ".png" : ".jpg"));
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(png ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 60, stream);
        }
        bitmap.recycle();
        return out;
    }

    /** Luban's sample size: keeps the short side near 1280 px for common aspect ratios. */
    private static int sampleSize(int width, int height) {
        int shortSide = Math.min(width, height);
        int longSide = Math.max(width, height);
        if (shortSide <= 0) return 1;
        double scale = (double) shortSide / longSide;
        if (scale <= 1 && scale > 0.5625) {
            if (longSide < 1664) return 1;
            if (longSide < 4990) return 2;
            if (longSide < 10240) return 4;
            return Math.max(1, longSide / 1280);
        }
        if (scale <= 0.5625 && scale > 0.5) return Math.max(1, longSide / 1280);
        return Math.max(1, (int) Math.ceil(longSide / (1280.0 / scale)));
    }
}
