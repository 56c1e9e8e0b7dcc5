package motion

import androidx.compose.ui.geometry.Offset

/**
 * A VelocityEstimate contains the result of a velocity estimation, in pixels/second.
 *
 * @param pixelsPerSecond the velocity that was estimated, in pixels/second
 * @param confidence a measure of confidence in the estimate
 * @param durationMillis The time in milliseconds over which the velocity was calculated.
 * @param offset The distance the pointer moved over all the supplied points.
 */
internal data class VelocityEstimate(
    val pixelsPerSecond: Offset,
    val confidence: Float,
    val durationMillis: Long,
    val offset: Offset
) {
    companion object {
        /**
         * Full confidence and zero duration; used when there is no sample or either call in
         * estimate throws IllegalArgumentException.
         */
        val DEFAULT = VelocityEstimate(
            Offset.Zero,
            1.0f,
            0,
            Offset.Zero
        )
    }
}
