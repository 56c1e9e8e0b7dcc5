/*
 * Hands an image result's drawable to a DispatchTarget with no transition: a SuccessResult is
 * pushed, an ErrorResult replaces, and any other result is ignored.
 */
package app.dispatch

import request.ErrorResult
import request.ImageResult
import request.SuccessResult

class DirectDispatch(
    val target: DispatchTarget,
    val task: ImageResult
) : Dispatch {

    override fun dispatch() {
        if (task is SuccessResult) {
            target.push(task.drawable)
        } else if (task is ErrorResult) {
            target.replace(task.drawable)
        }
    }

    class Factory : Dispatch.Factory {
        override fun create(target: DispatchTarget, task: ImageResult): Dispatch {
            return DirectDispatch(target, task)
        }

        /**
         * Factory holds no state, so every instance equals every other one and all share the
         * class-based hash.
         */
        override fun equals(other: Any?): Boolean {
            return other is Factory
        }

        override fun hashCode(): Int {
            return Factory::class.java.hashCode()
        }
    }
}
