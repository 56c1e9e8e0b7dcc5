package app.cachekey

import android.content.res.Configuration
import android.net.Uri
import coil.request.Options
import coil.key.Keyer

// android.resource:// scheme 的 Uri 在 key 中附加当前的夜间模式状态。
internal class UriKeyer : Keyer<Uri> {
  override fun key(data: Uri, options: Options): String? {
    // 只有在 android.resource scheme 下才关心夜间模式
    return if (data.scheme == "android.resource") {
      // Resource URIs get separate keys for day and night, e.g. "<uri>-32" with night mode on.
      // Other schemes key on the plain string.
      val nightMode = (options.context.resources.configuration.uiMode and
        Configuration.UI_MODE_NIGHT_MASK)
      "${data}-$nightMode"
    } else {
      // 其他 scheme 的 Uri 保持原样
      data.toString()
    }
  }
}
