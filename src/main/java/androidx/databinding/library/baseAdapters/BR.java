package androidx.databinding.library.baseAdapters;

/**
 * The binding resource ids that the data-binding compiler generates for the base adapters library:
 * it declares no bindable properties, so only the "_all" id is there.
 */
public class BR {
    public static final int _all = 0;
}
