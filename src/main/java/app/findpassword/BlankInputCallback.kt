/*
 * Builds a no-argument callback that clears the input by passing an empty string to the setter.
 */
package app.findpassword

fun blankInput(setInputText: (String) -> Unit): () -> Unit = {
    setInputText("")
}
