package app.di;

import java.util.Map;
import java.util.Set;

import app.activity.DzpzActivityEntryPoint;
import app.activity.GXYBMainActivityEntryPoint;
import app.activity.HZMainActivityEntryPoint;
import builder.ViewModelComponentBuilder;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.internal.GeneratedComponent;
import factory.ViewModelFactories;

/**
 * Base of an activity's component. Hilt looks it up through the activity for the activity's
 * default ViewModel factory (`by viewModels()`, hiltViewModel() at activity level) and for the
 * factory of a navigation destination (hiltViewModel() in a NavHost).
 */
public abstract class ActivityComponentBase implements ActivityComponent, GXYBMainActivityEntryPoint,
        HZMainActivityEntryPoint, DzpzActivityEntryPoint, DefaultViewModelFactories.ActivityEntryPoint,
        HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint, GeneratedComponent {

    public abstract ViewModelComponentBuilder viewModelComponentBuilder();

    /** Class names of the ViewModels the component creates. */
    public abstract Set<String> viewModelKeys();

    public abstract ViewModelFactories.Inputs viewModelFactoryBuilder();

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        return viewModelFactoryBuilder().internalFactoryFactory();
    }

    @Override
    public Map<Class<?>, Boolean> getViewModelKeys() {
        return ViewModelFactories.keyMap(viewModelKeys());
    }

    @Override
    public dagger.hilt.android.internal.builders.ViewModelComponentBuilder getViewModelComponentBuilder() {
        return viewModelComponentBuilder();
    }
}
