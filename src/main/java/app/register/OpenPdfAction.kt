/*
 * On invocation calls downloadHelpPdf for the fixed help PDF name with the activity, unless
 * AppUtils.isFastClick() returns true.
 */
package app.register

import androidx.activity.ComponentActivity
import app.privobex.util.AppUtils
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class OpenPdfAction(val activity: ComponentActivity) : Lambda<Unit>(0),
    Function0<Unit> {
    override fun invoke() {
        if (!AppUtils.isFastClick()) {
            downloadHelpPdf("修改医保手机号步骤.pdf", activity)
        }
    }
}
