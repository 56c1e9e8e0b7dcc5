/*
 * One recorded pointer position paired with its time in milliseconds.
 */
package motion

import androidx.compose.ui.geometry.Offset

internal data class PointAtTime(val point: Offset, val time: Long)
