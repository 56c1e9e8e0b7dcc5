/*
 * Contract for a source that exposes an Observable item stream and an integer count.
 */
package app.data

import io.reactivex.Observable

interface CountedSource<T> {
    fun observeItems(): Observable<T>

    val count: Int
}
