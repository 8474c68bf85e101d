/*
 * Shows a sheet that offers to save the claim given to the constructor as a draft, or to delete
 * the draft. When no claim was given, onCreateView closes the sheet at once. Otherwise it inflates
 * the layout and stores the binding that onViewCreated wires to SaveLorveZoOptionClickListener.
 * The ClaimDialogViewModel lazy is scoped to this fragment and is first read on a click.
 */
package app.claim2;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import kotlin.Lazy;

import kotlin.jvm.internal.Intrinsics;

import ui.binding2.LinearLayoutBinding;

import app.claim.model.ClaimRequest2;

import pl.fenteto.innompa.module.core.ui.claim_dialogs.ClaimDialogViewModel;

import androidx.viewbinding.ViewBindings;

public final class SaveLorveZoFragment extends HiltSaveLorveZoFragmentBase {
    public LinearLayoutBinding binding;
    /**
     * Null only when the no-argument constructor made the fragment; a sheet with a view always has
     * a claim, since onCreateView builds no view otherwise.
     */
    public final ClaimRequest2 parentFragment;
    public final Lazy viewModel;

    public SaveLorveZoFragment(ClaimRequest2 parentFragment) {
        this.parentFragment = parentFragment;
        SaveLorveZoOwnerProducer ownerProducer = new SaveLorveZoOwnerProducer(this);
        // Wired as in LorveZoAvailableFragment: this fragment supplies store, extras and factory,
        // so the ViewModel sits in this sheet's own store.
        this.viewModel = androidx.fragment.app.FragmentViewModelLazyKt.createViewModelLazy(this, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(ClaimDialogViewModel.class), new SaveLorveZoViewModelStoreProducer(ownerProducer), this::getDefaultViewModelCreationExtras, new SaveLorveZoViewModelFactoryProducer(ownerProducer, this));
    }

    /**
     * Used by the fragment manager when it re-creates the sheet. Only the claim form hands over the
     * claim and listens for the answer, so that copy closes in onCreateView.
     */
    public SaveLorveZoFragment() {
        this(null);
    }

    @Override
    public final void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        // setCancelable(false) is called only after super.onAttach, which has already run Hilt injection.
        setCancelable(false);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        if (this.parentFragment == null) {
            // Returning null leaves the fragment without a view, so onViewCreated is not called
            // and no click can reach the null claim; dismissAllowingStateLoss does not throw if
            // state is already saved.
            dismissAllowingStateLoss();
            return null;
        }
        View view = inflater.inflate(pl.fenteto.innompa.m2go.R.layout.fragment_save_claim_draft, null, false);
        // tracks the id of the view being looked up, for the error message
        int missingId = pl.fenteto.innompa.m2go.R.id.delete;
        LinearLayout delete = (LinearLayout) ViewBindings.findChildViewById(view, pl.fenteto.innompa.m2go.R.id.delete);
        if (delete != null) {
            missingId = pl.fenteto.innompa.m2go.R.id.save;
            LinearLayout save = (LinearLayout) ViewBindings.findChildViewById(view, pl.fenteto.innompa.m2go.R.id.save);
            if (save != null) {
                missingId = com.facebook.stetho.R.id.title;
                if ((TextView) ViewBindings.findChildViewById(view, com.facebook.stetho.R.id.title) != null) {
                    // The title is only checked for presence; the binding keeps the root, the
                    // delete row and the save row.
                    LinearLayout root = (this.binding = new LinearLayoutBinding((LinearLayout) view, delete, save, 2)).getPrimaryLayout();
                    Intrinsics.checkNotNullExpressionValue(root, "binding.root");
                    return root;
                }
            }
        }
        // Example: a layout that has delete but lacks save fails with a message naming save, the
        // last id assigned to missingId.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        LinearLayoutBinding linearLayoutBinding = this.binding;
        if (linearLayoutBinding != null) {
            linearLayoutBinding.tertiaryLayout.setOnClickListener(new SaveLorveZoOptionClickListener(this, 0));
            linearLayoutBinding.secondaryLayout.setOnClickListener(new SaveLorveZoOptionClickListener(this, 1));
        } else {
            // Throws if onViewCreated runs without a stored binding; the throw after it never
            // runs.
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }
}
