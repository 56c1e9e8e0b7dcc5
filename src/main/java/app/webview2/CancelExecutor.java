/*
 * One shared Executor instance; execute only builds a fixed message string and null-checks it,
 * which cannot fail for a literal.
 */
package app.webview2;

import java.util.concurrent.Executor;

import kotlin.jvm.internal.Intrinsics;

public final class CancelExecutor implements Executor {
    public static final CancelExecutor INSTANCE = new CancelExecutor();

    // The runnable is not run.
    @Override // java.util.concurrent.Executor
    public final void execute(Runnable runnable) {
        String msg = "取消取消";
        Intrinsics.checkNotNullParameter(msg, "msg");
    }
}
