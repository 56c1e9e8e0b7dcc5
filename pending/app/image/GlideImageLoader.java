package app.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import androidx.fragment.app.o_2;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.DataSource;
import com.beltadex.guigangyibao.R;

import f8.d_2;
import f8.e_2;

import imagecallback.ImageCallback;

import j8.j_2;

import java.util.ArrayList;

import p7.k_2;
import p7.q_2;

/**
 * Glide-backed loader; the single requestOptions built in the constructor is applied to every
 * still and GIF request.
 */
public class GlideImageLoader implements ImageLoader {
    public e_2 requestOptions;

    public GlideImageLoader() {
        requestOptions = new e_2().i(R.drawable.xui_ic_no_img).h(k_2.a);
    }

    @Override
    public void loadImage(final o_2 activity, String url, ImageView iv, final ImageLoadCallback imageLoaderCallBack) {
        // Requests are bound to activity through Glide.e, so their lifetime follows that host.
        RequestBuilder requestBuilder = Glide.e(activity)
                .k(Bitmap.class)
                .b(RequestManager.l)
                .b(requestOptions);
        requestBuilder.F = url;
        requestBuilder.H = true;
        d_2 listener = new d_2() {
            // imageLoaderCallBack must be an ImageCallback; both callbacks cast it and throw
            // ClassCastException for any other ImageLoadCallback.
            @Override
            public boolean a(q_2 e, Object model, g8.g_2 target, boolean isFirstResource) {
                ((ImageCallback) imageLoaderCallBack).onLoadFailed(null);
                // The failure reported to the callback is always null, so the cause in e never
                // reaches callers.
                return false;
            }

            // The decoded bitmap is not passed on; onResourceReady takes no argument.
            @Override
            public boolean b(Object resource, Object model, g8.g_2 target, DataSource dataSource, boolean isFirstResource) {
                Bitmap bitmap = (Bitmap) resource;
                ((ImageCallback) imageLoaderCallBack).onResourceReady();
                return false;
            }
        };
        requestBuilder.G = null;
        // A fresh list is built with only this listener, so the callback for one call never fires
        // for another.
        ArrayList listeners = new ArrayList<>();
        requestBuilder.G = listeners;
        listeners.add(listener);
        requestBuilder.y(iv);
    }


    @Override
    public void clearCache(Context context) {
        Glide glide = Glide.b(context);
        j_2.a();
        ((j8.g_2) glide.b).e(0L);
        glide.a.a();
        glide.e.a();
    }

    @Override
    public void pauseRequests(o_2 activity) {
        // Acts only on the manager for this activity; requests from other hosts are not touched.
        Glide.e(activity).a();

    }

    /**
     * Same flow as loadImage with a8.c_2 as the resource type; callers must pass an ImageCallback
     * here as well.
     */
    @Override
    public void loadGif(final o_2 activity, String url, ImageView iv, final ImageLoadCallback imageLoaderCallBack) {
        RequestBuilder requestBuilder = Glide.e(activity)
                .k(a8.c_2.class)
                .b(RequestManager.m)
                .b(requestOptions);
        requestBuilder.F = url;
        requestBuilder.H = true;
        d_2 listener = new d_2() {
            @Override
            public boolean a(q_2 e, Object model, g8.g_2 target, boolean isFirstResource) {
                ((ImageCallback) imageLoaderCallBack).onLoadFailed(null);
                return false;
            }

            @Override
            public boolean b(Object resource, Object model, g8.g_2 target, DataSource dataSource, boolean isFirstResource) {
                a8.c_2 d = (a8.c_2) resource;
                ((ImageCallback) imageLoaderCallBack).onResourceReady();
                return false;
            }
        };
        requestBuilder.G = null;
        ArrayList listeners = new ArrayList<>();
        requestBuilder.G = listeners;
        listeners.add(listener);
        requestBuilder.y(iv);
    }


}
