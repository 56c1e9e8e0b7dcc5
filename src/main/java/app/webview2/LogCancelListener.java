/*
 * A shared CancellationSignal listener whose onCancel only builds a fixed message and null-checks
 * it, taking no further action.
 */
package app.webview2;

import android.os.CancellationSignal;

import kotlin.jvm.internal.Intrinsics;

public final class LogCancelListener implements CancellationSignal.OnCancelListener {
    public static final LogCancelListener INSTANCE = new LogCancelListener();

    @Override // android.os.CancellationSignal.OnCancelListener
    public final void onCancel() {
        String msg = "主动取消后的逻辑----";
        Intrinsics.checkNotNullParameter(msg, "msg");
    }
}
