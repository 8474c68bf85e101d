/*
 * View binding with a FrameLayout root and a second FrameLayout held as overlay. getRoot delegates
 * to getLayout, which returns the root layout for any $r8$classId value. The overlay is reachable
 * only through its public field.
 */
package ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

public final class FrameLayoutBinding implements ViewBinding {
    public final int $r8$classId;
    public final FrameLayout layout;
    public final FrameLayout overlay;

    public FrameLayoutBinding(FrameLayout frameLayout, FrameLayout frameLayout2, int i) {
        this.$r8$classId = i;
        this.layout = frameLayout;
        this.overlay = frameLayout2;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        switch (this.$r8$classId) {
            case 0:
                return getLayout();
            default:
                return getLayout();
        }
    }

    public final FrameLayout getLayout() {
        switch (this.$r8$classId) {
            case 0:
                return this.layout;
            default:
                return this.layout;
        }
    }
}
