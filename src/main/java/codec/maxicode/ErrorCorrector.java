package codec.maxicode;

import com.google.zxing.ChecksumException;
import com.google.zxing.common.reedsolomon.GenericGF;
import com.google.zxing.common.reedsolomon.ReedSolomonDecoder;
import com.google.zxing.common.reedsolomon.ReedSolomonException;

/**
 * Reed-Solomon error correction of MaxiCode codewords over GF(64), in place, on ZXing's public
 * ReedSolomonDecoder.
 */
public final class ErrorCorrector {

  /** Mode: the block is one sequence of codewords. */
  static final int ALL = 0;
  /** Mode: only the even-numbered codewords of the block, as one interleaved sequence. */
  static final int EVEN = 1;
  /** Mode: only the odd-numbered codewords of the block, as one interleaved sequence. */
  static final int ODD = 2;

  private final ReedSolomonDecoder rsDecoder = new ReedSolomonDecoder(GenericGF.MAXICODE_FIELD_64);

  /**
   * Corrects the dataCodewords data and ecCodewords check codewords that begin at start, halving
   * both counts for EVEN and ODD, and returns how many errors were corrected.
   *
   * @throws ChecksumException if the errors are too many to correct
   */
  public int correctErrors(byte[] codewordBytes, int start, int dataCodewords, int ecCodewords, int mode)
      throws ChecksumException {
    int codewords = dataCodewords + ecCodewords;
    int divisor = mode == ALL ? 1 : 2;
    int[] codewordsInts = new int[codewords / divisor];
    for (int i = 0; i < codewords; i++) {
      if (mode == ALL || i % 2 == mode - 1) {
        codewordsInts[i / divisor] = codewordBytes[start + i] & 0xFF;
      }
    }
    int errorsCorrected;
    try {
      errorsCorrected = rsDecoder.decodeWithECCount(codewordsInts, ecCodewords / divisor);
    } catch (ReedSolomonException e) {
      throw ChecksumException.getChecksumInstance();
    }
    // Only the data codewords are written back.
    for (int i = 0; i < dataCodewords; i++) {
      if (mode == ALL || i % 2 == mode - 1) {
        codewordBytes[start + i] = (byte) codewordsInts[i / divisor];
      }
    }
    return errorsCorrected;
  }
}
