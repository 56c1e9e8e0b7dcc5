/*
 * An open subclass of BaseRepository with no members of its own.
 */
package app.home

import app.network2.BaseRepository

open class HomeBase() : BaseRepository()
