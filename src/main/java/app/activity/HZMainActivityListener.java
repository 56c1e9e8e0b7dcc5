/*
 * Performs one-time member injection of the activity when its context becomes available, guarded
 * by the activity's injected flag.
 */
package app.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.wy.gxyibaoapplication.activity.HZMainActivity;

public class HZMainActivityListener implements OnContextAvailableListener {
    public final HZMainHiltActivity activity;

    public HZMainActivityListener(HZMainHiltActivity hZMainHiltActivity) {
        this.activity = hZMainHiltActivity;
    }

    @Override
    public void onContextAvailable(Context context) {
        HZMainHiltActivity hZMainHiltActivity = this.activity;
        // Marking the activity injected before the call makes any further callback a no-op.
        if (!hZMainHiltActivity.injected) {
            hZMainHiltActivity.injected = true;
            ((HZMainActivityEntryPoint) hZMainHiltActivity.generatedComponent()).injectHZMain((HZMainActivity) hZMainHiltActivity);
        }
    }
}
