/*
 * Creates unstarted threads that all share one given name and one daemon flag.
 */
package concurrency

import java.util.concurrent.ThreadFactory

class NamedThreadFactory(private val threadName: String, private val isDaemon: Boolean) : ThreadFactory {
    override fun newThread(r: Runnable?): Thread {
        val t = Thread(r, threadName)
        t.isDaemon = isDaemon
        return t
    }

}
