package dralatro.search

import m0.c0_2

/**
 * a() does nothing, so any caller that invokes it sees no effect.
 */
class NoOpCallback : c0_2 {
    override fun a() { }
}
