package app.di;

import com.wy.gxyibaoapplication.App;

/**
 * What HiltApplication.onCreate asks of the app's component: inject the application before its
 * startup runs.
 */
public interface ApplicationInjector {
    void inject(App app);
}
