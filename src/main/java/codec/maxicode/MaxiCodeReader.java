/*
 * Decodes a MaxiCode from a binarized image that is assumed to contain only the symbol. It finds
 * the bounding box of all black pixels and samples a 33-row by 30-column grid inside it, shifting
 * odd rows by half a module. A cell table maps the set grid cells to bits of 144 six-bit
 * codewords. The leading block is error-corrected and the mode is read, then the secondary block
 * is corrected according to that mode. Modes 2 and 3 prefix the message with postcode, country and
 * service fields, modes 4 and 5 return the message alone, and any other mode fails.
 */
package codec.maxicode;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.ChecksumException;
import com.google.zxing.DecodeHintType;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import com.google.zxing.Reader;
import com.google.zxing.Result;
import com.google.zxing.ResultMetadataType;
import com.google.zxing.ResultPoint;
import com.google.zxing.common.BitMatrix;

import java.text.DecimalFormat;
import java.util.Map;

/**
 * This implementation can detect and decode a MaxiCode in an image.
 */
public final class MaxiCodeReader implements Reader {
  /**
   * Shared empty array, because the result reports no point locations.
   */
  public static final ResultPoint[] NO_POINTS = new ResultPoint[0];

  /**
   * The only state the reader holds; the same corrector is reused across decode calls.
   */
  public final ErrorCorrector errorCorrector = new ErrorCorrector();

  /**
   * Locates and decodes a MaxiCode in an image.
   *
   * @return a String representing the content encoded by the MaxiCode
   * @throws NotFoundException if a MaxiCode cannot be found
   * @throws FormatException if a MaxiCode cannot be decoded
   * @throws ChecksumException if error correction fails
   */
  @Override
  public Result decode(BinaryBitmap image) throws NotFoundException, FormatException, ChecksumException {
    // The two-argument form never reads its hints, so this gives the same result.
    return decode(image, null);
  }

  @Override
  public Result decode(BinaryBitmap image, Map<DecodeHintType,?> hints)
      throws NotFoundException, FormatException, ChecksumException {
    BitMatrix bits = image.getBlackMatrix();

    // Bounding box of all set pixels
    int left = bits.getWidth();
    int top = bits.getHeight();
    int right = -1;
    int bottom = -1;

    for (int y = 0; y < bits.getHeight(); y++) {
      // Each int packs 32 pixels with the lowest bit first, so x counts words and a pixel's column
      // is x*32+bit.
      int[] rowBits = bits.getRow(y, null).getBitArray();
      for (int x = 0; x < bits.getRowSize(); x++) {
        int theBits = rowBits[x];
        if (theBits != 0) {
          if (y < top) {
            top = y;
          }
          if (y > bottom) {
            bottom = y;
          }
          // A word is scanned for its lowest set bit only when its first column could still move
          // the left edge.
          if (x * 32 < left) {
            int bit = 0;
            // Shifting left by 31-bit keeps bits 0 to bit, so the loop stops at the lowest set
            // bit. For example, 0b1000 stops at bit 3. The loop ends because theBits is non-zero.
            while ((theBits << (31 - bit)) == 0) {
              bit++;
            }
            if ((x * 32 + bit) < left) {
              left = x * 32 + bit;
            }
          }
          if (x * 32 + 31 > right) {
            int bit = 31;
            // Unsigned shifting finds the highest set bit, which is the rightmost black pixel in
            // the word. For example, 0b1000 stops at bit 3.
            while ((theBits >>> bit) == 0) {
              bit--;
            }
            if ((x * 32 + bit) > right) {
              right = x * 32 + bit;
            }
          }
        }
      }
    }

    // Width and height count both edges. For example, left 10 and right 19 give a width of 10.
    int[] enclosingRectangle = (right < left || bottom < top) ? null : new int[] {left, top, right - left + 1, bottom - top + 1};
    if (enclosingRectangle == null) {
      throw NotFoundException.getNotFoundInstance();
    }

    int left2 = enclosingRectangle[0];
    int top2 = enclosingRectangle[1];
    int width = enclosingRectangle[2];
    int height = enclosingRectangle[3];

    // Now just read off the bits
    int bitsHeight = 33;
    int bitsWidth = 30;
    // (30+31)/32 = 1, so each grid row fits in one int.
    int bitsEWidth = (bitsWidth + 31) / 32;

    int[] bEBits = new int[bitsEWidth * bitsHeight];

    for (int y = 0; y < bitsHeight; y++) {
      // Samples the middle of each row band. For example, with height 330 and y=0, iy is top2 +
      // 165/33 = top2 + 5.
      int iy = top2 + (y * height + height / 2) / bitsHeight;
      for (int x = 0; x < bitsWidth; x++) {
        // odd rows are offset by half a module
        int ix = left2
                + Math.min((x * width + width / 2 + (y & 0x01) * width / 2) / bitsWidth, width - 1);

        // Column samples are centred, odd rows add half a module, and the result is clamped to
        // width-1. For example, width 300, x=29 on an odd row gives (8700+150+150)/30 = 300, which
        // is clamped to 299.
        if (bits.get(ix, iy)) {
          // bEBits.length/bitsHeight is 33/33 = 1, so the offset is simply the int for row y.
          int offset = y * bEBits.length / bitsHeight + (x / 32);
          bEBits[offset] |= 1 << (x & 0x1f);
        }
      }
    }

    // Note that MaxiCode reader effectively always assumes PURE_BARCODE mode
    // and can't detect it in an image
    byte[] codewords = new byte[144];
    // A BITNR entry gives a cell's codeword bit index, and negative entries are skipped. Index val
    // sets bit 5 - val%6 of codeword val/6, most significant first. For example, val 13 adds 16 to
    // codeword 2.
    for (int row = 0; row < bitsHeight; row++) {
      int[] colsR = BitMatrixParser.BITNR[row];
      for (int col = 0; col < bitsWidth; col++) {
        int val = colsR[col];
        if (val >= 0 && ((bEBits[col / 32 + row * bitsEWidth] >>> (col & 0x1f)) & 1) != 0) {
          int output = val / 6;
          int bitValue = val % 6;
          codewords[output] |= (byte) (1 << (5 - bitValue));
        }
      }
    }

    // The leading block is corrected before the mode is read, because the mode sits in the low
    // four bits of codeword 0.
    errorCorrector.correctErrors(codewords, 0, 10, 10, 0);
    int mode = codewords[0] & 0xF;

    byte[] theCodewords;

    // Modes 2 to 4 keep 84 secondary data codewords and mode 5 keeps 68. Each runs two correction
    // passes over the same range, differing only in the last argument. Any other mode is rejected.
    switch (mode) {
      case 2:
      case 3:
      case 4:
        errorCorrector.correctErrors(codewords, 20, 84, 40, 1);
        errorCorrector.correctErrors(codewords, 20, 84, 40, 2);
        theCodewords = new byte[10 + 84];
        break;
      case 5:
        errorCorrector.correctErrors(codewords, 20, 68, 56, 1);
        errorCorrector.correctErrors(codewords, 20, 68, 56, 2);
        theCodewords = new byte[10 + 68];
        break;
      default:
        throw FormatException.getFormatInstance();
    }

    // Joins the first 10 codewords with the secondary data that starts at index 20, leaving out
    // indexes 10 to 19. In mode 4 that gives 94 bytes, 84 of them copied from index 20.
    System.arraycopy(codewords, 0, theCodewords, 0, 10);
    System.arraycopy(codewords, 20, theCodewords, 10, theCodewords.length - 10);

    StringBuilder result = new StringBuilder(144);
    switch (mode) {
      case 2:
      case 3:
        String postcode;
        if (mode == 2) {
          // getInt takes the 30 listed bit positions. In mode 2 the postcode number is zero-padded
          // to pl digits, so pl 5 and pc 123 give "00123". A pl above 10 is rejected because the
          // pattern holds only 10 zeros.
          int pc = DecodedBitStreamParser.getInt(theCodewords, new byte[] { 33, 34, 35, 36, 25, 26, 27, 28, 29,
                  30, 19, 20, 21, 22, 23, 24, 13, 14, 15, 16, 17, 18, 7, 8, 9, 10,
                  11, 12, 1, 2 });
          int pl = DecodedBitStreamParser.getInt(theCodewords, new byte[] { 39, 40, 41, 42, 31, 32 });
          if (pl > 10) {
            throw FormatException.getFormatInstance();
          }
          postcode = new DecimalFormat("0000000000".substring(0, pl)).format(pc);
        } else {
          // In mode 3 the postcode is six characters, each chosen from the first character set by
          // the six listed bit positions.
          char[] postcodeChars = new char[6];
          String[] sets = DecodedBitStreamParser.SETS;
          postcodeChars[0] = sets[0].charAt(DecodedBitStreamParser.getInt(theCodewords, new byte[] { 39, 40, 41, 42, 31, 32 }));
          postcodeChars[1] = sets[0].charAt(DecodedBitStreamParser.getInt(theCodewords, new byte[] { 33, 34, 35, 36, 25, 26 }));
          postcodeChars[2] = sets[0].charAt(DecodedBitStreamParser.getInt(theCodewords, new byte[] { 27, 28, 29, 30, 19, 20 }));
          postcodeChars[3] = sets[0].charAt(DecodedBitStreamParser.getInt(theCodewords, new byte[] { 21, 22, 23, 24, 13, 14 }));
          postcodeChars[4] = sets[0].charAt(DecodedBitStreamParser.getInt(theCodewords, new byte[] { 15, 16, 17, 18, 7, 8 }));
          postcodeChars[5] = sets[0].charAt(DecodedBitStreamParser.getInt(theCodewords, new byte[] { 9, 10, 11, 12, 1, 2 }));
          postcode = String.valueOf(postcodeChars);
        }
        // Country and service codes are padded to three digits, so 5 becomes "005".
        DecimalFormat threeDigits = new DecimalFormat("000");
        String country = threeDigits.format(DecodedBitStreamParser.getInt(theCodewords, new byte[] {
                53, 54, 43, 44, 45, 46, 47, 48, 37, 38 }));
        String service = threeDigits.format(DecodedBitStreamParser.getInt(theCodewords, new byte[] {
                55, 56, 57, 58, 59, 60, 49, 50, 51, 52 }));
        result.append(DecodedBitStreamParser.getMessage(theCodewords, 10, 84));
        // When the message opens with this prefix, the three fields are inserted at index 9;
        // otherwise they go at the front. Each field is followed by a 0x1D separator.
        if (result.toString().startsWith("[)>\u001E01\u001D")) {
          result.insert(9, postcode + (char) 0x1D + country + (char) 0x1D +
                  service + (char) 0x1D);
        } else {
          result.insert(0, postcode + (char) 0x1D + country + (char) 0x1D +
                  service + (char) 0x1D);
        }
        break;
      case 4:
        // Reads from codeword 1 to the end of the 94-byte joined array, which is 93 codewords.
        result.append(DecodedBitStreamParser.getMessage(theCodewords, 1, 93));
        break;
      case 5:
        // Same as mode 4 over the 78-byte array, so 77 codewords.
        result.append(DecodedBitStreamParser.getMessage(theCodewords, 1, 77));
        break;
    }

    String resultString = result.toString();
    // The mode digit is reported as the error-correction level metadata.
    String ecLevel = String.valueOf(mode);

    // Maxicode has no concept of a point
    Result decoded = new Result(resultString,
                                theCodewords,
                                NO_POINTS,
                                BarcodeFormat.MAXICODE);

    if (ecLevel != null) {
      decoded.putMetadata(ResultMetadataType.ERROR_CORRECTION_LEVEL, ecLevel);
    }

    return decoded;
  }

  @Override
  public void reset() {
    // No state to reset
  }
}
