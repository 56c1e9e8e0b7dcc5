/*
 * Calls E on the composer twice, then F once, then E three more times, in that fixed order.
 */
package app.activity;

public final class LayoutHelper {
    public static void runLayoutPasses(m0.g_2 composer) {
        composer.E();
        composer.E();
        composer.F();
        composer.E();
        composer.E();
        composer.E();
    }
}
