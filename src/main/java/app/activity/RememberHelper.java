/*
 * Wraps a long in a snapshot MutableState and registers it with the composer as a remembered
 * value.
 */
package app.activity;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotMutationPolicy;
import androidx.compose.runtime.SnapshotStateKt;

public final class RememberHelper {
    public static MutableState rememberWithKey(long value, SnapshotMutationPolicy policy, int mask, Object marker, androidx.compose.runtime.Composer composer) {
        // The caller gets the same instance that was passed to updateRememberedValue.
        MutableState memoize = SnapshotStateKt.mutableStateOf(value, (mask & 2) != 0 ? SnapshotStateKt.structuralEqualityPolicy() : policy);
        composer.updateRememberedValue(memoize);
        return memoize;
    }
}
