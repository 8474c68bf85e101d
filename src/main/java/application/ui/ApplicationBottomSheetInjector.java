package application.ui;

/**
 * InjectableFragment casts the result of e() to this type and calls inject once.
 */
public interface ApplicationBottomSheetInjector {
    void inject(ApplicationBottomSheet sheet);
}
