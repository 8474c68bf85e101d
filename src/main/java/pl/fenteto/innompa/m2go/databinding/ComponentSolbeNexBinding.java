/*
 * Binds the six views of a merge layout: a close ImageButton, an icon ImageView and four
 * TextViews. A merge layout has no root of its own, so inflate adds its children straight into the
 * given parent and then binds against that parent, which becomes the binding's root. bind can also
 * be called on a ViewGroup that already holds these children, and it throws when any of them is
 * missing.
 */
package pl.fenteto.innompa.m2go.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.fenteto.innompa.m2go.R;

/**
 * View binding of res/layout/component_solbe_nex.xml, a merge layout: the views are added to the
 * parent (the ticket banner), which is therefore the root.
 */
public final class ComponentSolbeNexBinding implements ViewBinding {
    /**
     * Typed as a plain ViewGroup, since the root is whichever parent the merged views were added
     * to.
     */
    @NonNull
    private final ViewGroup rootView;
    @NonNull
    public final ImageButton solbeNexIbClose;
    @NonNull
    public final ImageView solbeNexIvIcon;
    @NonNull
    public final TextView solbeNexTvDesc;
    @NonNull
    public final TextView solbeNexTvOffline;
    @NonNull
    public final TextView solbeNexTvTime;
    @NonNull
    public final TextView solbeNexTvTitle;

    /**
     * Private, so bindings come only from inflate or bind, which both check every view first.
     */
    private ComponentSolbeNexBinding(@NonNull ViewGroup rootView, @NonNull ImageButton solbeNexIbClose,
            @NonNull ImageView solbeNexIvIcon, @NonNull TextView solbeNexTvDesc,
            @NonNull TextView solbeNexTvOffline, @NonNull TextView solbeNexTvTime,
            @NonNull TextView solbeNexTvTitle) {
        this.rootView = rootView;
        this.solbeNexIbClose = solbeNexIbClose;
        this.solbeNexIvIcon = solbeNexIvIcon;
        this.solbeNexTvDesc = solbeNexTvDesc;
        this.solbeNexTvOffline = solbeNexTvOffline;
        this.solbeNexTvTime = solbeNexTvTime;
        this.solbeNexTvTitle = solbeNexTvTitle;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * There is no attachToParent flag and no overload without a parent, because a merge layout has
     * to be inflated into a parent. The explicit check turns a null parent into a
     * NullPointerException with the message "parent" before inflation starts.
     */
    @NonNull
    public static ComponentSolbeNexBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches the merged children directly to parent. Calling it
        // twice on the same parent adds a second set of views with the same ids.
        inflater.inflate(R.layout.component_solbe_nex, parent);
        // Binds against parent rather than against the result of inflate, because the views now
        // live directly inside parent.
        return bind(parent);
    }

    /**
     * rootView must be a ViewGroup holding all six ids; the return casts it to ViewGroup.
     */
    @NonNull
    public static ComponentSolbeNexBinding bind(@NonNull View rootView) {
        int id;
        // Same labeled-block pattern as the other bindings. A missing view breaks out with id set
        // to that view's id, so the exception names the first missing view in this order, starting
        // with the close button.
        missingId: {
            id = R.id.solbe_nex_ib_close;
            ImageButton solbeNexIbClose = ViewBindings.findChildViewById(rootView, id);
            if (solbeNexIbClose == null) {
                break missingId;
            }

            id = R.id.solbe_nex_iv_icon;
            ImageView solbeNexIvIcon = ViewBindings.findChildViewById(rootView, id);
            if (solbeNexIvIcon == null) {
                break missingId;
            }

            id = R.id.solbe_nex_tv_desc;
            TextView solbeNexTvDesc = ViewBindings.findChildViewById(rootView, id);
            if (solbeNexTvDesc == null) {
                break missingId;
            }

            id = R.id.solbe_nex_tv_offline;
            TextView solbeNexTvOffline = ViewBindings.findChildViewById(rootView, id);
            if (solbeNexTvOffline == null) {
                break missingId;
            }

            id = R.id.solbe_nex_tv_time;
            TextView solbeNexTvTime = ViewBindings.findChildViewById(rootView, id);
            if (solbeNexTvTime == null) {
                break missingId;
            }

            id = R.id.solbe_nex_tv_title;
            TextView solbeNexTvTitle = ViewBindings.findChildViewById(rootView, id);
            if (solbeNexTvTitle == null) {
                break missingId;
            }

            return new ComponentSolbeNexBinding((ViewGroup) rootView, solbeNexIbClose, solbeNexIvIcon,
                    solbeNexTvDesc, solbeNexTvOffline, solbeNexTvTime, solbeNexTvTitle);
        }
        // The name is resolved through rootView's resources, so the message ends in the
        // id/solbe_nex_... entry of the lookup that failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
