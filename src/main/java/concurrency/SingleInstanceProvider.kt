/*
 * An OkHttp EventListener.Factory that returns the same listener instance for every call.
 */
package concurrency

import okhttp3.Call
import okhttp3.EventListener

class SingleInstanceProvider(private val instance: EventListener) : EventListener.Factory {
    override fun create(key: Call): EventListener {
        return instance
    }
}
