/*
 * A shared dialog click listener that builds a message from the clicked index, e.g. -1 for the
 * positive button, and null-checks it.
 */
package app.webview2;

import android.content.DialogInterface;

import kotlin.jvm.internal.Intrinsics;

public final class LogClickListener implements DialogInterface.OnClickListener {
    public static final LogClickListener INSTANCE = new LogClickListener();

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        String msg = "OnClickListener:" + i;
        Intrinsics.checkNotNullParameter(msg, "msg");
    }
}
