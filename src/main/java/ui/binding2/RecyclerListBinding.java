package ui.binding2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

public final class RecyclerListBinding implements ViewBinding {
    // Names some callers read; each holds the same object as the slot it is set from
    public final RecyclerView consentsRv;
    // Names some callers read; each holds the same object as the slot it is set from
    public final RecyclerView list;
    // Tells which of the layouts sharing this class the instance holds
    public final int variant;
    public final ConstraintLayout rootLayout;
    public final RecyclerView recyclerView;

    /**
     * The variant is stored unchecked; any value gives rootLayout as the root, so variant does not
     * change what getRoot returns.
     */
    public RecyclerListBinding(ConstraintLayout rootLayout, RecyclerView recyclerView, int variant) {
        this.variant = variant;
        this.rootLayout = rootLayout;
        this.recyclerView = recyclerView;
        this.list = this.recyclerView;
        this.consentsRv = this.recyclerView;
    }

    /**
     * Both branches return rootLayout.
     */
    public final ConstraintLayout getRootLayout() {
        switch (variant) {
            case 0:
                return rootLayout;
            default:
                return rootLayout;
        }
    }

    @Override
    public final View getRoot() {
        switch (variant) {
            case 0:
                return getRootLayout();
            default:
                return getRootLayout();
        }
    }

    public final ConstraintLayout getLayout() {
        return getRootLayout();
    }
}
