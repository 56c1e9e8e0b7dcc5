/*
 * Repository for registration requests that adds nothing to BaseRepository and is open for
 * subclassing.
 */
package app.register

import app.network2.BaseRepository

open class RegisterRepository : BaseRepository()
