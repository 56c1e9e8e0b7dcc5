package app.home

import app.privobex.nav.Navigator
import kotlin.jvm.functions.Function0

class OpenServiceAction(
    private val navigator: y3.u_2
) : Function0<Unit> {
    override fun invoke() {
        // Fixed route key, so this action always targets the same destination.
        Navigator.navigate(navigator, "gxyb_fuwu")
    }
}
