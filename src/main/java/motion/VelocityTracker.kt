/*
 * Estimates pointer velocity from recent samples kept in a 20-slot ring buffer. add writes each
 * sample one slot past the last. estimate walks back from the newest sample and fits a
 * second-degree polynomial to x and to y over time. It returns the slope at the newest sample in
 * pixels per second, packed into one Long.
 */
package motion

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.util.packFloats
import kotlin.math.abs

internal class VelocityTracker {
    companion object {
        const val HISTORY_SIZE = 20 // Maximum queue size
        const val HORIZON_MS = 100L // Sample horizon
        const val MIN_SAMPLE_SIZE = 3 // Minimum size of sample to use
        private const val ASSUME_STOPPED_DRAG_TIME = 40f // Maximum gap in milliseconds between consecutive samples
    }

    private var head = 0
    private val history: Array<PointAtTime?> = arrayOfNulls(HISTORY_SIZE)

    init {
        for (i in 0 until HISTORY_SIZE) {
            history[i] = null
        }
    }

    /**
     * The first sample lands in slot 1, since head is advanced before writing; the 21st overwrites
     * the oldest.
     */
    fun add(time: Long, point: Offset) {
        // Circular buffer; current sample at head.
        head = (head + 1) % HISTORY_SIZE
        history[head] = PointAtTime(point, time)
    }

    fun estimate(): Long {
        val x = ArrayList<Float>()
        val y = ArrayList<Float>()
        val time = ArrayList<Float>()

        // Starting at the head, walk backwards collecting samples so long as they fall
        // within the sample horizon.
        var index = head
        val newest = history[index]
        val estimate = if (newest != null) {
            var previousSample: PointAtTime = newest
            var sampleCount = 0
            while (true) {
                val sample = history[index] ?: break
                val age = (newest.time - sample.time).toFloat()
                val delta = abs(sample.time - previousSample.time).toFloat()
                // Samples are kept while no older than 100 ms and at most 40 ms apart. With
                // samples at 48, 32, 16 and 0 ms all four are used, while a 50 ms gap ends the
                // walk, and so does an empty slot.
                if (age > HORIZON_MS || delta > ASSUME_STOPPED_DRAG_TIME) {
                    break
                }
                x.add(sample.point.x)
                y.add(sample.point.y)
                time.add(-age)
                // Steps back one slot, wrapping from 0 to 19; the count cap then stops the walk
                // before it revisits the newest slot.
                index = if (index == 0) {
                    HISTORY_SIZE
                } else {
                    index
                } - 1
                previousSample = sample
                if (++sampleCount >= HISTORY_SIZE) {
                    break
                }
            }
            if (sampleCount >= MIN_SAMPLE_SIZE) {
                try {
                    // Times are negative ages in ms, so coefficient 1 is pixels per ms at the
                    // newest sample, and the factor 1000 makes it per second.
                    val xFit = polyFitLeastSquares(time, x, 2)
                    val yFit = polyFitLeastSquares(time, y, 2)
                    // The estimated velocity is the derivative of the polynomial at time zero.
                    VelocityEstimate(
                        Offset(
                            xFit.coefficients[1] * 1000,
                            yFit.coefficients[1] * 1000,
                        ),
                        xFit.confidence * yFit.confidence,
                        newest.time - previousSample.time,
                        newest.point - previousSample.point,
                    )
                } catch (ex: IllegalArgumentException) {
                    VelocityEstimate.DEFAULT
                }
            } else {
                VelocityEstimate(
                    Offset.Zero,
                    1.0f,
                    newest.time - previousSample.time,
                    newest.point - previousSample.point,
                )
            }
        } else {
            VelocityEstimate.DEFAULT
        }
        val velocity = estimate.pixelsPerSecond
        return packFloats(velocity.x, velocity.y)
    }
}
