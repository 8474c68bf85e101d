package attachment;

public abstract interface DeletePhotoFragmentInjector {
    /**
     * Receives DeletePhotoFragment for field injection; called once from inject.
     */
    void injectDeletePhotoFragment(final DeletePhotoFragment deletePhotoFragment);
}
