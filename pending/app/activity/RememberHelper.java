package app.activity;

import m0.r0_2;
import m0.w1_2;

public final class RememberHelper {
    public static r0_2 rememberWithKey(long value, w1_2 policy, int mask, Object marker, m0.g_2 composer) {
        // The caller gets the same instance that was passed to composer.x.
        r0_2 memoize = f.k_2.D(value, policy, mask, marker);
        composer.x(memoize);
        return memoize;
    }
}
