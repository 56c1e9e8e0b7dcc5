/*
 * Base class for the main activity. It creates a single component manager on first use. Its
 * constructor adds the listener that triggers injection once a context exists. It also wraps the
 * default ViewModel factory with Hilt's activity factory.
 */
package app.activity;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class GXYBMainHiltActivity extends ComponentActivity implements GeneratedComponentManager {
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public GXYBMainHiltActivity() {
        addOnContextAvailableListener(new GXYBMainActivityListener(this));
    }

    @Override
    public final Object generatedComponent() {
        // The volatile read lets the common path avoid locking. The re-check under componentLock
        // means concurrent first calls still create only one manager.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory receives the superclass factory as its delegate.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
