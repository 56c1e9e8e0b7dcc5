/*
 * An AppUtils callback for loading the guide file. On success it downloads the mobile-change guide
 * PDF using the stored context. On error it posts a toast event to the default EventBus and
 * ignores the error message.
 */
package accountsetting

import android.content.Context
import com.beltadex.lib_common.bean.EventBusPostData
import com.beltadex.lib_common.util.EventBusEnum
import org.greenrobot.eventbus.EventBus
import app.privobex.util.AppUtils
import app.register.downloadHelpPdf

public class GuideFileCallback(
    private val context: Context
) : AppUtils.Callback {
    override fun onError(message: String?) {
        EventBus.getDefault().post(EventBusPostData(EventBusEnum.SEND_TOAST, "读取文件失败"))
    }

    override fun onSuccess() {
        downloadHelpPdf("修改医保手机号步骤.pdf", context)
    }
}
