/*
 * Turns an inflated activity_permissions layout into one object that holds typed references to its
 * ConstraintLayout root, a RecyclerView, a Button and a BottomMenuComponent. Both inflate
 * overloads end in bind. bind looks up each child by ID in a fixed order and builds the binding
 * only if all three are present. Otherwise it throws, naming the first ID it could not find.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import pl.fenteto.innompa.m2go.R;
import pl.fenteto.innompa.module.common.ui.bottom_menu.BottomMenuComponent;

/** View binding for activity_permissions.xml. */
public final class ActivityPermissionsBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final RecyclerView permissionsRv;
    public final Button permissionsBtNext;
    public final BottomMenuComponent menuBottomComponent;

    public ActivityPermissionsBinding(ConstraintLayout root, RecyclerView permissionsRv, Button permissionsBtNext, BottomMenuComponent menuBottomComponent) {
        this.root = root;
        this.permissionsRv = permissionsRv;
        this.permissionsBtNext = permissionsBtNext;
        this.menuBottomComponent = menuBottomComponent;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static ActivityPermissionsBinding inflate(LayoutInflater inflater) {
        // Passes no parent and no attaching, so the layout's own top element becomes the binding
        // root.
        return inflate(inflater, null, false);
    }

    public static ActivityPermissionsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToParent is never given to the inflater, so this call returns the layout's root
        // rather than parent. Attaching is done by hand below, and a true flag needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.activity_permissions, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityPermissionsBinding bind(View rootView) {
        int id;
        // Any failed lookup breaks out of this labelled block straight to the error path. At that
        // point id still holds the ID that failed.
        missingId: {
            id = R.id.permissions_rv;
            RecyclerView permissionsRv = ViewBindings.findChildViewById(rootView, id);
            if (permissionsRv == null) {
                break missingId;
            }
            id = R.id.permissions_bt_next;
            Button permissionsBtNext = ViewBindings.findChildViewById(rootView, id);
            if (permissionsBtNext == null) {
                break missingId;
            }
            id = R.id.menu_bottom_component;
            BottomMenuComponent menuBottomComponent = ViewBindings.findChildViewById(rootView, id);
            if (menuBottomComponent == null) {
                break missingId;
            }
            // The cast assumes the layout's top element is a ConstraintLayout. Any other root type
            // would throw ClassCastException here.
            return new ActivityPermissionsBinding((ConstraintLayout) rootView, permissionsRv, permissionsBtNext, menuBottomComponent);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
