/*
 * Invoking it builds a y4.g_2 from the request, the loader's l value, the fetch interceptor, the
 * result factory and the components, then returns what that object's c call yields for the same
 * request.
 */
package s4

import android.graphics.Bitmap

// Runs the interceptor chain for the request on the main dispatcher.
class i_2(
    private val request: d5.g_2,
    private val imageLoader: g_2,
    private val fetchInterceptor: e5.i_2,
    private val fetchResultFactory: e5.g_2,
    private val fetchComponents: c_2,
    private val placeholder: Bitmap?,
) {
    suspend operator fun invoke(): Any? {
        // The request is passed twice, with 0 between the two; the last argument is true only when
        // a placeholder bitmap was supplied.
        val executor = y4.g_2(
            request,
            imageLoader.l,
            0,
            request,
            fetchInterceptor,
            fetchResultFactory,
            fetchComponents,
            placeholder != null,
        )
        return executor.c(request)
    }
}
