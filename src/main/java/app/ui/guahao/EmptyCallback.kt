/*
 * A Callback whose onCallback does nothing, for callers needing a no-op.
 */
package app.ui.guahao

import app.util.Callback

class EmptyCallback:Callback {

    override fun onCallback() {
    }

}
