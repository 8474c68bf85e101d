package ui.binding2;

import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;

import pl.fenteto.innompa.module.common.ui.bottom_menu.BottomMenuComponent;

import androidx.viewbinding.ViewBinding;

/**
 * Root is always layoutRoot; content is a nested StatusBinding held alongside the button and menu.
 */
public final class BottomMenuBinding implements ViewBinding {
    // Names some callers read; each holds the same object as the slot it is set from
    public final StatusBinding contentBinding;
    public final int variant;

    public final ConstraintLayout layoutRoot;

    public final StatusBinding content;

    public final Button actionButton;

    public final BottomMenuComponent bottomMenu;

    public BottomMenuBinding(ConstraintLayout layoutRoot, StatusBinding content, Button actionButton,
            BottomMenuComponent bottomMenu, int variant) {
        this.variant = variant;
        this.layoutRoot = layoutRoot;
        this.content = content;
        this.actionButton = actionButton;
        this.bottomMenu = bottomMenu;

        this.contentBinding = this.content;
    }

    /**
     * Both branches return layoutRoot, so any variant value gives the same root, which getRoot
     * relies on.
     */
    public final ConstraintLayout ConstraintLayout() {
        switch (variant) {
          case 0: return layoutRoot;
          default: return layoutRoot;
        }
    }

    @Override
    public final View getRoot() {
        switch (variant) {
          case 0: return ConstraintLayout();
          default: return ConstraintLayout();
        }
    }

    public final ConstraintLayout getLayout() {
        return ConstraintLayout();
    }

    /**
     * The included loading_view (the layout that content binds), read for its spinner and description.
     * Bound on each read, so the views are the ones currently in the layout.
     */
    public final databinding.LayoutLoadingProcessingBinding getLoadingView() {
        return databinding.LayoutLoadingProcessingBinding.bind(content.getRoot());
    }
}
