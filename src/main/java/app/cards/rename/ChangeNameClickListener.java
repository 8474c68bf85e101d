package app.cards.rename;

import android.view.View;

import bd.l_2;

import ui.binding2.MultiStateBinding;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.textfield.TextInputEditText;

import id.m_2;

/**
 * One listener class serves both controls of the rename dialog: kind 0 is the save button, any
 * other value is the close icon.
 */
public final class ChangeNameClickListener implements View.OnClickListener {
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
                l_2.f(changeCardNameDialogFragment, "this$0");
                NameSaveListener nameSaveListener = changeCardNameDialogFragment.saveListener;
                // Without a registered listener the entered text is dropped, but the call after
                // this block still runs.
                if (nameSaveListener != null) {
                    MultiStateBinding multiStateBinding = changeCardNameDialogFragment.binding;
                    if (multiStateBinding == null) {
                        l_2.l("binding");
                        // Only reached when the binding is unset. throw null raises
                        // NullPointerException, so nothing after it runs.
                        throw null;
                    }
                    nameSaveListener.onNameSaved(m_2.B0(String.valueOf(((TextInputEditText) multiStateBinding.contentCard).getText())).toString());
                }
                changeCardNameDialogFragment.f1();
                return;
            default:
                BottomSheetDialogFragment sheet = this.dialog;
                int noArg2 = ChangeCardNameDialogFragment.NO_ARG;
                l_2.f(sheet, "this$0");
                sheet.f1();
                return;
        }
    }
}
