/*
 * Puts an element 24dp past the end of the given reference, with its bottom aligned to that
 * reference's bottom so both share a line.
 */
package app.ui.bighome

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.compose.ui.unit.dp

class ConstrainUserCodeLine(private val refs: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.run {
            start.linkTo(refs.end, 24.dp)
            bottom.linkTo(refs.bottom, 0.dp)
        }
    }
}
