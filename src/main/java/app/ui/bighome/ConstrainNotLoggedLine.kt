/*
 * Places an element 24dp in from the given reference's start and lifts its bottom 10dp above that
 * reference's bottom, for use with constrainAs.
 */
package app.ui.bighome

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.compose.ui.unit.dp

class ConstrainNotLoggedLine(private val refs: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.run {
            start.linkTo(refs.start, 24.dp)
            bottom.linkTo(refs.bottom, 10.dp)
        }
    }
}
