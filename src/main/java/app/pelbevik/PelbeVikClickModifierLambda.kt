/*
 * Builds a ripple-free click modifier that opens HZMainActivity for one PelbeVikBean. A tap goes
 * through only when it is not a fast repeat, the bean is non-null, and AppUtils reports a bound
 * account with a valid access token. In any other case the tap is ignored silently. The bean's
 * fields are copied into a ChoosePelbeVik parcel, which travels in the intent's extras.
 */
package app.pelbevik

import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import app.privobex.util.AppUtils
import com.wy.gxyibaoapplication.activity.HZMainActivity
import com.wy.gxyibaoapplication.bean.ChoosePelbeVik
import com.wy.gxyibaoapplication.bean.PelbeVikBean

class PelbeVikClickModifierLambda(
    private val bean: PelbeVikBean?,
    private val activity: ComponentActivity,
) {

    fun Modifier.invoke(): Modifier = composed {
        val interactionSource = remember { MutableInteractionSource() }
        clickable(
            interactionSource = interactionSource,
            indication = null,
        ) {
            if (!AppUtils.isFastClick() && bean != null) {
                if (AppUtils.checkAccountBound() && AppUtils.isAccessTokenValid()) {
                    val bundle = Bundle()
                    // A null or empty bean.path falls back to the fixed service address, so
                    // homePath is never empty.
                    val homePath = if (bean.path.isNullOrEmpty()) {
                        "https://service.example:8443"
                    } else {
                        bean.path
                    }
                    // Argument order must match ChoosePelbeVik's constructor. Both icon fields hold
                    // the full URLs built when the list was loaded.
                    val pelbeVik2 = ChoosePelbeVik(
                        bean.specialName,
                        bean.areaId,
                        bean.deptId,
                        bean.complete_homeIcon,
                        bean.complete_icon,
                        homePath,
                    )
                    val intent = Intent(activity, HZMainActivity::class.java)
                    // HZMainActivity has to read the parcel back under this same key.
                    bundle.putParcelable("ChoosePelbeVik", pelbeVik2)
                    intent.putExtras(bundle)
                    activity.startActivity(intent)
                }
            }
        }
    }
}
