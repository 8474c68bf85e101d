/*
 * Full-height bottom sheet that the user cannot cancel. onCreateView binds six required views from
 * the layout, and onViewCreated stretches the root to the display height and wires the primary
 * button. onDestroyView releases the binding and clears resultCache. Dragging is turned off, and
 * setCancelable(false) stops Back or an outside tap from dismissing it.
 */
package app.cico.qr;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.button.MaterialButton;

import app.documents.ui.ClickDispatcher;
import ui.binding2.MultiLayoutBinding;
import androidx.viewbinding.ViewBindings;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.LinkedHashMap;

import pl.fenteto.innompa.m2go.R;

public final class ScannerBottomSheet extends HiltBottomSheetBase {
    /**
     * Set only between onCreateView and onDestroyView and null outside that window.
     */
    public MultiLayoutBinding binding;
    /**
     * Emptied whenever the view is destroyed, so its entries never outlive one view.
     */
    public LinkedHashMap resultCache;
    /**
     * Does nothing until a caller assigns a dismiss action.
     */
    public Function0<Unit> onDismiss = DefaultDismissCallback.INSTANCE;

    public ScannerBottomSheet() {
        super();
        this.resultCache = new LinkedHashMap<>();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        MultiLayoutBinding binding = this.binding;
        // Throws if onCreateView has not built the binding yet.
        Intrinsics.checkNotNull(binding);
        View root = binding.asConstraintLayout();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        ViewGroup.LayoutParams layoutParams = root.getLayoutParams();
        // Uses the system display's full pixel height; e.g. a display 2400 pixels tall makes the
        // root 2400 pixels high.
        layoutParams.height = Resources.getSystem().getDisplayMetrics().heightPixels;
        root.setLayoutParams(layoutParams);
        MultiLayoutBinding currentBinding = this.binding;
        // The binding's primary view is cast to MaterialButton, and its clicks go to a
        // ClickDispatcher that holds this sheet.
        Intrinsics.checkNotNull(currentBinding);
        ((MaterialButton) currentBinding.primaryView).setOnClickListener(new ClickDispatcher(29, this));
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The superclass must return a BottomSheetDialog or this cast throws.
        BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        dialog.getBehavior().setState(3);
        // With dragging off, swiping cannot collapse or hide the sheet.
        dialog.getBehavior().setDraggable(false);
        return dialog;
    }

    @Override
    public void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        // From attach on, Back presses and outside taps no longer cancel the dialog.
        this.setCancelable(false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflated with the fragment's own inflater and no parent; the inflater argument is only
        // null-checked.
        View view = this.getLayoutInflater().inflate(R.layout.fragment_control_frament, (ViewGroup) null, false);
        // id is reassigned before each lookup, so if a view is missing the exception below names
        // the first one absent.
        int id = R.id.approve_button;
        MaterialButton approveButton = (MaterialButton) ViewBindings.findChildViewById(view, id);
        if (approveButton != null) {
            id = R.id.border_line;
            View borderLine = ViewBindings.findChildViewById(view, id);
            if (borderLine != null) {
                id = R.id.control_subtitle;
                TextView subtitle = (TextView) ViewBindings.findChildViewById(view, id);
                if (subtitle != null) {
                    id = R.id.control_title;
                    TextView title = (TextView) ViewBindings.findChildViewById(view, id);
                    if (title != null) {
                        id = R.id.gzm_logo;
                        ImageView logo = (ImageView) ViewBindings.findChildViewById(view, id);
                        if (logo != null) {
                            id = R.id.ic_ticket_control;
                            ImageView ticketIcon = (ImageView) ViewBindings.findChildViewById(view, id);
                            if (ticketIcon != null) {
                                this.binding = new MultiLayoutBinding((ConstraintLayout) view, approveButton, borderLine, subtitle, title, logo, ticketIcon, 20);
                                ConstraintLayout root = this.binding.asConstraintLayout();
                                Intrinsics.checkNotNullExpressionValue(root, "binding.root");
                                return root;
                            }
                        }
                    }
                }
            }
        }

        // Reached only when a lookup returned null, and id still holds that view's ID.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the binding lets the old views be garbage-collected while the fragment itself
        // stays alive.
        this.binding = null;
        this.resultCache.clear();
    }

    public static final class DefaultDismissCallback extends Lambda implements Function0 {
        public static final DefaultDismissCallback INSTANCE = new DefaultDismissCallback();

        public DefaultDismissCallback() {
            super(0);
        }

        @Override
        public final Object invoke() {
            return Unit.INSTANCE;
        }
    }
}
