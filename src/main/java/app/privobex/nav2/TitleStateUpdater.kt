package app.privobex.nav2

import androidx.compose.runtime.MutableState

/** A page's title callback: the title it is given becomes the title bar's. */
class TitleStateUpdater(private val titleState: MutableState<String>) : (String) -> Unit {
    override fun invoke(title: String) {
        titleState.value = title
    }
}
