/*
 * Tracks the image request bound to one view and reacts to window attach and detach. Detaching
 * disposes the stored delegate but keeps it. Attaching restarts it and sets isRestarted, so the
 * next track call on the main thread reuses the existing disposable.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_PARAMETER_TYPE")
package request

import android.os.Looper
import android.view.View
import coil.request.ViewTargetRequestDelegate
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job

class ViewTargetRequestManager(
    private val view: View,
) : View.OnAttachStateChangeListener {
    private var job: Job? = null
    private var disposable: ViewTargetDisposable? = null

    private var delegate: ViewTargetRequestDelegate? = null
    private var isRestarted = false

    /** Set the [Disposable] for the current request. */
    @Synchronized
    fun track(job: Deferred<ImageResult>): ViewTargetDisposable {
        val current = disposable
        // Reuse needs an earlier disposable, the main thread and a restart since the last track;
        // resetting the flag limits reuse to one call.
        if (current != null && Looper.myLooper() == Looper.getMainLooper() && isRestarted) {
            isRestarted = false
            current.job = job
            return current
        }

        this.job?.cancel()
        this.job = null

        return ViewTargetDisposable(view, job).also { disposable = it }
    }

    /** Releases the current delegate and stores the given one. */
    fun dispose(delegate: ViewTargetRequestDelegate?) {
        this.delegate?.dispose()
        this.delegate = delegate
    }

    override fun onViewAttachedToWindow(v: View) {
        val delegate = this.delegate ?: return
        isRestarted = true
        delegate.restart()
    }

    override fun onViewDetachedFromWindow(v: View) {
        delegate?.dispose()
    }
}
