/*
 * Produces a callback that resets the input by passing an empty string to the setter.
 */
package app.findpassword

fun resetText(setInputText: (String) -> Unit): () -> Unit = {
    setInputText("")
}
