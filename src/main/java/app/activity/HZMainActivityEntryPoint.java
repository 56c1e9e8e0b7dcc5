/*
 * Injection call, reached by casting the activity's generated component to this type.
 */
package app.activity;

import com.wy.gxyibaoapplication.activity.HZMainActivity;

public interface HZMainActivityEntryPoint {
    void injectHZMain(HZMainActivity hZMainActivity);
}
