/*
 * A suspending CoroutineScope extension whose body is empty, so it returns at once.
 */
package userhelp

import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.DataContentViewCoroutine() {
}
