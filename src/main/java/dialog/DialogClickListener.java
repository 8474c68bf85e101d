/*
 * Handles clicks on the two dialog buttons: kind 0 runs the accept path and any other kind runs
 * the cancel path. Each path notifies the owner's optional DialogListener and then invokes the
 * owner's matching action with its extras.
 */
package dialog;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class DialogClickListener implements View.OnClickListener {
    public final int kind;
    public final BottomDialogSheetFragment owner;

    public DialogClickListener(BottomDialogSheetFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        // Only 0 is checked explicitly, and the cancel button's kind 1 reaches the default branch.
        switch (this.kind) {
            case 0:
                BottomDialogSheetFragment owner = this.owner;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                DialogListener listener = owner.listener;
                if (listener != null) {
                    listener.onAccept(owner);
                }
                // The action runs after the listener, and it still runs when no listener is set.
                owner.onAcceptAction.invoke(owner, owner.extras);
                return;
            default:
                BottomDialogSheetFragment owner2 = this.owner;
                Intrinsics.checkNotNullParameter(owner2, "this$0");
                DialogListener listener2 = owner2.listener;
                if (listener2 != null) {
                    listener2.onCancel(owner2);
                }
                owner2.onCancelAction.invoke(owner2, owner2.extras);
                return;
        }
    }
}
