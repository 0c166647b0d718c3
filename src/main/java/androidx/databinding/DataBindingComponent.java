package androidx.databinding;

/**
 * The component that the generated bindings receive. The app's layouts declare no instance binding
 * adapters, so there is nothing to supply.
 */
public interface DataBindingComponent {
}
