/*
 * Acts as a Compose restart lambda that renders RequiredLabel with the stored file name and
 * modifier.
 */
package app.register

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

class PdfLinkComposable(
    private val fileName: String,
    private val modifier: Modifier,
    private val changed: Int,
    private val scopeBitmask: Int
) : Lambda<Unit>(2),
    Function2<Composer, Int, Unit> {
    override fun invoke(p1: Composer, p2: Int) {
        // Wraps label in a composable lambda instance keyed by LABEL_KEY and invokes it with the
        // stored changed flags with the lowest bit set, so changed 6 becomes 7.
        composableLambdaInstance(LABEL_KEY, false, label).invoke(p1, changed or 1)
    }

    /** The label this restart lambda recomposes. */
    private val label: @Composable () -> Unit = { RequiredLabel(fileName, modifier) }

    private companion object {
        const val LABEL_KEY = 0x5DF1
    }
}
