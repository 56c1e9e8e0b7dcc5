/*
 * Reacts to a file operation: success calls downloadHelpPdf for the fixed help PDF with the stored
 * context, and failure posts a SEND_TOAST event without using message.
 */
package app.register

import android.content.Context
import app.privobex.util.AppUtils
import com.beltadex.lib_common.bean.EventBusPostData
import com.beltadex.lib_common.util.EventBusEnum
import org.greenrobot.eventbus.EventBus

class FileActionCallback(val context: Context) : AppUtils.Callback {
    override fun onSuccess() {
        downloadHelpPdf("修改医保手机号步骤.pdf", context)
    }

    override fun onError(message: String?) {
        EventBus.getDefault().post(EventBusPostData(EventBusEnum.SEND_TOAST, "读取文件失败"))
    }
}
