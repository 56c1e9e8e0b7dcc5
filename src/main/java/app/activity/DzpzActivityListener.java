/*
 * Runs member injection once for the activity, when its context becomes available. The activity's
 * injected flag stops a second injection if the callback runs again.
 */
package app.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.wy.gxyibaoapplication.activity.DzpzActivity;

public class DzpzActivityListener implements OnContextAvailableListener {
    public final DzpzHiltActivity activity;

    public DzpzActivityListener(DzpzHiltActivity dzpzHiltActivity) {
        this.activity = dzpzHiltActivity;
    }

    @Override
    public void onContextAvailable(Context context) {
        DzpzHiltActivity dzpzHiltActivity = this.activity;
        // The flag is set before injecting, so a repeated callback returns early instead of
        // injecting twice.
        if (!dzpzHiltActivity.injected) {
            dzpzHiltActivity.injected = true;
            ((DzpzActivityEntryPoint) dzpzHiltActivity.generatedComponent()).injectDzpz((DzpzActivity) dzpzHiltActivity);
        }
    }
}
