package androidx.databinding;

/**
 * The component interface that the data-binding compiler generates into the app. It holds a getter
 * for each class with instance (non-static) binding adapters; the app declares none, so it is
 * empty. DataBinderMapper and DataBindingUtil take it as the optional component of a binding.
 */
public interface DataBindingComponent {
}
