package app.util

/** A callback that carries no value. */
interface Callback {
    fun onCallback()
}
