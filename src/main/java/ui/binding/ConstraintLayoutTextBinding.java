/*
 * View binding over a ConstraintLayout root with a Button and a TextView label. The
 * caller-supplied int is stored in $r8$classId, but every branch of getRoot and getLayout returns
 * the same layout, so that value does not change what callers get back.
 */
package ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ConstraintLayoutTextBinding implements ViewBinding {
    public final int $r8$classId;
    public final Button button;
    public final TextView label;
    public final ConstraintLayout layout;

    /**
     * All fields are final and set once here; the views passed in are not checked for null.
     */
    public ConstraintLayoutTextBinding(ConstraintLayout constraintLayout, Button button, TextView textView, int i) {
        this.$r8$classId = i;
        this.layout = constraintLayout;
        this.button = button;
        this.label = textView;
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
}
