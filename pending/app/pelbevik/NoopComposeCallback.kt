package app.pelbevik

import m0.c0_2

/**
 * a() does nothing. Use it where a c0_2 is required but no action is wanted.
 */
class NoopComposeCallback : c0_2 { override fun a() {} }
