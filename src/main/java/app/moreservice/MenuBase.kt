/*
 * Open, empty subclass of BaseRepository that other types can extend.
 */
package app.moreservice

import app.network2.BaseRepository

open class MenuBase: BaseRepository()
