package app.home

/**
 * semantics 块：把 props 应用到接收者上
 */

class SemanticsApplier(
    private val props: l2.l_2
) : (u1.x_2) -> Unit {
    override fun invoke(semantics: u1.x_2) {
        // The same props instance is applied every time the block runs.
        l2.n_2.a(semantics, props)
    }
}
