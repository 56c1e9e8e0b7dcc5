/*
 * Rx observer that passes each emitted item, cast to String, to onSuccess with an empty code and
 * message; errors go to onFailure.
 */
package app.network2

import io.reactivex.observers.DisposableObserver

class StringSubscriber(val callback: ResultCallback<String>) : DisposableObserver<Any>() {
    override fun onError(e: Throwable) {
        callback.onFailure(e)
    }

    override fun onComplete() {

    }

    override fun onNext(string: Any) {
        callback.onSuccess("", "", string as String)

    }
}
