/*
 * Lets an Android Drawable be drawn as a Compose Painter. While the painter is remembered, the
 * drawable's callback is the adapter, so each drawable invalidation increments invalidationCount;
 * onDraw reads that state, and Compose then draws again. onRemembered and onForgotten (onAbandoned
 * routes to onForgotten) start and stop Animatable drawables and switch visibility. Alpha, color
 * filter and layout direction go straight onto the drawable.
 */
package compose.painter

import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.os.Build
import android.view.View
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.RememberObserver
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.asAndroidColorFilter
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.LayoutDirection
import kotlin.math.roundToInt

class DrawablePainter(
    val drawable: Drawable,
) : Painter(), RememberObserver {

    // Bumped by the drawable callback so that the painter redraws.
    val invalidationCount: MutableState<Int> = mutableStateOf(0)

    init {
        // if intrinsicW/H >= 0, drawable.setBounds(0,0,w,h)
        val w = drawable.intrinsicWidth
        val h = drawable.intrinsicHeight
        if (w >= 0 && h >= 0) {
            drawable.setBounds(0, 0, w, h)
        }
    }

    /**
     * If either intrinsic dimension is negative the result is Size.Unspecified; for example, a
     * width of 48 with a height of -1 gives Unspecified.
     */
    override val intrinsicSize: Size
        get() {
            val intrinsicWidth = drawable.intrinsicWidth
            val intrinsicHeight = drawable.intrinsicHeight
            // A negative dimension means the drawable has no intrinsic size.
            val hasIntrinsic = intrinsicWidth >= 0 && intrinsicHeight >= 0
            return if (hasIntrinsic) {
                Size(intrinsicWidth.toFloat(), intrinsicHeight.toFloat())
            } else {
                Size.Unspecified
            }
        }

    override fun DrawScope.onDraw() {
        val canvas = drawContext.canvas
        // Read invalidationCount so that any write to it triggers another draw pass.
        invalidationCount.value

        // Bounds follow the current draw area on every pass and replace the bounds set in init;
        // for example, a 100.4 by 49.6 area gives bounds 0, 0, 100, 50.
        drawable.setBounds(
            0,
            0,
            this.size.width.roundToInt(),
            this.size.height.roundToInt(),
        )

        // The finally block means restore undoes any canvas state the drawable leaves behind,
        // including when draw throws.
        try {
            canvas.save()
            drawable.draw(canvas.nativeCanvas)
        } finally {
            canvas.restore()
        }
    }

    override fun onRemembered() {
        // The callback is attached before start so that frame scheduling and invalidations from
        // the animation reach the adapter.
        drawable.callback = callbackAdapter
        drawable.setVisible(true, true)
        if (drawable is Animatable) drawable.start()
    }

    override fun onAbandoned() {
        onForgotten()
    }

    /**
     * This runs in the reverse order of onRemembered: stop, hide, then detach the callback.
     */
    override fun onForgotten() {
        if (drawable is Animatable) drawable.stop()
        drawable.setVisible(false, false)
        drawable.callback = null
    }

    /**
     * A null filter clears the drawable's filter. Returning true tells Painter the filter was
     * applied here.
     */
    override fun applyColorFilter(colorFilter: ColorFilter?): Boolean {
        drawable.colorFilter = colorFilter?.asAndroidColorFilter()
        return true
    }

    // drawable.alpha = (alpha * 255).roundToInt().coerceIn(0,255)
    override fun applyAlpha(alpha: Float): Boolean {
        // For example, alpha 0.5 gives 127.5, which rounds to 128. Values outside 0 to 1 are
        // clamped to 0 or 255.
        drawable.alpha = (alpha * 255).roundToInt().coerceIn(0, 255)
        return true
    }

    override fun applyLayoutDirection(layoutDirection: LayoutDirection): Boolean {
        // Drawable.setLayoutDirection exists from API 23, and its own Boolean result is returned;
        // older API levels report false.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val direction = when (layoutDirection) {
                LayoutDirection.Ltr -> View.LAYOUT_DIRECTION_LTR
                LayoutDirection.Rtl -> View.LAYOUT_DIRECTION_RTL
            }
            drawable.setLayoutDirection(direction)
        } else {
            false
        }
    }

    /**
     * This is kept in a field because Drawable holds its callback only weakly. Lazy creation means
     * one adapter is reused across every remember.
     */
    private val callbackAdapter: DrawableCallbackAdapter by lazy { DrawableCallbackAdapter(this) }

}
