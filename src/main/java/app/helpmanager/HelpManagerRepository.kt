/*
 * Adds nothing to BaseRepository; the paging source calls its request method.
 */
package app.helpmanager

import app.network2.BaseRepository

class HelpManagerRepository : BaseRepository()
