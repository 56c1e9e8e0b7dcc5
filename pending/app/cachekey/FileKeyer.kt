package app.cachekey

import request.l_2
import java.io.File
import app.cachekey.b_2

/**
 * Adds [File.lastModified] to the cache key, if enabled.
 */
internal class FileKeyer(
  private val useModifiedTime: Boolean
) : b_2<File> {

  /**
   * When disabled, edits to the same path keep the old key; enabled gives
   * "/a/b.png:1700000000000".
   */
  override fun a(data: File, options: l_2): String {
    return if (useModifiedTime) {
      "${data.path}:${data.lastModified()}"
    } else {
      data.path
    }
  }
}
