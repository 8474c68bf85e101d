/*
 * View binding holding a ConstraintLayout root and a Button. getRoot and getLayout both return the
 * stored layout for any $r8$classId value. The two constructors differ only in setting that field
 * to 0 or 1, so both produce bindings that behave the same.
 */
package ui.binding;

import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ConstraintLayoutButtonBinding implements ViewBinding {
    public final int $r8$classId;
    public final Button button;
    public final ConstraintLayout layout;

    public ConstraintLayoutButtonBinding(ConstraintLayout constraintLayout, Button button) {
        this.$r8$classId = 0;
        this.layout = constraintLayout;
        this.button = button;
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

    public final ConstraintLayout getLayout() {
        switch (this.$r8$classId) {
            case 0:
                return this.layout;
            default:
                return this.layout;
        }
    }

    /**
     * The int argument is not stored; this constructor always sets $r8$classId to 1.
     */
    public ConstraintLayoutButtonBinding(ConstraintLayout constraintLayout, Button button, int i) {
        this.$r8$classId = 1;
        this.layout = constraintLayout;
        this.button = button;
    }
}
