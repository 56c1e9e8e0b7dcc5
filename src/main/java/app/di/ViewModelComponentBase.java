package app.di;

import androidx.lifecycle.ViewModel;

import java.util.Collections;
import java.util.Map;

import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.LazyClassKeyMap;
import provider.ValueProvider;

/**
 * Base of the component that creates one ViewModel. Hilt's ViewModel factory reads the providers
 * from it by ViewModel class.
 */
public abstract class ViewModelComponentBase implements ViewModelComponent,
        HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {

    /** The providers, keyed by the ViewModel's class name. */
    public abstract Map<String, ValueProvider<ViewModel>> viewModelMap();

    @SuppressWarnings({"unchecked", "rawtypes"})
    @Override
    public Map<Class<?>, javax.inject.Provider<ViewModel>> getHiltViewModelMap() {
        return (Map) LazyClassKeyMap.of(viewModelMap());
    }

    /** No ViewModel here takes assisted arguments. */
    @Override
    public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
        return Collections.emptyMap();
    }
}
