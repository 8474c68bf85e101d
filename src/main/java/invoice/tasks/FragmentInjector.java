package invoice.tasks;

/**
 * Injects the dependencies of the invoice preview fragment.
 */
public interface FragmentInjector {

    /**
     * Takes no argument. The fragment is not passed in.
     */
    void inject();

}
