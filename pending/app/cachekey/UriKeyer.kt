package app.cachekey

import android.content.res.Configuration
import android.net.Uri
import request.l_2
import app.cachekey.b_2

// android.resource:// scheme 的 Uri 在 key 中附加当前的夜间模式状态。
internal class UriKeyer : b_2<Uri> {
  override fun a(data: Uri, options: l_2): String? {
    // 只有在 android.resource scheme 下才关心夜间模式
    return if (data.scheme == "android.resource") {
      // Resource URIs get separate keys for day and night, e.g. "<uri>-32" with night mode on.
      // Other schemes key on the plain string.
      val nightMode = (options.a.resources.configuration.uiMode and
        Configuration.UI_MODE_NIGHT_MASK)
      "${data}-$nightMode"
    } else {
      // 其他 scheme 的 Uri 保持原样
      data.toString()
    }
  }
}
