/*
 * Builds a click handler for one carousel entry that ignores clicks AppUtils.isFastClick flags and
 * opens the entry's path on the web page route when isFrame is "0".
 */
package app.home

import androidx.navigation.NavController
import com.wy.gxyibaoapplication.bean.HomeCarousel
import com.wy.gxyibaoapplication.bean.YbNewsData
import app.privobex.nav.Navigator
import app.privobex.util.AppUtils
import app.privobex.util.DebugLog as LogCat

fun CarouselClickAction(carouselTitle: ArrayList<HomeCarousel>, index: Int,navigator: NavController): () -> Unit =
    {
        if (!AppUtils.isFastClick()) {
            // An index outside carouselTitle throws here on click.
            val model=carouselTitle[index]
            LogCat.e("click--${model.img}")
            if (model.isFrame=="0"){
                model?.path?.takeIf { it.isNotBlank() }?.let {  path ->
                    var _path=path.toString()
                    // A literal "null" or "NULL" path is sent as an empty URL.
                    if (_path=="null" ||_path=="NULL"){
                        _path=""
                    }
                    val ybNewsData=YbNewsData("", url = _path)
                    Navigator.navigate(navigator,"gxyb_dr_web_h5",ybNewsData)
                }
            }

        }
    }
