/*
 * Moves the start of the Alipay verification service onto Dispatchers.IO. ZfbFaceInitCoroutine
 * launches it once url and certifyId are known, and every value goes unchanged to
 * StartCertifyServiceCoroutine.
 */
package app.elromex.nav

import androidx.activity.ComponentActivity
import com.wy.gxyibaoapplication.compose_ui.main.dzpz.DzpzMainViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 切换到 IO 调度器后启动支付宝身份认证服务
 */
internal class SendZfbCertifyCoroutine(
    private val url: String,
    private val certifyId: String,
    private val bizCode: String,
    private val activity: ComponentActivity,
    private val viewModel: DzpzMainViewModel
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope parameter is unused. withContext suspends until the inner block returns, so this
     * coroutine ends only after startService has returned.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        // 初始化Service
        withContext(Dispatchers.IO, StartCertifyServiceCoroutine(url, certifyId, bizCode, activity, viewModel))
    }

}
