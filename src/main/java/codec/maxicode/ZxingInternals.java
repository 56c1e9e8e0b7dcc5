package codec.maxicode;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Reads members of ZXing's MaxiCode decoder that ZXing keeps package-private or private and offers
 * no public way to, by reflection.
 */
final class ZxingInternals {

  static final String DECODER_PACKAGE = "com.google.zxing.maxicode.decoder.";

  private ZxingInternals() {
  }

  /** The value of a static field of a class in ZXing's MaxiCode decoder package. */
  static Object staticField(String className, String fieldName) {
    try {
      Field field = Class.forName(DECODER_PACKAGE + className).getDeclaredField(fieldName);
      field.setAccessible(true);
      return field.get(null);
    } catch (ReflectiveOperationException e) {
      throw new IllegalStateException("ZXing has no " + className + "." + fieldName, e);
    }
  }

  /** A static method of a class in ZXing's MaxiCode decoder package. */
  static Method staticMethod(String className, String methodName, Class<?>... parameterTypes) {
    try {
      Method method = Class.forName(DECODER_PACKAGE + className).getDeclaredMethod(methodName, parameterTypes);
      method.setAccessible(true);
      return method;
    } catch (ReflectiveOperationException e) {
      throw new IllegalStateException("ZXing has no " + className + "." + methodName, e);
    }
  }

  /** Calls a static method, passing on what it throws. */
  static Object invoke(Method method, Object... args) {
    try {
      return method.invoke(null, args);
    } catch (InvocationTargetException e) {
      Throwable cause = e.getCause();
      if (cause instanceof RuntimeException) {
        throw (RuntimeException) cause;
      }
      if (cause instanceof Error) {
        throw (Error) cause;
      }
      throw new IllegalStateException(cause);
    } catch (IllegalAccessException e) {
      throw new IllegalStateException(e);
    }
  }
}
