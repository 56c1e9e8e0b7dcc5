/*
 * Pins an element's top and start edges to its parent's top and start with no margin.
 */
package app.ui.bighome

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

object ConstrainTopStart : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.run {
            top.linkTo(parent.top, 0.dp)
            start.linkTo(parent.start, 0.dp)
        }
    }
}
