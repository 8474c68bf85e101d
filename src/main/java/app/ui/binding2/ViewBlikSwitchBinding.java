/*
 * Binds the icon and switch of a merged layout to typed fields. inflate merges the layout into the
 * given parent, which then serves as the root, so a null parent is rejected. bind looks up each
 * required child by id; the first one missing raises a NullPointerException carrying that id's
 * resource name.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import pl.fenteto.innompa.m2go.R;

/** View binding for view_blik_switch.xml (a merge layout: the root is the parent it is merged into). */
public final class ViewBlikSwitchBinding implements ViewBinding {
    private final ViewGroup rootView;
    public final ImageView blikIcon;
    public final SwitchCompat blikSwitchToggle;

    private ViewBlikSwitchBinding(ViewGroup rootView, ImageView blikIcon, SwitchCompat blikSwitchToggle) {
        this.rootView = rootView;
        this.blikIcon = blikIcon;
        this.blikSwitchToggle = blikSwitchToggle;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static ViewBlikSwitchBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The merged children are attached directly to parent, so bind takes parent itself as the
        // root.
        inflater.inflate(R.layout.view_blik_switch, parent);
        return bind(parent);
    }

    public static ViewBlikSwitchBinding bind(View rootView) {
        int id;
        // Each failed lookup breaks out with id still holding the absent view's id, so the error
        // names the first missing view, e.g. blik_icon before blik_switch_toggle.
        missingId: {
            id = R.id.blik_icon;
            ImageView blikIcon = ViewBindings.findChildViewById(rootView, id);
            if (blikIcon == null) {
                break missingId;
            }
            id = R.id.blik_switch_toggle;
            SwitchCompat blikSwitchToggle = ViewBindings.findChildViewById(rootView, id);
            if (blikSwitchToggle == null) {
                break missingId;
            }
            // The root must be a ViewGroup: any other View reaching here throws
            // ClassCastException.
            return new ViewBlikSwitchBinding((ViewGroup) rootView, blikIcon, blikSwitchToggle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
