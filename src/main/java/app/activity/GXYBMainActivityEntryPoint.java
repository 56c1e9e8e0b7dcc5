/*
 * Injection call, reached by casting the main activity's generated component to this type.
 */
package app.activity;

import com.wy.gxyibaoapplication.activity.GXYBMainActivity;

public interface GXYBMainActivityEntryPoint {
    void injectGXYBMain(GXYBMainActivity gXYBMainActivity);
}
