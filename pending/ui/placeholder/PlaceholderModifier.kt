package ui.placeholder

import androidx.compose.ui.platform.d1_2
import c1.j0_2
import c1.q_2
import f.a_2
import i0.u3_2
import i0.z_2
import m0.g_2
import v.v0_2
import v.w_2
import x0.f_2
import y8.b_2
import y8.e_2

/**
 * modifier中的占位符样式。
 *
 * [shimmerColor] 未指定时使用由 surface 颜色派生的默认颜色，[shape] 为 null 时使用主题默认形状。
 */
class PlaceholderModifier(
    private val showShimmer: Boolean,
    private val shimmerColor: Long,
    private val shape: j0_2?,
    private val placeholderState: b_2?,
    private val fadeInSpec: (v0_2.b_2<Boolean>, g_2, Int) -> w_2<Float>,
    private val fadeOutSpec: (v0_2.b_2<Boolean>, g_2, Int) -> w_2<Float>,
) : (x0.g_2, g_2, Int) -> x0.g_2 {

    override fun invoke(modifier: x0.g_2, composer: g_2, changed: Int): x0.g_2 {
        // This f pairs with the E before return, and the f below pairs with the E after the if
        // block. Every path must call E once per f.
        composer.f(-199242745)
        var color = shimmerColor
        composer.f(-199242674)
        // Per the class doc, this value means unspecified, so a default is derived from the
        // background.
        if (color == q_2.j) {
            composer.f(-1938941826)
            val background = composer.n(z_2.a_5).j()
            color = a_2.r(q_2.b(z_2.a(background, composer), 0.1f, 0f, 0f, 0f, 14), background)
            composer.E()
        }
        composer.E()
        // A null shape falls back to the value read from composer.
        val shape = this.shape ?: composer.n(u3_2.a_5).a
        val result = f_2.a(
            x0.g_2.a_2.a,
            d1_2.b,
            e_2(
                fadeInSpec,
                fadeOutSpec,
                placeholderState,
                showShimmer,
                color,
                shape
            )
        )
        composer.E()
        return result
    }
}
