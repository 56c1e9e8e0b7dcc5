package app.elromex

import app.network2.BaseRepository

/**
 * 电子凭证授权页面的网络仓库 (the e-voucher authorization page's repository; the view model that
 * takes it also names it DzpzRepository).
 */
open class AuthorizationRepository : BaseRepository()
