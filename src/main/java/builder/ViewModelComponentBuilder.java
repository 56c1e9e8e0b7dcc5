package builder;

/**
 * Builds the component that creates one ViewModel; Hilt's ViewModel factory calls it for each
 * ViewModel it creates.
 */
public interface ViewModelComponentBuilder extends dagger.hilt.android.internal.builders.ViewModelComponentBuilder {
}
