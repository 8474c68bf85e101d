/*
 * Inflates the disabled-invoice bottom sheet and returns its root only after confirming that its
 * image and text views exist.
 */
package invoice.tasks;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;
import kotlin.jvm.internal.Intrinsics;

import pl.fenteto.innompa.m2go.R;

public final class DisabledInvoiceSheetFragment extends DisabledInvoiceSheetFragmentBase {

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflated without a parent, so nothing is attached here and no container layout
        // parameters are applied.
        View view = inflater.inflate(R.layout.fragment_disabled_invoice_sheet, null, false);
        // id of the first required child view that turns out to be missing
        int missingId = R.id.disabled_invoice_sheet_iv;
        // The image is checked before the text, and the first missing one decides which ID appears
        // in the exception.
        if ((ImageView) ViewBindings.findChildViewById(view, R.id.disabled_invoice_sheet_iv) != null) {
            missingId = R.id.disabled_invoice_sheet_tv;
            if ((TextView) ViewBindings.findChildViewById(view, R.id.disabled_invoice_sheet_tv) != null) {
                ConstraintLayout root = (ConstraintLayout) view;
                Intrinsics.checkNotNullExpressionValue(root, "binding.root");
                return root;
            }
        }
        // Reached only when a required view is missing; the message carries that view's full
        // resource name.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
    }
}
