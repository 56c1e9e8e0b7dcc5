/*
 * Injects the main activity exactly once, when its context becomes available. The activity's
 * injected flag keeps a repeated callback from running injection a second time.
 */
package app.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.wy.gxyibaoapplication.activity.GXYBMainActivity;

public class GXYBMainActivityListener implements OnContextAvailableListener {
    public final GXYBMainHiltActivity activity;

    public GXYBMainActivityListener(GXYBMainHiltActivity gXYBMainHiltActivity) {
        this.activity = gXYBMainHiltActivity;
    }

    @Override
    public void onContextAvailable(Context context) {
        GXYBMainHiltActivity gXYBMainHiltActivity = this.activity;
        // Because the flag flips before injection, re-entry or a later callback finds it set and
        // skips.
        if (!gXYBMainHiltActivity.injected) {
            gXYBMainHiltActivity.injected = true;
            ((GXYBMainActivityEntryPoint) gXYBMainHiltActivity.generatedComponent()).injectGXYBMain((GXYBMainActivity) gXYBMainHiltActivity);
        }
    }
}
