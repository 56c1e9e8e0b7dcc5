package app.elromex.nav;

import android.app.Application;
import android.content.Context;

import dagger.hilt.android.internal.Contexts;

/**
 * The Application behind a context, for the component's ViewModel factory inputs.
 */
public final class AppModule {
    private AppModule() {
    }

    public static Application getApplication(Context context) {
        return Contexts.getApplication(context);
    }
}
