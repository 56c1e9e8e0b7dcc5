package app.image;

import android.content.Context;
import android.widget.ImageView;

import androidx.fragment.app.o_2;

/**
 * Every method takes the host activity or context so requests can be scoped to it.
 */
public interface ImageLoader {
    void loadImage(o_2 activity, String url, ImageView imageView, ImageLoadCallback imageLoaderCallBack);

    void clearCache(Context context);

    void pauseRequests(o_2 activity);

    void loadGif(o_2 activity, String url, ImageView imageView, ImageLoadCallback imageLoaderCallBack);
}
