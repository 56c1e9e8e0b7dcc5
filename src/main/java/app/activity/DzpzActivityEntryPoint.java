/*
 * Injection call, reached by casting the activity's generated component to this type.
 */
package app.activity;

import com.wy.gxyibaoapplication.activity.DzpzActivity;

public interface DzpzActivityEntryPoint {
    void injectDzpz(DzpzActivity dzpzActivity);
}
