package app.dispatch

import android.graphics.drawable.Drawable

/** Where a [Dispatch] puts the drawable of a result. */
interface DispatchTarget {

    /** The drawable shown now, if any. */
    fun currentDestination(): Drawable?

    /** Shows the drawable of a successful result. */
    fun push(result: Drawable)

    /** Shows the drawable of a failed result. */
    fun replace(error: Drawable?)
}
