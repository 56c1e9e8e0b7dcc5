package app.webview2

import android.widget.TextView
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.text.HtmlCompat

/** Shows [html] as formatted text, the full width of its parent. */
@Composable
fun HtmlView(html: String) {
    AndroidView(
        factory = { TextView(it) },
        modifier = Modifier.fillMaxWidth(),
        update = { it.text = HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_COMPACT) }
    )
}
