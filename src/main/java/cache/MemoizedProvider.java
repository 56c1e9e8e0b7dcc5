package cache;

import provider.ValueProvider;

/**
 * Wraps a provider so that its first instance is kept and returned on every later call
 * (double-checked, like Dagger's DoubleCheck).
 */
public final class MemoizedProvider<T> implements ValueProvider<T> {
    private static final Object UNINITIALIZED = new Object();

    private volatile ValueProvider<T> provider;
    private volatile Object instance = UNINITIALIZED;

    public MemoizedProvider(ValueProvider<T> provider) {
        this.provider = provider;
    }

    @SuppressWarnings("unchecked")
    @Override
    public T get() {
        Object result = instance;
        if (result == UNINITIALIZED) {
            synchronized (this) {
                result = instance;
                if (result == UNINITIALIZED) {
                    result = provider.get();
                    instance = result;
                    // The wrapped provider is no longer needed once the instance is kept.
                    provider = null;
                }
            }
        }
        return (T) result;
    }
}
