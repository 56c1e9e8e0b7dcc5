package builder;

import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;

/**
 * Builds the component that outlives an activity's configuration changes; Hilt's activity
 * retained component manager asks the app's component for one.
 */
public interface ActivityRetainedBuilder extends ActivityRetainedComponentBuilder {
}
