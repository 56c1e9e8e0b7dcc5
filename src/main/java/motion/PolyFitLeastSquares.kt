package motion

import kotlin.math.min
import kotlin.math.sqrt

/**
 * Fits a polynomial of the given [degree] through the points ([x], [y]) by least squares.
 *
 * The degree is lowered to one less than the number of points when there are too few of them;
 * the coefficients above it stay 0. The confidence is the coefficient of determination (1 when
 * all y are equal).
 *
 * @throws IllegalArgumentException when the degree is below 1, the lists differ in length or are
 * empty, or the points admit no unique fit (e.g. all at the same x).
 */
internal fun polyFitLeastSquares(x: List<Float>, y: List<Float>, degree: Int): PolynomialFit {
    require(degree >= 1) { "The degree must be at least 1" }
    require(x.size == y.size) { "x and y must have the same size" }
    require(x.isNotEmpty()) { "At least one point is needed" }

    val m = x.size
    val n = min(degree, m - 1) + 1

    // Columns of the Vandermonde matrix, made orthonormal in place (modified Gram-Schmidt).
    val q = Array(n) { i -> FloatArray(m) { h -> pow(x[h], i) } }
    val r = Array(n) { FloatArray(n) }
    for (j in 0 until n) {
        for (i in 0 until j) {
            val dot = dot(q[i], q[j])
            r[i][j] = dot
            for (h in 0 until m) q[j][h] -= dot * q[i][h]
        }
        val norm = sqrt(dot(q[j], q[j]))
        if (norm < 0.000001f) {
            throw IllegalArgumentException("The points admit no unique fit")
        }
        r[j][j] = norm
        for (h in 0 until m) q[j][h] /= norm
    }

    // Solves R * b = Q^T * y by back substitution.
    val yArray = y.toFloatArray()
    val b = FloatArray(n)
    for (i in n - 1 downTo 0) {
        var sum = dot(q[i], yArray)
        for (j in i + 1 until n) sum -= r[i][j] * b[j]
        b[i] = sum / r[i][i]
    }

    val mean = yArray.average().toFloat()
    var sumSquaredError = 0f
    var sumSquaredTotal = 0f
    for (h in 0 until m) {
        var fitted = 0f
        for (i in 0 until n) fitted += b[i] * pow(x[h], i)
        sumSquaredError += (y[h] - fitted) * (y[h] - fitted)
        sumSquaredTotal += (y[h] - mean) * (y[h] - mean)
    }
    val confidence = if (sumSquaredTotal <= 0.000001f) 1f else 1f - sumSquaredError / sumSquaredTotal

    return PolynomialFit(List(degree + 1) { i -> if (i < n) b[i] else 0f }, confidence)
}

private fun dot(a: FloatArray, b: FloatArray): Float {
    var sum = 0f
    for (i in a.indices) sum += a[i] * b[i]
    return sum
}

private fun pow(base: Float, exponent: Int): Float {
    var result = 1f
    repeat(exponent) { result *= base }
    return result
}
