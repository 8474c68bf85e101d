/*
 * Wraps a LinearLayout root and two inner LinearLayouts. Unlike the other bindings, the caller
 * passes the variant, and every branch of getRootLayout, getRoot and getPrimaryLayout returns
 * rootLayout whatever that number is.
 */
package ui.binding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class LinearLayoutBinding implements ViewBinding {
    // Names some callers read; each holds the same object as the slot it is set from
    public final LinearLayout secondaryLayout;
    public final LinearLayout tertiaryLayout;
    // Tells which of the layouts sharing this class the instance holds
    public final int variant;
    public final LinearLayout rootLayout;
    public final LinearLayout firstLayout;
    public final LinearLayout secondLayout;

    /**
     * Any int is accepted as the variant, because no method's result depends on it.
     * secondaryLayout and tertiaryLayout are set last because they read firstLayout and
     * secondLayout.
     */
    public LinearLayoutBinding(LinearLayout rootLayout, LinearLayout firstLayout, LinearLayout secondLayout,
            int variant) {
        this.variant = variant;
        this.rootLayout = rootLayout;
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.secondaryLayout = this.firstLayout;
        this.tertiaryLayout = this.secondLayout;
    }

    public final LinearLayout getRootLayout() {
        switch (variant) {
            case 0:
                return rootLayout;
            case 1:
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
            case 1:
                return getRootLayout();
            default:
                return getRootLayout();
        }
    }

    public final LinearLayout getPrimaryLayout() {
        return getRootLayout();
    }
}
