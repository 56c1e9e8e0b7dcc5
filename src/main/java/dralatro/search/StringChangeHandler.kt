/*
 * Forwards each new text value to the change callback unchanged.
 */
package dralatro.search

class StringChangeHandler(private val onValueChange: (String) -> Unit): (String) -> Unit {
     override fun invoke(it: String) {
        onValueChange(it)
    }
 }
