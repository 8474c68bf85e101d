/*
 * A single shared function of no arguments that does nothing and returns Unit;
 * ManageAttachmentFragment uses it as its default preview callback.
 */
package app.attachment2;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class NoOpPreviewAction extends Lambda implements kotlin.jvm.functions.Function0 {
    public static final NoOpPreviewAction INSTANCE = new NoOpPreviewAction();

    public NoOpPreviewAction() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
