package codec.maxicode;

/**
 * The module layout of ZXing's MaxiCode BitMatrixParser (package-private there).
 */
final class BitMatrixParser {

  /**
   * For each of the 33 rows and 30 columns of the symbol, the index of the codeword bit its module
   * holds (six bits per codeword, most significant first), or a negative value for a module that
   * holds none.
   */
  static final int[][] BITNR = (int[][]) ZxingInternals.staticField("BitMatrixParser", "BITNR");

  private BitMatrixParser() {
  }
}
