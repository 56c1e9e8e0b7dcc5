/*
 * A click handler that downloads the mobile-change guide PDF using the activity as context,
 * skipping clicks that come too fast.
 */
package accountsetting

import androidx.activity.ComponentActivity
import app.privobex.util.AppUtils
import app.register.downloadHelpPdf

internal class OpenModifyMobileGuide(
    private val activity: ComponentActivity
) : Function0<Unit> {
    override fun invoke() {
        if (!AppUtils.isFastClick()) {
            downloadHelpPdf("修改医保手机号步骤.pdf", activity)
        }
    }
}
