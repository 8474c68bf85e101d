/*
 * Handles the two clickable parts of a rail connection row with one listener type. The
 * constructor's argument order fixes kind, and onClick dispatches on kind. Both actions work
 * through the adapter: one calls its removeListener with the connection id, the other opens
 * RailConnectionDetailsFragment on its fragmentManager.
 */
package app.rail.ui;

import android.view.View;

import app.rail.search.RailConnectionDetailsFragment;

import kotlin.jvm.internal.Intrinsics;

import pl.fenteto.module.network.models.tpe.connection.RailConnection;

public final class RailConnectionClickListener implements View.OnClickListener {

    // 0 removes the connection, any other value shows its details sheet
    public final int kind;
    public final RailConnectionAdapter adapter;
    public final RailConnection connection;

    public RailConnectionClickListener(RailConnectionAdapter railConnectionAdapter, RailConnection railConnection) {
        this.kind = 0;
        this.adapter = railConnectionAdapter;
        this.connection = railConnection;
    }

    public RailConnectionClickListener(RailConnection railConnection, RailConnectionAdapter railConnectionAdapter) {
        this.kind = 1;
        this.connection = railConnection;
        this.adapter = railConnectionAdapter;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                onRemoveClick(this.adapter, this.connection, view);
                break;
            default:
                onShowStopsClick(this.connection, this.adapter, view);
                break;
        }
    }

    /**
     * Passes only the connection's id, which may be null, to the owner. The row stays in place
     * until the owner updates the list.
     */
    public static final void onRemoveClick(RailConnectionAdapter railConnectionAdapter, RailConnection railConnection, View view) {
        Intrinsics.checkNotNullParameter(railConnectionAdapter, "this$0");
        Intrinsics.checkNotNullParameter(railConnection, "$element");
        railConnectionAdapter.removeListener.removeConnection(railConnection.getId());
    }

    /**
     * A new details sheet is created on each click. The tag lets the fragment manager find the
     * sheet later.
     */
    public static final void onShowStopsClick(RailConnection railConnection, RailConnectionAdapter railConnectionAdapter, View view) {
        Intrinsics.checkNotNullParameter(railConnection, "$element");
        Intrinsics.checkNotNullParameter(railConnectionAdapter, "this$0");
        new RailConnectionDetailsFragment(railConnection).show(railConnectionAdapter.fragmentManager, "RailConnectionDetailsSheet");
    }
}
