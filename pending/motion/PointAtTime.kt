package motion

import b1.c_2

/**
 * One tracked sample; time is in milliseconds, measured against HORIZON_MS.
 */
internal data class PointAtTime(val point: c_2, val time: Long)
