/*
 * Ignores both pair values and returns whatever SpecFactory.create builds from a new APPPanel.
 */
package app.webview2

import pair.PairValue
import spec.SpecFactory

class PairCombiner : Function2<PairValue, PairValue, Any?> {
    override fun invoke(p1: PairValue, p2: PairValue): Any? {
        return SpecFactory.create(APPPanel())
    }
}
