/*
 * Produces a callback that empties the text by calling the setter with an empty string.
 */
package app.findpassword

fun clearText(setInputText: (String) -> Unit): () -> Unit = {
    setInputText("")
}
