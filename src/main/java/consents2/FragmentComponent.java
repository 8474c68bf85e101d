package consents2;

/**
 * The fragment's injection source is cast to this type; it is called at most once for each
 * sheet instance.
 */
public interface FragmentComponent {
    void injectInvoiceRepository(InvoiceRepository sheet);
}
