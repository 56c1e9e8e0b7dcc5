package ui.placeholder

import m0.g_2
import q5.c_2
import v.v0_2
import v.w_2

internal data object PlaceholderFadeSpecA : (v0_2.b_2<Boolean>, g_2, Int) -> w_2<Float> {
    /**
     * Same body as PlaceholderFadeSpecB; only the number passed to f differs.
     */
    override fun invoke(segment: v0_2.b_2<Boolean>, composer: g_2, changed: Int): w_2<Float> {
        composer.f(-199242902)
        val spec: w_2<Float> = c_2.C()
        composer.E()
        return spec
    }
}
