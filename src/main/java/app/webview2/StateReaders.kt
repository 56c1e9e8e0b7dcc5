package app.webview2

import android.net.Uri
import android.webkit.ValueCallback
import android.webkit.WebView
import androidx.compose.runtime.MutableState

/*
 * Readers of the web pages' remembered state: the pending file-chooser answer and the page's
 * WebView. The pieces call them both as functions and as extensions, so both forms are here.
 */

/** The file-chooser callback the page is waiting on, or null. */
fun readFileCallback(state: MutableState<ValueCallback<Array<Uri>>?>): ValueCallback<Array<Uri>>? = state.value

@JvmName("readFileCallbackOf")
fun MutableState<ValueCallback<Array<Uri>>?>.readFileCallback(): ValueCallback<Array<Uri>>? = value

/** [readFileCallback] of the zone pages. */
fun readHzFileCallback(state: MutableState<ValueCallback<Array<Uri>>?>): ValueCallback<Array<Uri>>? = state.value

@JvmName("readHzFileCallbackOf")
fun MutableState<ValueCallback<Array<Uri>>?>.readHzFileCallback(): ValueCallback<Array<Uri>>? = value

/** The page's WebView once created, or null. */
fun readTitleWebView(state: MutableState<WebView?>): WebView? = state.value

fun MutableState<WebView?>.readHzWebView(): WebView? = value
