package module;

import android.content.Context;

/**
 * Holds the application context the app's component is built with (Hilt's
 * ApplicationContextModule).
 */
public final class ContextModule {
    public final Context applicationContext;

    public ContextModule(Context applicationContext) {
        this.applicationContext = applicationContext;
    }
}
