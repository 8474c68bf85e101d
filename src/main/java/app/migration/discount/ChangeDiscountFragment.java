/*
 * Shows a non-cancellable discount dialog: onCreateView inflates the layout and builds the
 * binding, onViewCreated wires the button and the dismiss container to DiscountClickListener, and
 * onAttach turns off cancelling. The binding field must be set by onCreateView before
 * onViewCreated reads it. onDismissCallback is public and starts as the no-op
 * ChangeDiscountDefaultCallback.
 */
package app.migration.discount;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import pl.fenteto.innompa.m2go.R;

import ui.binding2.FragmentSelectionDialogBinding;

import androidx.viewbinding.ViewBindings;

public final class ChangeDiscountFragment extends ContextWrapperFragment {
    public static final int $stable = 0;

    /**
     * Null until onCreateView succeeds; onViewCreated throws if it is still unset.
     */
    public FragmentSelectionDialogBinding binding;

    public Function0<Unit> onDismissCallback = ChangeDiscountDefaultCallback.instance;

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // Inflated with no parent and attachToRoot false, so the returned root is the layout's own
        // top view, later cast to LinearLayout.
        View inflate = layoutInflater.inflate(R.layout.fragment_change_discount, (ViewGroup) null, false);
        // missingId always holds the ID currently being checked, so the exception below names the
        // first view not found; e.g. if R.id.description is absent, the message reports that ID.
        int missingId = R.id.blik_dialog_divider;
        View divider = ViewBindings.findChildViewById(inflate, R.id.blik_dialog_divider);
        if (divider != null) {
            missingId = R.id.change_discount;
            Button button = (Button) ViewBindings.findChildViewById(inflate, R.id.change_discount);
            if (button != null) {
                missingId = R.id.description;
                TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.description);
                if (textView != null) {
                    missingId = R.id.dismiss;
                    LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.dismiss);
                    if (linearLayout != null) {
                        // This ID comes from the com.facebook.stetho R class rather than the app's
                        // own R.
                        missingId = com.facebook.stetho.R.id.title;
                        TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, com.facebook.stetho.R.id.title);
                        if (textView2 != null) {
                            this.binding = new FragmentSelectionDialogBinding((LinearLayout) inflate, divider, button, textView, linearLayout, textView2);
                            LinearLayout linearLayout2 = this.binding.getLinearLayout();
                            Intrinsics.checkNotNullExpressionValue(linearLayout2, "binding.root");
                            return linearLayout2;
                        }
                    }
                }
            }
        }
        // Reached only when one lookup returns null; getResourceName turns missingId into its full
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Needs binding from onCreateView. The Button gets action 0 (callback, then close), and the
        // LinearLayout gets action 1 (close only).
        FragmentSelectionDialogBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            // Never reached: throwUninitializedPropertyAccessException always throws.
            throw null;
        }
        ((Button) binding.extra).setOnClickListener(new DiscountClickListener(this, 0));
        ((LinearLayout) binding.tertiaryView).setOnClickListener(new DiscountClickListener(this, 1));
    }

    @Override
    public final void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        // With cancelling off, the two DiscountClickListener handlers, which both call dismiss(),
        // are this class's own way to close the dialog.
        setCancelable(false);
    }
}
