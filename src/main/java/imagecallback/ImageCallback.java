package imagecallback;

import android.graphics.drawable.Drawable;

import app.image.ImageLoadCallback;

/**
 * Told when an image request ends: loaded, or failed with an optional failure drawable.
 */
public interface ImageCallback extends ImageLoadCallback {

    void onResourceReady();

    void onLoadFailed(Drawable failDrawable);
}
