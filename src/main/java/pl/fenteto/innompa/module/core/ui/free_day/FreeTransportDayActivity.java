/*
 * Hosts one container that shows the free transport day fragment. It inflates its layout and
 * checks that the container view exists. It then sets the layout as content and, only on a fresh
 * start, places a new fragment in the container.
 */
package pl.fenteto.innompa.module.core.ui.free_day;

import android.os.Bundle;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentContainerView;

import app.freeday.HiltActivityBase;

import app.freeday.FreeTransportDayFragment;

import pl.fenteto.innompa.m2go.R;

import androidx.viewbinding.ViewBindings;

public final class FreeTransportDayActivity extends HiltActivityBase {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View root = this.getLayoutInflater().inflate(R.layout.activity_free_transport_day, null, false);
        // The container is only checked for presence, not kept. A missing container fails here
        // with its resource name rather than later inside the fragment transaction.
        if ((FragmentContainerView) ViewBindings.findChildViewById(root, R.id.free_transport_day_container) == null) {
            String resName = root.getResources().getResourceName(R.id.free_transport_day_container);
            throw new NullPointerException("Missing required view with ID: ".concat(resName));
        }

        // Content is set before the transaction so the container ID resolves in this activity's
        // view hierarchy when the commit runs.
        this.setContentView((ConstraintLayout) root);

        // Shows the free transport day screen inside the container
        if (savedInstanceState == null) {
        FragmentTransaction transaction = this.getSupportFragmentManager().beginTransaction();
        // This runs only on the first onCreate; on recreation with a saved state the restored
        // fragment is kept.
        transaction.replace(R.id.free_transport_day_container, new FreeTransportDayFragment(), null);
        transaction.commit();
        }

    }
}
