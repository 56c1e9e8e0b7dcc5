/*
 * Holds seven fixed integer ids in one shared static array.
 */
package app.di;

public final class ThemeAttrs {
    public static final int[] attrIds = {
            2130968707,
            2130969405,
            2130969743,
            2130970253,
            2130970254,
            2130970255,
            2130970258
    };
}
