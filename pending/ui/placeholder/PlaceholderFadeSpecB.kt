package ui.placeholder

import m0.g_2
import q5.c_2
import v.v0_2
import v.w_2

/**
 * Returns the default fade animation spec for placeholders.
 */
internal data object PlaceholderFadeSpecB : (v0_2.b_2<Boolean>, g_2, Int) -> w_2<Float> {
    /**
     * f and E are called once each, in that order, around reading the spec.
     */
    override fun invoke(segment: v0_2.b_2<Boolean>, composer: g_2, changed: Int): w_2<Float> {
        composer.f(-199242782)
        val spec: w_2<Float> = c_2.C()
        composer.E()
        return spec
    }
}
