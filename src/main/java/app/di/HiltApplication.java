/*
 * Supplies an AppSingletonComponent, through Hilt's ApplicationComponentManager, as this
 * application's generated component, and uses it to inject the app in onCreate.
 */
package app.di;

import com.wy.gxyibaoapplication.App;

import app.startup.GxybApplication;
import component.ComponentHolder;
import module.ContextModule;

public abstract class HiltApplication extends GxybApplication implements ComponentHolder {
    public final dagger.hilt.android.internal.managers.ApplicationComponentManager componentManager =
            new dagger.hilt.android.internal.managers.ApplicationComponentManager(
                    new dagger.hilt.android.internal.managers.ComponentSupplier() {
                        @Override
                        public Object get() {
                            // Passes this application into ContextModule, whose applicationContext
                            // later feeds AppModule.getApplication when view-model factory inputs
                            // are built.
                            return new AppSingletonComponent(new ContextModule(HiltApplication.this));
                        }
                    });

    @Override
    public final Object generatedComponent() {
        return componentManager.generatedComponent();
    }

    // The application is injected before the base class's onCreate runs.
    @Override
    public void onCreate() {
        ((ApplicationInjector) componentManager.generatedComponent())
                .inject((App) this);
        super.onCreate();
    }
}
