package app.ui.bighome

import app.network2.BaseRepository

/** Requests of the big-print home; adds nothing to BaseRepository. */
open class BigHomeRepository : BaseRepository()
