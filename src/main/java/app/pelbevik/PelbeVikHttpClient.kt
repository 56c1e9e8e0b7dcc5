/*
 * Repository type that adds nothing to BaseRepository, left open for subclassing.
 */
package app.pelbevik

import app.network2.BaseRepository

open class PelbeVikHttpClient : BaseRepository()
