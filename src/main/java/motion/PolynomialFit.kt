package motion

/**
 * Represents the result of a polynomial fit. In addition to [coefficients], also provides a measure of the goodness-of-fit.
 *
 * @param coefficients the coefficients of the fitted polynomial. The coefficient at index i corresponds to the ith-degree term in the fitted polynomial.
 * @param confidence a measure of the goodness of fit.
 */
internal data class PolynomialFit(val coefficients: List<Float>, val confidence: Float)
