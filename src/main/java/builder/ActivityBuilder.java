package builder;

import dagger.hilt.android.internal.builders.ActivityComponentBuilder;

/**
 * Builds an activity's component; Hilt's activity component manager asks the retained component
 * for one.
 */
public interface ActivityBuilder extends ActivityComponentBuilder {
}
