/*
 * Contract on the generated component that injects a BottomDialogMenuFragment, used by
 * AccountFragmentBase.inject.
 */
package app.account;

public interface AccountFragmentEntryPoint {
    void inject(BottomDialogMenuFragment fragment);
}
