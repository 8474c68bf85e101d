/*
 * Shows document types as a list in an expanded, non-draggable bottom sheet. The constructor takes
 * the currently chosen type, the types to list and the fragment that receives the choice.
 * onCreateView binds the layout, and onViewCreated builds a DocumentTypeAdapter from that fragment
 * and the chosen type, then fills it with the list. Closing the sheet after a pick is left to the
 * receiving fragment, whose onTypeSelected dismisses it.
 */
package app.discount.ui;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.List;

import app.documents.ui.DocumentTypeAdapter;
import app.documents.ui.DocumentTypeListener;
import app.list2.ListWithFooterAdapter;
import pl.fenteto.innompa.m2go.R;
import kotlin.jvm.internal.Intrinsics;
import ui.binding2.StatusBinding;
import androidx.viewbinding.ViewBindings;

public final class DocumentTypeSheet extends HiltBaseDiscountFragment {

    /**
     * Created in onViewCreated with the listener and selectedType; it is null before that.
     */
    public DocumentTypeAdapter adapter;

    public final String selectedType;

    public final List<String> documentTypes;

    public final DocumentTypeListener listener;

    public StatusBinding binding;

    /**
     * selectedType must be non-null; documentTypes and listener are stored as given, without
     * checks.
     */
    public DocumentTypeSheet(String selectedType, List<String> documentTypes,
                             DiscountDocumentFragment listener) {

        super();
        Intrinsics.checkNotNullParameter(selectedType, "selectedType");

        this.selectedType = selectedType;
        this.documentTypes = documentTypes;
        this.listener = listener;
    }

    /**
     * Opens the sheet fully expanded (3 is BottomSheetBehavior.STATE_EXPANDED) and turns off
     * dragging. The cast requires the base class to return a BottomSheetDialog and throws
     * ClassCastException otherwise.
     */
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        BottomSheetDialog dialog =
                (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        dialog.getBehavior().setState(3);
        dialog.getBehavior().setDraggable(false);
        return dialog;
    }

    /**
     * Binds the divider, the list and the header; i tracks the id being looked up so a missing
     * view is named in the exception.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");

        View view = getLayoutInflater().inflate(R.layout.fragment_discount_document_type, null, false);
        int i = R.id.blik_dialog_divider;

        View divider = ViewBindings.findChildViewById(view, i);
        if (divider != null) {
            i = R.id.discount_list;

            RecyclerView listView = (RecyclerView) ViewBindings.findChildViewById(view, i);
            if (listView != null) {
                i = R.id.discount_sheet_tv_header;

                TextView headerView = (TextView) ViewBindings.findChildViewById(view, i);
                if (headerView != null) {
                    binding = new StatusBinding((LinearLayout) view, divider, listView, headerView, 8);

                    LinearLayout root = (LinearLayout) binding.getRoot();
                    Intrinsics.checkNotNullExpressionValue(root, "binding.root");
                    return root;
                }
            }
        }
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Requires the binding from onCreateView. The adapter is created just before it is used, so
     * the null branch below only guards. The list gets a linear layout manager, a fixed size and
     * the document types as its items.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");

        StatusBinding statusBinding = binding;

        Intrinsics.checkNotNull(statusBinding);

        adapter = new DocumentTypeAdapter(requireContext(), listener, selectedType);

        ((RecyclerView) statusBinding.discountList).setAdapter(adapter);
        ((RecyclerView) statusBinding.discountList).setLayoutManager(new LinearLayoutManager(getContext()));
        ((RecyclerView) statusBinding.discountList).setHasFixedSize(true);

        ListWithFooterAdapter adapter = this.adapter;
        if (adapter != null) {
            adapter.replaceItems(documentTypes);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the views once the sheet's view is gone.
        binding = null;
    }
}
