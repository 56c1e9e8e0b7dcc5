package app.di;

import builder.ActivityRetainedBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

/**
 * Base of the app's root component: the Application's component supplier returns it, and Hilt's
 * activity managers ask it for retained components.
 */
public abstract class SingletonComponentBase implements SingletonComponent, ApplicationInjector,
        HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
        GeneratedComponent {

    public abstract ActivityRetainedBuilder activityRetainedComponentBuilder();

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
        return activityRetainedComponentBuilder();
    }
}
