/*
 * No-op action for anywhere a () -> Unit is expected.
 */
package app.home

/**
 * 空动作
 */
internal class EmptyAction : () -> Unit {
    override fun invoke() {
    }
}
