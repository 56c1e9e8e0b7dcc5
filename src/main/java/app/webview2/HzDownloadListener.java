/*
 * Reacts to WebView download starts by building log messages, then handing the permission state, a
 * callback built on the MutableState and an action to PermissionRequestHelperKt.checkPermissions.
 * The constructor used decides the view-model type and so the branch: GXYB snackbar with
 * ResetChooserCallback and UrlFileSaveAction, or ZQ snackbar with ClearFileCallbackLambda and
 * DownloadFileAction. mainVM is stored as Object and cast back in onDownloadStart according to
 * variant.
 */
package app.webview2;

import android.webkit.DownloadListener;

import androidx.activity.ComponentActivity;

import com.beltadex.lib_common.util.EventBusEnum;
import com.wy.gxyibaoapplication.compose_ui.main.gxyb.GxybMainViewModel;
import com.wy.gxyibaoapplication.viewModel.HZActivityViewModel;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.runtime.MutableState;
import com.google.accompanist.permissions.MultiplePermissionsState;

public final class HzDownloadListener implements DownloadListener {
    // 0 when mainVM is a GxybMainViewModel, 1 when it is an HZActivityViewModel
    public final int variant;
    public final MultiplePermissionsState multiplePermissionsState;
    /**
     * Only passed into the first callback given to checkPermissions; not read here.
     */
    public final MutableState valuesCallBacks;
    /**
     * Typed as Object so either view-model fits; variant records which cast in onDownloadStart is
     * valid.
     */
    public final Object mainVM;
    public final ComponentActivity activity;

    public HzDownloadListener(MultiplePermissionsState multiplePermissionsState, MutableState valuesCallBacks, GxybMainViewModel mainVM, ComponentActivity activity) {
        this.variant = 0;
        this.multiplePermissionsState = multiplePermissionsState;
        this.valuesCallBacks = valuesCallBacks;
        this.mainVM = mainVM;
        this.activity = activity;
    }

    @Override
    public final void onDownloadStart(final String url, final String userAgent, final String contentDisposition, final String mimeType, final long contentLength) {
        String msgUrl = "下载监听url=" + url;
        Intrinsics.checkNotNullParameter(msgUrl, "msg");
        // Built on every call whatever the variant; a null userAgent or mimeType is written as the
        // text null.
        String msg = "userAgent=" + userAgent + " contentDisposition=" + contentDisposition + " mimeType=" + mimeType + "  contentLength=" + contentLength;
        Intrinsics.checkNotNullParameter(msg, "msg");
        if (variant == 0) {
            PermissionRequestHelperKt.checkPermissions(this.multiplePermissionsState, EventBusEnum.GXYB_SEND_SNACKBAR_SYSTEM, new ResetChooserCallback(this.valuesCallBacks), new UrlFileSaveAction(url, (GxybMainViewModel) this.mainVM, this.activity), () -> Unit.INSTANCE);
        } else {
            PermissionRequestHelperKt.checkPermissions(this.multiplePermissionsState, EventBusEnum.ZQ_SEND_SNACKBAR_SYSTEM, new ClearFileCallbackLambda(this.valuesCallBacks), new DownloadFileAction(url, (HZActivityViewModel) this.mainVM, this.activity), () -> Unit.INSTANCE);
        }
    }

    /**
     * Sets variant 1, so onDownloadStart takes the ZQ branch and casts mainVM to
     * HZActivityViewModel.
     */
    public HzDownloadListener(MultiplePermissionsState multiplePermissionsState, MutableState valuesCallBacks, HZActivityViewModel mainVM, ComponentActivity activity) {
        this.variant = 1;
        this.multiplePermissionsState = multiplePermissionsState;
        this.valuesCallBacks = valuesCallBacks;
        this.mainVM = mainVM;
        this.activity = activity;
    }
}
