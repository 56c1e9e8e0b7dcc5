/*
 * Reacts to WebView download starts by building a log message and handing the permission state,
 * the GXYB snackbar event and an action to PermissionRequestHelperKt.checkPermissions. The
 * constructor overload used fixes variant, which picks HelpFileDownloadAction or
 * SaveBase64ImageAction for the same url, view-model and activity. Both paths pass no-op lambdas
 * for the other two callbacks.
 */
package app.webview2;

import android.webkit.DownloadListener;

import androidx.activity.ComponentActivity;

import com.wy.gxyibaoapplication.compose_ui.main.gxyb.GxybMainViewModel;

import com.beltadex.lib_common.util.EventBusEnum;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import com.google.accompanist.permissions.MultiplePermissionsState;

public final class GxybDownloadListener implements DownloadListener {
    // 0 when built with (state, mainVM, activity), 1 when built with (state, activity, mainVM)
    public final int variant;
    public final MultiplePermissionsState multiplePermissionsState;
    public final GxybMainViewModel mainVM;
    public final ComponentActivity activity;

    public GxybDownloadListener(MultiplePermissionsState multiplePermissionsState, GxybMainViewModel mainVM, ComponentActivity activity) {
        this.variant = 0;
        this.multiplePermissionsState = multiplePermissionsState;
        this.mainVM = mainVM;
        this.activity = activity;
    }

    public GxybDownloadListener(MultiplePermissionsState multiplePermissionsState, ComponentActivity activity, GxybMainViewModel mainVM) {
        this.variant = 1;
        this.multiplePermissionsState = multiplePermissionsState;
        this.activity = activity;
        this.mainVM = mainVM;
    }

    @Override
    public void onDownloadStart(final String url, final String userAgent, final String contentDisposition, final String mimeType, final long contentLength) {
        String msg = "下载监听url=" + url;
        // This check cannot fail, since concatenation never yields null; a null url is written as
        // the text null.
        Intrinsics.checkNotNullParameter(msg, "msg");
        // Variant 0 passes url, mainVM and activity to HelpFileDownloadAction. Any other value
        // passes them to SaveBase64ImageAction, and only that path builds the header details
        // string.
        if (variant == 0) {
            // The return keeps variant 0 from also running the SaveBase64ImageAction path below.
            PermissionRequestHelperKt.checkPermissions(this.multiplePermissionsState, EventBusEnum.GXYB_SEND_SNACKBAR_SYSTEM, () -> Unit.INSTANCE, new HelpFileDownloadAction(url, this.mainVM, this.activity), () -> Unit.INSTANCE);
            return;
        }
        String details = "userAgent=" + userAgent + " contentDisposition=" + contentDisposition + " mimeType=" + mimeType + "  contentLength=" + contentLength;
        Intrinsics.checkNotNullParameter(details, "msg");
        // This action takes activity before mainVM, the reverse of HelpFileDownloadAction's
        // argument order above.
        PermissionRequestHelperKt.checkPermissions(this.multiplePermissionsState, EventBusEnum.GXYB_SEND_SNACKBAR_SYSTEM, () -> Unit.INSTANCE, new SaveBase64ImageAction(url, this.activity, this.mainVM), () -> Unit.INSTANCE);
    }
}
