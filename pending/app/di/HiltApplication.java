package app.di;

import com.wy.gxyibaoapplication.App;

import app.startup.GxybApplication;
import component.ComponentHolder;

public abstract class HiltApplication extends GxybApplication implements ComponentHolder {
    public final dagger.hilt.android.internal.managers.d_2 componentManager =
            new dagger.hilt.android.internal.managers.d_2(
                    new dagger.hilt.android.internal.managers.e_2() { });

    /**
     * Returns the object that onCreate casts to ApplicationInjector, so that object must implement
     * it.
     */
    @Override
    public final Object generatedComponent() {
        return componentManager.f();
    }

    // The application is injected before the base class's onCreate runs.
    @Override
    public void onCreate() {
        ((ApplicationInjector) componentManager.f())
                .inject((App) this);
        super.onCreate();
    }
}
