/*
 * Loads still images and animated GIFs from a URL into an ImageView through Glide, using one
 * shared set of request options with a placeholder drawable and disk caching. Each load builds a
 * request tied to the activity's lifecycle, attaches a listener that reports success or failure to
 * the caller's callback, then starts the request by targeting the view. Two other methods clear
 * Glide's memory cache and pause the activity's requests.
 */
package app.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.DataSource;
import com.beltadex.guigangyibao.R;

import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.load.resource.gif.GifDrawable;

import imagecallback.ImageCallback;

import java.util.ArrayList;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;

public class GlideImageLoader implements ImageLoader {
    public RequestOptions requestOptions;

    public GlideImageLoader() {
        // Built once per loader and applied to every request, so a change here affects both bitmap
        // and GIF loads; DiskCacheStrategy.ALL caches both source data and decoded results.
        requestOptions = new RequestOptions().placeholder(R.drawable.xui_ic_no_img).diskCacheStrategy(DiskCacheStrategy.ALL);
    }

    @Override
    public void loadImage(final FragmentActivity activity, String url, ImageView iv, final ImageLoadCallback imageLoaderCallBack) {
        // Glide.with(activity) ties the request to the activity's lifecycle; asBitmap decodes a
        // single still frame even for animated sources.
        RequestBuilder requestBuilder = Glide.with(activity)
                .asBitmap()
                .apply(requestOptions);
        requestBuilder = requestBuilder.load(url);
        // The callback must also implement ImageCallback, or the casts below throw
        // ClassCastException when the load ends; failures are passed on with null rather than the
        // GlideException.
        RequestListener listener = new RequestListener() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource) {
                ((ImageCallback) imageLoaderCallBack).onLoadFailed(null);
                // Returning false lets Glide go on with its own failure handling of the target.
                return false;
            }

            @Override
            public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                Bitmap bitmap = (Bitmap) resource;
                ((ImageCallback) imageLoaderCallBack).onResourceReady();
                // False here means Glide still sets the bitmap on the ImageView after the callback
                // runs.
                return false;
            }
        };
        requestBuilder = requestBuilder.listener(listener);
        // into starts the request and clears any earlier request made on the same view.
        requestBuilder.into(iv);
    }


    @Override
    public void clearCache(Context context) {
        Glide glide = Glide.get(context);
        // Clears only the in-memory cache, and Glide requires this call on the main thread; files
        // cached on disk remain.
        glide.clearMemory();
    }

    @Override
    public void pauseRequests(FragmentActivity activity) {
        Glide.with(activity).pauseRequests();

    }

    @Override
    public void loadGif(final FragmentActivity activity, String url, ImageView iv, final ImageLoadCallback imageLoaderCallBack) {
        // Same flow as loadImage, but decodes to an animated GifDrawable, so a URL whose data is
        // not a GIF ends in onLoadFailed.
        RequestBuilder requestBuilder = Glide.with(activity)
                .asGif()
                .apply(requestOptions);
        requestBuilder = requestBuilder.load(url);
        RequestListener listener = new RequestListener() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource) {
                ((ImageCallback) imageLoaderCallBack).onLoadFailed(null);
                return false;
            }

            @Override
            public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                GifDrawable d = (GifDrawable) resource;
                ((ImageCallback) imageLoaderCallBack).onResourceReady();
                return false;
            }
        };
        requestBuilder = requestBuilder.listener(listener);
        requestBuilder.into(iv);
    }


}
