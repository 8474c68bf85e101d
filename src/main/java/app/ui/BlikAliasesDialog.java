/*
 * A bottom sheet that lists alias pairs and reports the one the user picks. onCreateView inflates
 * the layout and fills binding. onViewCreated then attaches a BlikAliasAdapter to that binding's
 * list, with this dialog as the adapter's selection callback, and loads aliases into it. A pick
 * comes back through onAliasSelected, which hands the pair to the listener given at construction
 * and closes the sheet. Without a listener, as after re-creation through the no-argument
 * constructor, the sheet closes itself before any view is built.
 */
package app.ui;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;
import androidx.viewbinding.ViewBindings;

import blik.alias.BlikAliasAdapter;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.List;

import pl.fenteto.innompa.m2go.R;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.epc.dmn.BlikAliasesResponseV1;

import ui.binding2.RecyclerListBinding;


public final class BlikAliasesDialog extends HiltFragmentBase implements blik.alias.AliasSelectionListener {
    /**
     * Passed straight to the adapter in onViewCreated. It is null on the re-created path, which
     * returns no view.
     */
    public final List<BlikAliasesResponseV1.Pair> aliases;
    /**
     * Set only in onCreateView. onViewCreated throws an uninitialized-property error if it is
     * still unset.
     */
    public RecyclerListBinding binding;
    public final AliasSelectionListener listener;
    public final String selectedAlias;

    public BlikAliasesDialog(AliasSelectionListener listener, List aliases) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        Intrinsics.checkNotNullParameter(aliases, "aliases");
        this.listener = listener;
        this.aliases = aliases;
        // Always null: no constructor takes a selected alias.
        this.selectedAlias = null;
    }

    /**
     * Used by the fragment manager when it re-creates the sheet. The listener can only come from
     * the opener, so that copy closes in onCreateView.
     */
    public BlikAliasesDialog() {
        this.listener = null;
        this.aliases = null;
        this.selectedAlias = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        // The adapter gets this dialog as its selection callback, plus selectedAlias, which is
        // null here.
        BlikAliasAdapter blikAliasAdapter = new BlikAliasAdapter(this, this.selectedAlias);
        RecyclerListBinding recyclerListBinding = this.binding;
        if (recyclerListBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        recyclerListBinding.list.setAdapter(blikAliasAdapter);
        recyclerListBinding.list.setLayoutManager(new LinearLayoutManager(requireContext()));
        // Items are loaded only after the adapter and the layout manager are attached to the list.
        blikAliasAdapter.replaceItems(this.aliases);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        BottomSheetDialog onCreateDialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        // State 3 is BottomSheetBehavior.STATE_EXPANDED, so the sheet opens fully expanded. With
        // dragging off, the user cannot drag it down.
        onCreateDialog.getBehavior().setState(3);
        onCreateDialog.getBehavior().setDraggable(false);
        return onCreateDialog;
    }

    @Override
    public void onAliasSelected(BlikAliasesResponseV1.Pair aliasPair) {
        // The listener receives the choice before dismiss runs.
        this.listener.onAliasSelected(aliasPair);
        dismiss();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // A null listener means the sheet was re-created without its opener. Because no view is
        // returned, the fragment does not call onViewCreated.
        if (this.listener == null) {
            dismissAllowingStateLoss();
            return null;
        }
        View view = inflater.inflate(R.layout.fragment_blik_aliases_dialog, null, false);
        // Remembers the id of the child view checked last, for the error message
        int missingId = R.id.blik_aliases_rv_choose;
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.blik_aliases_rv_choose);
        if (recyclerView != null) {
            missingId = R.id.bottom_dialog_sheet_tv;
            if ((TextView) ViewBindings.findChildViewById(view, R.id.bottom_dialog_sheet_tv) != null) {
                // Built only after both required child views have been found in the inflated
                // layout.
                this.binding = new RecyclerListBinding((ConstraintLayout) view, recyclerView, 1);
                ConstraintLayout layout = this.binding.getLayout();
                Intrinsics.checkNotNullExpressionValue(layout, "binding.root");
                return layout;
            }
        }
        // Reached when either child is missing. The message names the view checked last; for
        // example, it names the list id if the list itself is absent.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
