package app.cachekey

import coil.request.Options
import java.io.File
import coil.key.Keyer

/**
 * Adds [File.lastModified] to the cache key, if enabled.
 */
internal class FileKeyer(
  private val useModifiedTime: Boolean
) : Keyer<File> {

  /**
   * When disabled, edits to the same path keep the old key; enabled gives
   * "/a/b.png:1700000000000".
   */
  override fun key(data: File, options: Options): String {
    return if (useModifiedTime) {
      "${data.path}:${data.lastModified()}"
    } else {
      data.path
    }
  }
}
