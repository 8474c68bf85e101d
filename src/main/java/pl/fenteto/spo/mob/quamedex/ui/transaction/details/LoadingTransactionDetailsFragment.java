/*
 * A plain fragment that shows the loading layout for transaction details and holds no state of its
 * own.
 */
package pl.fenteto.spo.mob.quamedex.ui.transaction.details;

import android.os.BaseBundle;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Intrinsics;

import pl.fenteto.innompa.m2go.R;

public final class LoadingTransactionDetailsFragment extends Fragment {
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        BaseBundle args = getArguments();
        if (args != null) {
            args.getString("param1");
            args.getString("param2");
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // Passing the container with attachToRoot false lets the layout take its layout parameters
        // from the container, while the fragment manager does the attaching.
        return layoutInflater.inflate(R.layout.fragment_loading_transaction_details, viewGroup, false);
    }
}
