package app.ui.include;

import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.fenteto.innompa.m2go.R;

/*
 * View binding of an included layout with one acting view and up to two texts: the ticket details
 * panel (back button, description, header), the loading view (animation, description) and the
 * no-connection bar (icon, description).
 */
public final class IncludeBinding implements ViewBinding {
    public final View rootView;
    /** The view that acts: the back button, the progress animation or the bar's icon. */
    public final View primaryView;
    /** The first text (the panel's description); null when the layout has none. */
    public final TextView secondaryView;
    /** The title or description text of the layout. */
    public final TextView tertiaryView;
    /** The number the caller tells this include by (16 for the ticket details panel, 0 otherwise). */
    public final int kind;

    public IncludeBinding(View rootView, View primaryView, TextView secondaryView, TextView tertiaryView,
                          int kind) {
        this.rootView = rootView;
        this.primaryView = primaryView;
        this.secondaryView = secondaryView;
        this.tertiaryView = tertiaryView;
        this.kind = kind;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    private static <T extends View> T required(View parent, int id) {
        T view = ViewBindings.findChildViewById(parent, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + parent.getResources().getResourceName(id));
        }
        return view;
    }

    /** Binds the loading view (layout_loading_processing): its animation and description. */
    public static IncludeBinding bindLoadingView(View rootView) {
        return new IncludeBinding(rootView, required(rootView, R.id.loading_processing_pb), null,
                required(rootView, R.id.loading_processing_tv_description), 0);
    }

    /** Binds the no-connection bar (view_wifi_bar): its icon and description. */
    public static IncludeBinding bindNoWifiBar(View rootView) {
        return new IncludeBinding(rootView, required(rootView, R.id.icon), null,
                required(rootView, R.id.wifi_bar_description), 0);
    }
}
