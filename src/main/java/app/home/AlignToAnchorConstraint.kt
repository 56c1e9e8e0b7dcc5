/*
 * Pins the element to its parent's top and start edges, with no margins.
 */
package app.home

import androidx.constraintlayout.compose.ConstrainScope

fun ConstrainScope.AlignToAnchorConstraint() {
    start.linkTo(parent.start)
    top.linkTo(parent.top)
}
