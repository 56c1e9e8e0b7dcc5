/*
 * Wraps an optional action in a callback that does nothing when the action is null.
 */
package app.findpassword

fun onFinish(onFinish: (() -> Unit)?): () -> Unit = {
    onFinish?.invoke()
}
