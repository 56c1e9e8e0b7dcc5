package app.webview2

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.ComponentActivity
import app.privobex.nav.Navigator
import androidx.navigation.NavController

/**
 * 电子凭证WebView-跳转链接
 */
class ElectronicCertWebViewClient(
    private val activity: ComponentActivity,
    private val navController: NavController
) : WebViewClient() {

    /**
     * Every non-null web URL is loaded into this same WebView, other schemes are handed to the
     * system, and both are reported as handled.
     */
    override fun shouldOverrideUrlLoading(
        view: WebView?, request: WebResourceRequest?): Boolean {

        val uri = request?.url
        logW("电子凭证-H5-跳转url=$uri")

        // 页面访问统计
        val url = uri?.toString()
        if (url != null) {
            if (url.contains("/web/hicashier/#/waitRecord")) {
                // 待缴明细
                onEvent(activity, "ElectronicDocuments_settlement_page")
            } else if (url.contains("/web/hicashier/#/record")) {
                // 支付记录
                onEvent(activity, "ElectronicDocuments_settlementRecord_page")
            } else if (url.contains("/nationcfc-web/#/userCenter")) {
                // 个人中心
                onEvent(activity, "ElectronicDocuments_UseCenter_page")
            } else if (url.contains("/web/hicashier/#/bankCardList")) {
                // 银行卡列表
                onEvent(activity, "ElectronicDocuments_Card_page")
            }
        }

        if (uri != null) {
            // 进入授权页面
            if (uri.toString().startsWith("android-app://dzpz.face?typeResult=shouquan")) {
                // The custom link opens the app's page; the WebView does not load it.
                Navigator.navigate(navController,"dzpz_shou_qu")
                return true
            } else if (uri.toString().startsWith("android-app://dzpz.face?typeResult=setpsw")) {
                // 进入设置页面
                Navigator.navigate(navController,"dzpz_blank")
                return true
            }

            // Loading web links explicitly and returning true keeps the page inside this WebView
            // rather than handing it to another app; other schemes are handed to the system.
            view?.openLink(uri)

            return true
        }

        // Reached only when the request or its URL is null.
        return super.shouldOverrideUrlLoading(
            view, request)
    }
}

/** Loads a web (http or https) link into this WebView; other schemes, such as tel:, go to the system. */
fun WebView.openLink(uri: Uri) {
    val scheme = uri.scheme?.lowercase()
    if (scheme == "http" || scheme == "https") {
        loadUrl(uri.toString())
    } else {
        try {
            context.startActivity(Intent(Intent.ACTION_VIEW, uri))
        } catch (e: ActivityNotFoundException) {
            logW("无法打开url=$uri")
        }
    }
}
