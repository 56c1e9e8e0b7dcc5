package app.dispatch

import request.ImageResult

/** Hands the result of a request to its target. */
interface Dispatch {

    fun dispatch()

    fun interface Factory {
        fun create(target: DispatchTarget, task: ImageResult): Dispatch
    }
}
