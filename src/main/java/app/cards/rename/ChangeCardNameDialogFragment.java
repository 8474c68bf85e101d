/*
 * Bottom-sheet dialog that shows a card's current name in an editable field and hands the trimmed
 * new text to a NameSaveListener. onCreateDialog reads the name from the arguments and opens the
 * sheet fully expanded. onCreateView builds the binding from the layout, and onViewCreated fills
 * the field and wires the save button and close icon to ChangeNameClickListener. That listener
 * reads the text field through the shared binding field, so onCreateView must have stored the
 * binding before any click arrives.
 */
package app.cards.rename;

import android.app.Dialog;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import kotlin.jvm.internal.Intrinsics;

import ui.binding2.MultiStateBinding;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import pl.fenteto.innompa.m2go.R;


import androidx.viewbinding.ViewBindings;

/* Dialog ułatwiający zmianę nazwy karty */
public final class ChangeCardNameDialogFragment extends ViewComponentFragment {
    public static final int NO_ARG = 0;
    /**
     * Set only in onCreateView; until then it is null, and every reader throws
     * UninitializedPropertyAccessException naming binding.
     */
    public MultiStateBinding binding;
    /**
     * Replaced in onCreateDialog by the argument value before onViewCreated puts it into the text
     * field.
     */
    public String cardName = "";
    /**
     * Receives the trimmed name on save; when null, the save button only closes the dialog.
     */
    public NameSaveListener saveListener;

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        // Throws at once if the framework passes a null view.
        Intrinsics.checkNotNullParameter(view, "view");
        MultiStateBinding multiStateBinding = this.binding;
        // Guards against use before onCreateView has stored the binding.
        if (multiStateBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((TextInputEditText) multiStateBinding.contentCard).setText(this.cardName);
        // Kind 0 on the save button makes the listener pass the trimmed text on and then dismiss.
        MultiStateBinding multiStateBinding2 = this.binding;
        if (multiStateBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((Button) multiStateBinding2.buttonOne).setOnClickListener(new ChangeNameClickListener(this, 0));
        // Kind 1 on the close icon only dismisses, so any edits are discarded.
        MultiStateBinding multiStateBinding3 = this.binding;
        if (multiStateBinding3 != null) {
            ((ImageView) multiStateBinding3.imageView).setOnClickListener(new ChangeNameClickListener(this, 1));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    @Override
    public final Dialog onCreateDialog(Bundle bundle) {
        BaseBundle arguments = getArguments();
        // A missing key yields an empty name; with no arguments bundle at all the field becomes
        // null, which the text field shows as empty.
        this.cardName = arguments != null ? arguments.getString("card_name_key", "") : null;
        // The cast below needs the superclass to build a BottomSheetDialog; any other Dialog type
        // would throw ClassCastException.
        Dialog dialogOnCreateDialog = super.onCreateDialog(bundle);
        BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) dialogOnCreateDialog;
        // State 3 is BottomSheetBehavior.STATE_EXPANDED, so the sheet opens at full height, and
        // with dragging turned off it cannot be pulled down.
        bottomSheetDialog.getBehavior().setState(3);
        bottomSheetDialog.getBehavior().setDraggable(false);
        return bottomSheetDialog;
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // Inflated with no parent; the fragment framework attaches the returned root.
        View viewInflate = layoutInflater.inflate(R.layout.fragment_dialog_change_name, null, false);
        // Tracks the id currently being looked up, so the exception below names the first missing
        // child; if the close button is absent, the message reports dialog_close_button.
        int missingId = R.id.change_card_name_description;
        TextView textView = (TextView) ViewBindings.findChildViewById(viewInflate, R.id.change_card_name_description);
        if (textView != null) {
            missingId = R.id.dialog_close_button;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(viewInflate, R.id.dialog_close_button);
            if (imageView != null) {
                missingId = R.id.linearLayout4;
                LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(viewInflate, R.id.linearLayout4);
                if (linearLayout != null) {
                    missingId = R.id.paycard_change_name_bt_save_data;
                    Button button = (Button) ViewBindings.findChildViewById(viewInflate, R.id.paycard_change_name_bt_save_data);
                    if (button != null) {
                        missingId = R.id.paycard_change_name_et_name;
                        TextInputEditText textInputEditText = (TextInputEditText) ViewBindings.findChildViewById(viewInflate, R.id.paycard_change_name_et_name);
                        if (textInputEditText != null) {
                            missingId = R.id.paycard_change_name_il_name;
                            TextInputLayout textInputLayout = (TextInputLayout) ViewBindings.findChildViewById(viewInflate, R.id.paycard_change_name_il_name);
                            if (textInputLayout != null) {
                                missingId = R.id.textView2;
                                TextView textView2 = (TextView) ViewBindings.findChildViewById(viewInflate, R.id.textView2);
                                if (textView2 != null) {
                                    // Reached only when all seven children exist; storing the
                                    // binding here is what lets onViewCreated and the click
                                    // listeners work.
                                    MultiStateBinding multiStateBinding = new MultiStateBinding((ConstraintLayout) viewInflate, textView, imageView, linearLayout, button, textInputEditText, textInputLayout, textView2);
                                    this.binding = multiStateBinding;
                                    return multiStateBinding.resolveRoot();
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any of the lookups above returns null.
        throw new NullPointerException("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(missingId)));
    }
}
