package app.ui;

/**
 * Implemented by the object that e() returns in HiltBlikFragmentBase.
 */
public interface BlikDialogInjector {

    /**
     * Injects the {@link BlikDialogFragment}.
     *
     * @param blikDialogFragment an instance of {@link BlikDialogFragment}.
     */
    
    public abstract void inject(BlikDialogFragment blikDialogFragment);
}
