package app.data

import gg.Observable

/**
 * Exposes items as an Observable alongside a separate count property.
 */
interface CountedSource<T> {
    fun observeItems(): Observable<T>

    val count: Int
}
