/*
 * Anchors the element to refs with a 24dp start margin and a 10dp bottom margin.
 */
package app.home

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

fun ConstrainScope.ChipRowConstraint(refs: ConstrainedLayoutReference) {
    start.linkTo(refs.start, margin = 24.dp)
    bottom.linkTo(refs.bottom, margin = 10.dp)
}
