package app.network2

class StringSubscriber(val callback: ResultCallback<String>) : jf.a_2() {
    override fun b(e: Throwable) {
        callback.onFailure(e)
    }

    override fun c() {

    }

    override fun g(string: Any) {
        // Code and message are empty because a raw string has neither.
        callback.onSuccess("", "", string as String)

    }
}
