package app.register

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import androidx.activity.ComponentActivity
import com.beltadex.lib_common.bean.EventBusPostData
import com.beltadex.lib_common.util.EventBusEnum
import app.privobex.util.AppUtils
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda
import org.greenrobot.eventbus.EventBus

class CopyLinkAction(val activity: ComponentActivity) : Lambda<Unit>(0),
    Function0<Unit> {
    override fun invoke() {
        // Fast repeat taps are dropped, so one burst copies and shows the toast once.
        if (!AppUtils.isFastClick()) {
            val cm = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            // Replaces whatever primary clip the user had before.
            cm.setPrimaryClip(
                ClipData.newPlainText(
                    "label",
                    "https://ybwt.ybj.gxzf.gov.cn/web/hallEnter"
                )
            )
            // The toast goes through the EventBus, so it appears only if something subscribes.
            EventBus.getDefault().post(
                EventBusPostData(
                    EventBusEnum.SEND_TOAST,
                    "已复制到系统剪贴板"
                )
            )
        }
    }
}
