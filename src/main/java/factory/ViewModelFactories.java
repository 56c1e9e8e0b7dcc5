package factory;

import android.app.Application;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import builder.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.internal.LazyClassKeyMap;

/**
 * What an activity's component gives Hilt's default ViewModel factory.
 */
public final class ViewModelFactories {
    private ViewModelFactories() {
    }

    /**
     * The ViewModel class names the component creates and the builder that creates them.
     */
    public static final class Inputs {
        public final Application application;
        public final Set<String> keys;
        public final ViewModelComponentBuilder builder;

        public Inputs(Application application, Set<String> keys, ViewModelComponentBuilder builder) {
            this.application = application;
            this.keys = keys;
            this.builder = builder;
        }

        /** Hilt's factory for these inputs: ViewModels named in keys come from builder. */
        public DefaultViewModelFactories.InternalFactoryFactory internalFactoryFactory() {
            return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(keyMap(keys), builder);
        }
    }

    /** ViewModel class names as Hilt looks them up: by class, matched on the class name. */
    public static Map<Class<?>, Boolean> keyMap(Set<String> keys) {
        Map<String, Boolean> byName = new HashMap<>();
        for (String key : keys) {
            byName.put(key, true);
        }
        return LazyClassKeyMap.of(byName);
    }
}
