/*
 * Handles both clicks of the rename dialog and picks the action by kind: kind 0 saves and closes,
 * and any other value just closes.
 */
package app.cards.rename;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import ui.binding2.MultiStateBinding;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.textfield.TextInputEditText;

import kotlin.text.StringsKt;

public final class ChangeNameClickListener implements View.OnClickListener {
    /**
     * 0 selects the save path; every other value falls to the dismiss branch.
     */
    public final int kind;
    public final ChangeCardNameDialogFragment dialog;

    public ChangeNameClickListener(ChangeCardNameDialogFragment changeCardNameDialogFragment, int kind) {
        this.kind = kind;
        this.dialog = changeCardNameDialogFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                ChangeCardNameDialogFragment changeCardNameDialogFragment = this.dialog;
                int noArg = ChangeCardNameDialogFragment.NO_ARG;
                Intrinsics.checkNotNullParameter(changeCardNameDialogFragment, "this$0");
                NameSaveListener nameSaveListener = changeCardNameDialogFragment.saveListener;
                // Without a listener the text is never read, and the dialog still closes.
                if (nameSaveListener != null) {
                    MultiStateBinding multiStateBinding = changeCardNameDialogFragment.binding;
                    if (multiStateBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // Surrounding whitespace is stripped, so " My card " is delivered as "My
                    // card"; the binding must already exist or this throws.
                    nameSaveListener.onNameSaved(StringsKt.trim(String.valueOf(((TextInputEditText) multiStateBinding.contentCard).getText())).toString());
                }
                // Runs whether or not a listener was set.
                changeCardNameDialogFragment.dismiss();
                return;
            default:
                BottomSheetDialogFragment sheet = this.dialog;
                int noArg2 = ChangeCardNameDialogFragment.NO_ARG;
                Intrinsics.checkNotNullParameter(sheet, "this$0");
                // Closes without calling the listener, so edits are dropped.
                sheet.dismiss();
                return;
        }
    }
}
