/*
 * Receives the result of a barcode scan started from the main activity. Scanned text reaches
 * launchPelbeVikList, together with the main view model and the activity, only when it is non-null
 * and non-empty. It also needs both the account-bound check and the access-token check to pass. In
 * every other case the callback does nothing.
 */
package app.activity;

import androidx.activity.result.ActivityResultCallback;

import com.journeyapps.barcodescanner.ScanIntentResult;
import com.wy.gxyibaoapplication.activity.GXYBMainActivity;
import com.wy.gxyibaoapplication.compose_ui.main.gxyb.GxybMainViewModel;

import app.privobex.nav2.ScanEntryKt;
import app.privobex.util.AppUtils;
import viewmodel.BaseViewModel;

public final class ScanResultCallback implements ActivityResultCallback<ScanIntentResult> {
    public final GXYBMainActivity activity;

    @Override
    public final void onActivityResult(ScanIntentResult obj) {
        GXYBMainActivity mainActivity = this.activity;
        ScanIntentResult scanResult = (ScanIntentResult) obj;
        String contents = scanResult.getContents();
        // Null contents end the callback without any action.
        if (contents != null) {
            AppUtils appUtils = AppUtils.INSTANCE;
            // Both checks must pass. If the account is unbound or the token is not valid, the scan
            // is dropped without feedback.
            if (appUtils.checkAccountBound() && appUtils.isAccessTokenValid()) {
                String scanned = scanResult.getContents();
                // An empty string is dropped as well, so only real scanned text is forwarded.
                if (scanned.length() > 0) {
                    GxybMainViewModel mainViewModel = mainActivity.getMainViewModel();
                    String qrCode = scanResult.getContents();
                    ScanEntryKt.launchPelbeVikList(mainViewModel, qrCode, mainActivity);
                }
            }
        }
    }

    public ScanResultCallback(GXYBMainActivity gXYBMainActivity) {
        this.activity = gXYBMainActivity;
    }
}
