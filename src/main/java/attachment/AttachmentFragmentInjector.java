/*
 * Injection entry point for an AttachmentFragment, called by AttachmentBaseFragment.inject at most
 * once per instance.
 */
package attachment;

public abstract interface AttachmentFragmentInjector {
    void injectAttachmentFragment(final AttachmentFragment attachmentFragment);
}
