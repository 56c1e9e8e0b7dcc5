package dralatro.search

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * onSearch and onClear share a type, so a swap would still compile; SearchTextField takes onClear first.
 */
class SearchBarInvoker(private val modifier: Modifier, private val query: String, private val onQueryChange: (String) -> Unit, private val onSearch: () -> Unit, private val onClear: () -> Unit) {
    @Composable
    operator fun invoke() {
        SearchTextField(modifier, query, onQueryChange, onClear, onSearch)
    }
}
