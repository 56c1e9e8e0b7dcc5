/*
 * Contract for loading still images and GIFs into views with a completion callback, clearing
 * cached images, and pausing an activity's pending loads.
 */
package app.image;

import android.content.Context;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

public interface ImageLoader {
    void loadImage(FragmentActivity activity, String url, ImageView imageView, ImageLoadCallback imageLoaderCallBack);

    void clearCache(Context context);

    void pauseRequests(FragmentActivity activity);

    void loadGif(FragmentActivity activity, String url, ImageView imageView, ImageLoadCallback imageLoaderCallBack);
}
