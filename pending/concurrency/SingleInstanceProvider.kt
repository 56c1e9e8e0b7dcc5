package concurrency

import qg.f_2
import qg.s_2

class SingleInstanceProvider(private val instance: s_2) : s_2.b_2 {
    /**
     * The key is ignored; every lookup returns the same instance.
     */
    override fun a(key: f_2): s_2 {
        return instance
    }
}
