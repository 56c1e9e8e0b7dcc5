package component;

import dagger.hilt.internal.GeneratedComponentManager;

/**
 * An object holding the app's component: Hilt's activity component manager looks the component up
 * through the Application, which must be one of these.
 */
public interface ComponentHolder extends GeneratedComponentManager<Object> {
}
