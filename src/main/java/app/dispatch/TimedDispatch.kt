/*
 * Chooses how a finished image result reaches a DispatchTarget. Factory.create routes eligible
 * successes through a CrossfadeDrawable running from target.currentDestination() to the result's
 * drawable, and routes everything else through DirectDispatch. In both paths a success pushes and
 * an error replaces.
 */
package app.dispatch

import coil.drawable.CrossfadeDrawable
import request.ErrorResult
import request.ImageResult
import request.SuccessResult

class TimedDispatch(
    val target: DispatchTarget,
    val task: ImageResult,
    val durationMillis: Int,
    val isCrossfadeEnabled: Boolean
) : Dispatch {

    init {
        require(durationMillis > 0) { "durationMillis must be > 0." }
    }

    override fun dispatch() {
        val destination = target.currentDestination()
        // The fifth argument is false only for a SuccessResult with isPlaceholderCached set; every
        // other result passes true.
        val transitionArgs = CrossfadeDrawable(
            destination,
            task.drawable,
            task.source.scale,
            durationMillis,
            !(task is SuccessResult && task.isPlaceholderCached),
            isCrossfadeEnabled
        )
        if (task is SuccessResult) {
            target.push(transitionArgs)
        } else if (task is ErrorResult) {
            target.replace(transitionArgs)
        }
    }

    class Factory(
        val durationMillis: Int = 100,
        val isCrossfadeEnabled: Boolean = false
    ) : Dispatch.Factory {

        /**
         * The same check runs again in the TimedDispatch constructor, so a bad duration fails when
         * the factory is built rather than on each image.
         */
        init {
            require(durationMillis > 0) { "durationMillis must be > 0." }
        }

        override fun create(target: DispatchTarget, task: ImageResult): Dispatch {
            // Only successful results whose data source is not 0 (the memory cache) get the timed transition.
            val timedDispatch: Dispatch = if (task !is SuccessResult || task.dataSource == 0) {
                // For example, an ErrorResult lands here, so DirectDispatch replaces the drawable
                // without any transition.
                DirectDispatch(target, task)
            } else {
                TimedDispatch(target, task, durationMillis, isCrossfadeEnabled)
            }
            return timedDispatch
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            return other is Factory &&
                durationMillis == other.durationMillis &&
                isCrossfadeEnabled == other.isCrossfadeEnabled
        }

        override fun hashCode(): Int {
            // For example, 100 ms without crossfade gives 3100 + 1237 = 4337; with crossfade it
            // gives 4331.
            return (durationMillis * 31) + (if (isCrossfadeEnabled) 1231 else 1237)
        }
    }
}
