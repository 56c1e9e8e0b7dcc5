package app.elromex.nav

import app.network2.BaseRepository

/**
 * 电子凭证页面的网络仓库。
 */
open class DzpzMainRepository : BaseRepository()
