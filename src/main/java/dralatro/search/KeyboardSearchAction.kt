/*
 * Adapts a plain callback to a keyboard action handler and ignores the action scope.
 */
package dralatro.search

import androidx.compose.foundation.text.KeyboardActionScope

class KeyboardSearchAction(private val onDone: () -> Unit): (KeyboardActionScope) -> Unit{
    override fun invoke(keyboardActions: KeyboardActionScope) {
        onDone()
    }
}
