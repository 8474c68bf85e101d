/*
 * HiltFragmentBase casts its generated component to this to inject ManageAttachmentFragment.
 */
package app.attachment2;

public interface ManageAttachmentInjector {
    void inject(ManageAttachmentFragment manageAttachmentFragment);
}
