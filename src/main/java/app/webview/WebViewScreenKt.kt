/*
 * Shows a web page inside a Compose screen: a white top bar sits over an Android WebView that has
 * a thin horizontal progress bar at its top edge. WebPageScreen builds the view tree once, in
 * AndroidView's factory. It gives the container, the URL and a loading toggle to WebPageView, sets
 * up the WebView's settings and clients, and only then loads the URL. Two remembered states keep
 * the WebView and the WebPageView so the back arrow and the system back key can reach them later.
 * Both back paths step back through page history first. When no history is left, they empty the
 * container, destroy the holder's WebView and pop the navigation stack.
 */
package app.webview

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.content.res.Resources
import android.view.ViewGroup
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.selection.SelectionContainer
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import com.google.accompanist.placeholder.material.placeholder
import com.beltadex.guigangyibao.R
import com.wy.gxyibaoapplication.bean.WebViewData
import loading.LoadingView
import app.theme.Sizes
import androidx.navigation.NavController

/**
 * 应用顶部栏组件
 * 显示标题、可选的副标题和可选的操作按钮
 *
 * @param title 主标题
 * @param subtitle 可选的副标题文本
 * @param onBackClick 可选的返回按钮点击回调
 * @param onActionClick 可选的操作按钮点击回调
 * @param actionIcon 可选的操作按钮图标
 */
@Composable
fun AppTopBar(
    title: String,
    subtitle: String? = null,
    onBackClick: (() -> Unit)? = null,
    onActionClick: (() -> Unit)? = null,
    actionIcon: ImageVector? = null
) {
    // 顶部栏容器，占满宽度
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(Sizes.largeSize.dp)
            .background(Color.White)
    ) {
        // The weighted spacer pushes the subtitle or action icon to the right end of the row. The
        // title is a separate Box child centred over the whole bar, so it ignores the row's
        // layout. It has 40dp side padding to keep it between the icons. A title longer than 14
        // characters uses Sizes.mediumSpacing: a 15-character title takes that size, while a
        // 14-character title stays at 18sp.
        Row(modifier = Modifier.fillMaxSize()) {
            // 返回按钮
            if (onBackClick != null) {
                // The click modifier comes before the padding, so the 12dp padding is part of the
                // touch area.
                Icon(
                    Icons.Filled.ArrowBack,
                    contentDescription = null,
                    modifier = Modifier
                        .clickable(onClick = onBackClick)
                        .align(Alignment.CenterVertically)
                        .padding(12.dp),
                    tint = Color.Black
                )
            }

            // The weight gives this spacer all the width the icons and subtitle leave over.
            Spacer(modifier = Modifier.weight(1f))

            // 副标题显示（当没有操作图标时）
            if (!subtitle.isNullOrEmpty() && actionIcon == null) {
                // The subtitle appears only when it is non-empty and there is no action icon, so
                // the two are never shown together. Tapping the subtitle calls onActionClick,
                // which may be null.
                PlaceholderTextWithShimmer(
                    text = subtitle,
                    modifier = Modifier
                        .align(Alignment.CenterVertically)
                        .padding(horizontal = 20.dp)
                        .clickable { onActionClick?.invoke() },
                    color = Color.Black
                )
            }

            // 操作按钮（当有操作图标时）
            if (actionIcon != null) {
                // Here the padding comes before the click modifier, so the 12dp end gap is outside
                // the touch area.
                Icon(
                    actionIcon,
                    contentDescription = null,
                    modifier = Modifier
                        .align(Alignment.CenterVertically)
                        .padding(end = 12.dp)
                        .clickable { onActionClick?.invoke() },
                    tint = Color.Black
                )
            }
        }

        // 主标题居中，长文本使用小字体
        Text(
            text = title,
            modifier = Modifier
                .align(Alignment.Center)
                .padding(horizontal = 40.dp),
            color = Color.Black,
            fontSize = if (title.length > 14) Sizes.mediumSpacing else 18.sp, // 中等字号
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,
            maxLines = 1
        )
    }
}

/**
 * 占位符文本组件
 * 根据 showShimmer 参数决定是否包裹在 SelectionContainer 中
 *
 * @param text 显示的文本
 * @param modifier 修饰符
 * @param color 文本颜色
 * @param maxLines 最大行数（默认99）
 * @param textAlign 文本对齐方式
 * @param showShimmer 是否包裹在 SelectionContainer 中（文本可选择）
 * @param placeholderVisible 占位符是否可见
 */
@Composable
fun PlaceholderTextWithShimmer(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = Color.Black,
    maxLines: Int = 99,
    textAlign: TextAlign = TextAlign.Start,
    showShimmer: Boolean = false,
    placeholderVisible: Boolean = false
) {
    // showShimmer only decides whether the text can be selected. The placeholder itself is driven
    // by placeholderVisible. Both branches pass the same arguments, with the font fixed at
    // Sizes.smallSpacing.
    if (showShimmer) {
        // 使用 SelectionContainer 包裹，使文本可被选择
        SelectionContainer {
            PlaceholderText(
                text = text,
                modifier = modifier,
                fontSize = Sizes.smallSpacing, // 小字号
                color = color,
                maxLines = maxLines,
                textAlign = textAlign,
                showShimmer = placeholderVisible
            )
        }
    } else {
        // 直接显示文本
        PlaceholderText(
            text = text,
            modifier = modifier,
            fontSize = Sizes.smallSpacing, // 小字号
            color = color,
            maxLines = maxLines,
            textAlign = textAlign,
            showShimmer = placeholderVisible
        )
    }
}

/**
 * 占位符文本内部组件
 * 使用 placeholder 修饰符实现占位符效果
 */
@Composable
fun PlaceholderText(
    text: String,
    modifier: Modifier = Modifier,
    fontSize: TextUnit,
    color: Color = Color.Black,
    fontWeight: FontWeight = FontWeight.Normal,
    maxLines: Int = 1,
    textAlign: TextAlign = TextAlign.Start,
    showShimmer: Boolean = false,
) {
    // While showShimmer is true, the placeholder modifier covers the text with a black block. Text
    // that goes past maxLines is cut off with an ellipsis.
    Text(
        text = text,
        modifier = modifier.placeholder(
            visible = showShimmer, // 占位符是否可见
            color = Color.Black, // 占位符颜色
        ),
        color = color, // 文本颜色
        fontSize = fontSize, // 字体大小
        textAlign = textAlign, // 文本对齐
        overflow = TextOverflow.Ellipsis,
        maxLines = maxLines
    )
}

/**
 * The suppression covers the theme-less getDrawable call used for the progress drawable.
 */
@SuppressLint("UseCompatLoadingForDrawables")
@Composable
fun WebPageScreen(
    webData: WebViewData,
    navCtrl: NavController) {

    // Both holders survive recomposition. They stay null until the factory runs, which is why each
    // back path checks for null.
    var webPageHolder = remember {
        mutableStateOf<WebPageView?>(null)
    }
    var webViewHolder = remember {
        mutableStateOf<WebView?>(null)
    }

    Box(Modifier) {
           // LoadingView reads this flag, so when the LoadingToggle changes it, the screen
           // recomposes.
           var loadingState = remember {
               mutableStateOf<Boolean>(false)
           }
           LoadingView(loadingState.value)

           // The top padding equals the top bar's height, so the page starts below the bar.
           // Because update is empty, a later change to webData does not reload the page.
           AndroidView(modifier = Modifier
               .padding(top = Sizes.largeSize.dp)
               .fillMaxSize(), factory = { context ->

               FrameLayout(context).apply {
                   // 设置 LayoutParams 铺满父布局
                   layoutParams = FrameLayout.LayoutParams(
                       ViewGroup.LayoutParams.MATCH_PARENT,
                       ViewGroup.LayoutParams.MATCH_PARENT
                   )

                   // 创建进度条
                   val progressBar = ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal).apply {
                       // The height converts 2dp to pixels and rounds by adding 0.5 before
                       // truncating. For example, at density 3.0 this gives 6.5, which becomes 6
                       // px.
                       layoutParams = ViewGroup.LayoutParams(
                           ViewGroup.LayoutParams.MATCH_PARENT,
                           (2 * Resources.getSystem().displayMetrics.density + 0.5f).toInt() // 2dp
                       )
                       progressDrawable = context.getResources().getDrawable(R.drawable.horizontal_progressbar)
                       // This tint applies only in indeterminate mode. Determinate progress is
                       // drawn with the drawable set just above.
                       indeterminateTintList = ColorStateList.valueOf(0xFF03DAC5.toInt())
                   }

                   val webView = WebView(context).apply {
                       layoutParams = ViewGroup.LayoutParams(
                           ViewGroup.LayoutParams.MATCH_PARENT,
                           ViewGroup.LayoutParams.MATCH_PARENT
                       )
                   }

                   // 将组件添加到容器
                   addView(webView)
                   // The progress bar is added after the WebView, so it draws on top of the page
                   // at the container's top-left.
                   addView(progressBar)

                   // 初始化 WebPageView
                   webViewHolder.value=webView
                   // If webData.url is null, Kotlin's toString turns it into the text "null", and
                   // that text becomes the link.
                   webPageHolder.value = WebPageView(this, webData.url.toString(), LoadingToggle(loadingState))
                   // The settings fit wide pages to the screen width and allow pinch zoom with the
                   // on-screen buttons hidden. They also skip the HTTP cache on every load and
                   // turn on DOM storage.
                   webPageHolder.value?.let { holder ->
                       holder.pageFinishedCallback(false)
                       val settings = holder.webView.settings
                       settings.javaScriptEnabled = true
                       settings.useWideViewPort = true
                       settings.loadWithOverviewMode = true
                       settings.setSupportZoom(true)
                       settings.builtInZoomControls = true
                       settings.displayZoomControls = false
                       settings.cacheMode = WebSettings.LOAD_NO_CACHE
                       settings.allowFileAccess = true
                       settings.javaScriptCanOpenWindowsAutomatically = true
                       settings.loadsImagesAutomatically = true
                       settings.defaultTextEncodingName = "UTF-8"
                       settings.domStorageEnabled = true
                       // The clients are attached before loadUrl, so the first page's events
                       // already go through them.
                       holder.webView.webViewClient = holder.WebPageClient()
                       holder.webView.webChromeClient = holder.ProgressChromeClient()
                       holder.webView.loadUrl(holder.linkUrl)
                   }
               }
           }, update = {})

           // AppTopBar is the last child of the Box, so it draws over the strip left free by the
           // AndroidView's top padding. A null title shows "标题" instead.
           AppTopBar(
               title = webData.title?:"标题",
               onBackClick = {
                   var webV=getWebView(webViewHolder)
                   if (webV != null && webV.canGoBack()) {
                       webV.goBack()
                   } else {
                       // With no history left, clearing the container detaches the WebView before
                       // destroy is called. The navigation stack is popped afterwards.
                       var holder=getHolder(webPageHolder)
                       holder?.let {
                           holder.container.removeAllViews()
                           holder.webView.destroy()
                       }
                       navCtrl.popBackStack()
                   }
               }
           )
    }
     // 处理物理返回键
     BackHandler {
               // The handler is always enabled, so it takes over the system back key for as long
               // as this screen is composed. It repeats the top bar's back logic, so a change to
               // one path must also be made in the other.
               var webV=getWebView(webViewHolder)
               if (webV != null && webV.canGoBack()) {
                   webV.goBack()
               } else {
                   var holder=getHolder(webPageHolder)
                   holder?.let {
                       holder.container.removeAllViews()
                       holder.webView.destroy()
                   }
                   navCtrl.popBackStack()
               }
           }
}

/**
 * Returns the current WebPageView, which is null until the AndroidView factory has run.
 */
fun getHolder(holder:MutableState<WebPageView?>):WebPageView?{
    return holder.value
}

/**
 * Returns the current WebView, which is null under the same condition.
 */
fun getWebView(holder:MutableState<WebView?>):WebView?{
    return holder.value
}
