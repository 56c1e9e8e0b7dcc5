package request

import android.graphics.drawable.Drawable
import coil.request.ImageRequest

/** The result of executing a request. */
abstract class ImageResult {
    /** The loaded image, or the error image. */
    abstract val drawable: Drawable?

    /** The request that was executed. */
    abstract val source: ImageRequest
}
