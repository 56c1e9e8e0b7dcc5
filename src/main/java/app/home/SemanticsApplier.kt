/*
 * Builds a semantics block that sets the given Role on its receiver, for use wherever a
 * (SemanticsPropertyReceiver) -> Unit is expected.
 */
package app.home

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.role

/**
 * semantics 块：把 props 应用到接收者上
 */

class SemanticsApplier(
    private val props: Role
) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        semantics.role = props
    }
}
