package bindings;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of a screen whose root holds one main part: content is either a view (the invoice
 * preview's PDF view, variant 7) or a nested binding (the invoice check's status view, a
 * CompositeBinding, variant 6). variant tells which screen built it.
 */
public final class RootBinding implements ViewBinding {
    public final int variant;
    public final ConstraintLayout root;
    public final Object content;

    public RootBinding(int variant, ConstraintLayout root, Object content) {
        this.variant = variant;
        this.root = root;
        this.content = content;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
