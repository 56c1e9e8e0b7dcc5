/*
 * Open subclass of BaseRepository that adds no members of its own.
 */
package app.login

import app.network2.BaseRepository

open class LoginBase : BaseRepository()
