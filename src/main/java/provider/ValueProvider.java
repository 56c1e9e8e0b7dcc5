package provider;

/**
 * A source of instances in the app's component (app.di.AppSingletonComponent). It is a
 * javax.inject.Provider, so Hilt's ViewModel factory can take the component's providers as they
 * are.
 */
public interface ValueProvider<T> extends javax.inject.Provider<T> {
    @Override
    T get();
}
