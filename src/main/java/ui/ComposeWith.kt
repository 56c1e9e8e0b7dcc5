package ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/**
 * Runs [content] in the composition of [composer], the way compiled code calls a composable with
 * the composer passed by hand ([changed] as the caller's change flags; 0 = nothing known, never
 * skipped).
 */
fun composeWith(composer: Composer, changed: Int, content: @Composable () -> Unit) {
    @Suppress("UNCHECKED_CAST")
    (content as (Composer, Int) -> Unit).invoke(composer, changed)
}
