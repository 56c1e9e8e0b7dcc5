package request

import android.graphics.drawable.Drawable
import coil.request.ImageRequest

/** The result of a request that failed. */
class ErrorResult(
    /** The error drawable. */
    override val drawable: Drawable?,

    /** The request that failed. */
    override val source: ImageRequest,
) : ImageResult()
