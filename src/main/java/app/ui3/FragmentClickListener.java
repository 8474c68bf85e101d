/*
 * A single click listener class serves several views of a PhotoDialogFragment, and index picks the
 * action. Indexes 0 and 2 call the fragment callback's onOpen. Index 1 and every other value call
 * its onClose.
 */
package app.ui3;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class FragmentClickListener implements View.OnClickListener {
    public final int index;

    public final PhotoDialogFragment owner;

    public FragmentClickListener(PhotoDialogFragment owner, int index) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (index) {
            case 0:
                PhotoDialogFragment fragment0 = this.owner;
                Intrinsics.checkNotNullParameter(fragment0, "this$0");
                // callback is read on each click, so one assigned after this listener was created
                // is still used; when it is null the click is ignored.
                LifecycleListener listener0 = fragment0.callback;
                if (listener0 != null)
                    listener0.onOpen();
                return;
            case 1:
                PhotoDialogFragment fragment1 = this.owner;
                Intrinsics.checkNotNullParameter(fragment1, "this$0");
                LifecycleListener listener1 = fragment1.callback;
                if (listener1 != null)
                    listener1.onClose();
                return;
            case 2:
                PhotoDialogFragment fragment2 = this.owner;
                Intrinsics.checkNotNullParameter(fragment2, "this$0");
                LifecycleListener listener2 = fragment2.callback;
                if (listener2 != null)
                    listener2.onOpen();
                return;
        }
        // Reached for any index other than 0, 1 or 2.
        PhotoDialogFragment fragment3 = this.owner;
        Intrinsics.checkNotNullParameter(fragment3, "this$0");
        LifecycleListener listener3 = fragment3.callback;
        if (listener3 != null)
            listener3.onClose();
    }
}
