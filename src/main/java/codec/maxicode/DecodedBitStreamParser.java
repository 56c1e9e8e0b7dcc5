package codec.maxicode;

import java.lang.reflect.Method;

/**
 * The members of ZXing's MaxiCode DecodedBitStreamParser (package-private there, its members
 * private) that the reader reads.
 */
final class DecodedBitStreamParser {

  /** The five character sets of MaxiCode text, each indexed by a six-bit codeword value. */
  static final String[] SETS = (String[]) ZxingInternals.staticField("DecodedBitStreamParser", "SETS");

  private static final Method GET_INT =
      ZxingInternals.staticMethod("DecodedBitStreamParser", "getInt", byte[].class, byte[].class);
  private static final Method GET_MESSAGE =
      ZxingInternals.staticMethod("DecodedBitStreamParser", "getMessage", byte[].class, int.class, int.class);

  private DecodedBitStreamParser() {
  }

  /** The number whose bits, most significant first, are the given 1-based bit positions of bytes. */
  static int getInt(byte[] bytes, byte[] x) {
    return (Integer) ZxingInternals.invoke(GET_INT, bytes, x);
  }

  /** The text held in len codewords of bytes from start. */
  static String getMessage(byte[] bytes, int start, int len) {
    return (String) ZxingInternals.invoke(GET_MESSAGE, bytes, start, len);
  }
}
