/*
 * Places the element 24dp past the end of refs, with its bottom aligned to the bottom of refs.
 */
package app.home

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

fun ConstrainScope.TopConstraint(refs: ConstrainedLayoutReference) {
    start.linkTo(refs.end, margin = 24.dp)
    bottom.linkTo(refs.bottom)
}
