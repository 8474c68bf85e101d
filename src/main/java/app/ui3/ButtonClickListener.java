/*
 * A click listener that PersonalizeInfoFragment can create once per button, each time with a kind.
 * The kind decides whether the fragment's onCheckedChange callback gets false or true.
 */
package app.ui3;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class ButtonClickListener implements View.OnClickListener {
    public final int kind;
    public final PersonalizeInfoFragment owner;

    public ButtonClickListener(PersonalizeInfoFragment fragment, int kind) {
        this.kind = kind;
        this.owner = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        int kind = this.kind;
        PersonalizeInfoFragment fragment = this.owner;
        int defaultIndex = PersonalizeInfoFragment.DEFAULT_INDEX;
        switch (kind) {
            // Kinds 0 and 1 both report false.
            case 0:
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.onCheckedChange.invoke(Boolean.FALSE);
                return;
            case 1:
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.onCheckedChange.invoke(Boolean.FALSE);
                return;
            // Any kind other than 0 or 1, for example 2, reports true.
            default:
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.onCheckedChange.invoke(Boolean.TRUE);
                return;
        }
    }
}
