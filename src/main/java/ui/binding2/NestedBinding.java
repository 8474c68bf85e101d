/*
 * Wraps an inflated nested layout by its LinearLayout root, with no child views; inflate builds it
 * detached and attaches it by hand when asked, and bind only checks and casts the root.
 */
package ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import pl.fenteto.innompa.m2go.R;

/** Binding of layout/nested, an included block whose views the code does not read by ID. */
public final class NestedBinding implements ViewBinding {
    private final LinearLayout rootView;

    private NestedBinding(LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static NestedBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static NestedBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.nested, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static NestedBinding bind(View rootView) {
        if (rootView == null) {
            // Thrown explicitly, since no child lookup here would catch a null root; the message
            // is the parameter name.
            throw new NullPointerException("rootView");
        }
        // ClassCastException if the root is not a LinearLayout.
        return new NestedBinding((LinearLayout) rootView);
    }
}
