/*
 * Routes a Drawable's callback events into Compose. Invalidations bump the owning painter's
 * invalidationCount state, which its onDraw reads to redraw. Scheduled frame runnables are posted
 * to, or removed from, the shared main-thread Handler.
 */
package compose.painter

import android.graphics.drawable.Drawable

class DrawableCallbackAdapter(
    private val owner: DrawablePainter,
) : Drawable.Callback {
    override fun invalidateDrawable(drawable: Drawable) {
        // ++invalidationCount on the owning DrawablePainter
        owner.invalidationCount.value++
    }

    override fun scheduleDrawable(drawable: Drawable, what: Runnable, `when`: Long) {
        // The `when` time from Drawable.Callback is an uptime in milliseconds, which is the time
        // base postAtTime expects.
        MainHandlerHolder.mainHandler.value.postAtTime(what, `when`)
    }

    override fun unscheduleDrawable(drawable: Drawable, what: Runnable) {
        MainHandlerHolder.mainHandler.value.removeCallbacks(what)
    }
}
