/*
 * A click handler that copies a fixed web address to the system clipboard as plain text and then
 * asks for a toast confirming the copy. A click that AppUtils reports as too fast after the
 * previous one does nothing.
 */
package accountsetting

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import androidx.activity.ComponentActivity
import com.beltadex.lib_common.bean.EventBusPostData
import com.beltadex.lib_common.util.EventBusEnum
import org.greenrobot.eventbus.EventBus
import app.privobex.util.AppUtils

internal class CopyHallLinkAction(
    private val activity: ComponentActivity
) : Function0<Unit> {
    override fun invoke() {
        // When isFastClick returns true, both the clipboard write and the toast are skipped.
        if (!AppUtils.isFastClick()) {
            val clipboardManager =
                activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            clipboardManager.setPrimaryClip(
                ClipData.newPlainText(
                    "label",
                    "https://ybwt.ybj.gxzf.gov.cn/web/hallEnter"
                )
            )
            // No toast is shown here directly; a SEND_TOAST event carrying the message is posted
            // to the default EventBus for a subscriber to display.
            EventBus.getDefault().post(EventBusPostData(EventBusEnum.SEND_TOAST, "已复制到系统剪贴板"))
        }
    }
}
