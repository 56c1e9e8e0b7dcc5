package dialog

import android.app.Dialog
import android.content.Context
import android.widget.TextView
import com.beltadex.guigangyibao.R

/** The loading dialog of the view activities (layout dialog_customprogress): a spinner and a line of text. */
class LoadingDialog(context: Context, themeResId: Int) : Dialog(context, themeResId) {

    /** The text under the spinner; call after setContentView. */
    fun setMessage(message: String) {
        findViewById<TextView>(R.id.tv_loading_msg)?.text = message
    }

    companion object {
        /** The dialog of the activity created last. */
        var current: LoadingDialog? = null
    }
}
