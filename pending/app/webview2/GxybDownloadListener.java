package app.webview2;

import android.webkit.DownloadListener;

import androidx.activity.ComponentActivity;

import com.wy.gxyibaoapplication.compose_ui.main.gxyb.GxybMainViewModel;

import k1.Intrinsics;
import x8.MultiplePermissionsState;

/**
 * Runs on each WebView download start; the constructor used fixes which download action is handed
 * to PermissionRequestHelper.
 */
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
        Intrinsics.g(msg, "msg");
        // Variant 0 passes url, mainVM and activity to HelpFileDownloadAction. Any other value
        // passes them to ActivityFileDownloadAction, and only that path builds the header details
        // string.
        if (variant == 0) {
            PermissionRequestHelper.requestPermissions(this.multiplePermissionsState, null, null, new HelpFileDownloadAction(url, this.mainVM, this.activity), null, 22);
            return;
        }
        String details = "userAgent=" + userAgent + " contentDisposition=" + contentDisposition + " mimeType=" + mimeType + "  contentLength=" + contentLength;
        Intrinsics.g(details, "msg");
        PermissionRequestHelper.requestPermissions(this.multiplePermissionsState, null, null, new ActivityFileDownloadAction(url, this.activity, this.mainVM), null, 22);
    }
}
