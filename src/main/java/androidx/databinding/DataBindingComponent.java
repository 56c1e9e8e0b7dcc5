package androidx.databinding;

/**
 * The binding component interface the data binding build step generates in every app; the
 * app's layouts use no instance binding adapters, so it declares nothing.
 */
public interface DataBindingComponent {
}
