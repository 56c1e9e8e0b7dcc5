package toastkit

import android.content.Context
import android.view.Gravity
import android.widget.Toast

/**
 * Toasts placed where the app's shared toast settings say (set by SplashActivity: bottom, 100 dp
 * up).
 */
object ToastKit {
    class Config private constructor() {
        var gravity = Gravity.BOTTOM
        var xOffset = 0
        var yOffset = 0

        companion object {
            private val instance = Config()

            @JvmStatic
            fun get(): Config = instance
        }
    }

    fun show(context: Context, text: CharSequence) {
        val config = Config.get()
        val toast = Toast.makeText(context.applicationContext, text, Toast.LENGTH_SHORT)
        toast.setGravity(config.gravity, config.xOffset, config.yOffset)
        toast.show()
    }
}
