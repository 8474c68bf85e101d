package app.myaccount;

/**
 * Implemented by the component that BaseHiltFragment casts and injects the QR fragment through
 * once.
 */
public interface UserIdQrFragmentInjector {
    void inject(UserIdQrFragment userIdQrFragment);
}
