package app.network2

import ch.w_2
import qg.i0_2
import qg.y_2

class ProgressResponseBody(
    val delegate: i0_2,
    val listener: DownloadListener2
) : i0_2() {
    var bufferedSource: ch.h_2? = null

    override fun a(): Long {
        return this.delegate.a()
    }

    override fun c(): y_2? {
        return this.delegate.c()
    }

    /**
     * Wrapped once and reused, so all reads go through the same counting source.
     */
    override fun d(): ch.h_2 {
        if (bufferedSource == null) {
            bufferedSource = w_2.b(ProgressSource(this, delegate.d()))
        }
        return bufferedSource!!
    }
}
