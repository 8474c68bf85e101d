/*
 * Groups a ConstraintLayout root with a fragment container and one of two headers: a
 * FragmentSelectionDialogBinding header or a collapsing toolbar binding. Each constructor fills
 * exactly one of header and toolbarComponent and leaves the other null, so callers must read the
 * one that matches the layout they bound. getRoot and getLayout both go through ConstraintLayout,
 * which returns layout for every variant.
 */
package ui.binding2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import androidx.viewbinding.ViewBinding;

public final class ConstraintFragmentBinding implements ViewBinding {
    public final int variant;

    public final ConstraintLayout layout;

    public final FragmentSelectionDialogBinding header;

    public final FragmentContainerView fragmentContainer;

    /** The collapsing toolbar of the invoice screen (variant 2); null in the other variants. */
    public final bindings.CollapsingToolbarComponentBinding toolbarComponent;

    /**
     * The variant is taken as given and is read only by the root switches, whose branches all
     * return layout.
     */
    public ConstraintFragmentBinding(ConstraintLayout layout, FragmentSelectionDialogBinding header,
            FragmentContainerView fragmentContainer, int variant) {
        this.variant = variant;
        this.layout = layout;
        this.header = header;
        this.fragmentContainer = fragmentContainer;
        this.toolbarComponent = null;
    }

    /** The invoice screen: collapsing toolbar over the fragment container (variant 2). */
    public ConstraintFragmentBinding(ConstraintLayout layout, bindings.CollapsingToolbarComponentBinding toolbarComponent,
            FragmentContainerView fragmentContainer, int variant) {
        this.variant = variant;
        this.layout = layout;
        // Code that reads header on a binding built here gets null.
        this.header = null;
        this.fragmentContainer = fragmentContainer;
        this.toolbarComponent = toolbarComponent;
    }

    public final ConstraintLayout ConstraintLayout() {
        switch (variant) {
          case 0: return layout;
          case 1: return layout;
          default: return layout;
        }
    }

    @Override
    public final View getRoot() {
        switch (variant) {
          case 0: return ConstraintLayout();
          case 1: return ConstraintLayout();
          default: return ConstraintLayout();
        }
    }

    public final ConstraintLayout getLayout() {
        return ConstraintLayout();
    }
}
