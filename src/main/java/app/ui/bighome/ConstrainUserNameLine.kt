/*
 * Places an element 24dp in from the given reference's start with its bottom 10dp above that
 * reference's bottom, the same offsets ConstrainNotLoggedLine uses.
 */
package app.ui.bighome

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.compose.ui.unit.dp

class ConstrainUserNameLine(private val refs: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.run {
            start.linkTo(refs.start, 24.dp)
            bottom.linkTo(refs.bottom, 10.dp)
        }
    }
}
