/*
 * Adapts an index-only callback to an (index, name) handler and drops name.
 */
package app.home

fun ItemNameClickHandler(onItemClick: (index: Int) -> Unit): (index: Int, name: String) -> Unit =
    { index, name -> onItemClick(index) }
