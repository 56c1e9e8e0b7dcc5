package userhelp

import app.network2.BaseRepository

/** Requests of the user-help page; [ask] is the search keyword sent with every page. */
class UserHelpRepository : BaseRepository() {
    var ask: String? = null
}
