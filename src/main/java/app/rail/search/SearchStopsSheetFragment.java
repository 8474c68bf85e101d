/*
 * Shows a full-screen bottom sheet listing stops sorted by StopNameComparator, and relays each
 * text it receives through onTextReceived to the search page that opened it, then closes.
 * onCreateView inflates the layout, checks each child view, builds the binding and adapter and
 * fills the list. onViewCreated then stretches the root to the screen height, and onCreateDialog
 * opens the sheet expanded and locked against dragging. A copy re-created without arguments has no
 * listener and closes instead of showing.
 */
package app.rail.search;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.list2.ListWithFooterAdapter;
import app.rail.ui.ZendaVikAdapter;
import app.zendavik.ZendaVik;
import kotlin.jvm.internal.Intrinsics;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import java.util.List;
import pl.fenteto.innompa.m2go.R;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import ui.binding2.FragmentSelectionDialogBinding;
import androidx.viewbinding.ViewBindings;

public final class SearchStopsSheetFragment extends HiltInjectedDialog implements TextResultListener {
    /**
     * Receives the forwarded text; null only in a copy built by the no-argument constructor, which
     * is what onCreateView tests for.
     */
    public final TextResultListener listener;
    public final String headerText;

    /**
     * Stops to show; onCreateView sorts a new list from them and treats null as empty.
     */
    public final List<ZendaVik> stops;
    /**
     * Assigned in onCreateView; onViewCreated can read it because a null view from onCreateView
     * means onViewCreated is not called.
     */
    public FragmentSelectionDialogBinding binding;

    public ZendaVikAdapter adapter;

    @Override
    public void onTextReceived(String id) {
        // Passes the id on unchanged and closes the sheet; with back presses and outside taps
        // blocked, this and the close button are the ways out.
        listener.onTextReceived(id);
        dismiss();
    }

    /**
     * The listener parameter is a RailSearchFragment, so that page must implement
     * TextResultListener for this assignment to compile.
     */
    public SearchStopsSheetFragment(List<ZendaVik> stops, String headerText, RailSearchFragment listener) {
        this.stops = stops;
        this.headerText = headerText;
        this.listener = listener;
    }

    /**
     * Used by the fragment manager when it re-creates the sheet. The pick goes to the search page
     * that opened it, which only that page can hand over, so that copy closes in onCreateView.
     */
    public SearchStopsSheetFragment() {
        this(null, null, null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        View root = binding.getConstraintLayout();
        ViewGroup.LayoutParams lp = root.getLayoutParams();
        // Uses the whole display height from the system metrics, so the sheet fills the screen
        // instead of wrapping its content.
        lp.height = Resources.getSystem().getDisplayMetrics().heightPixels;
        root.setLayoutParams(lp);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        // 3 is BottomSheetBehavior.STATE_EXPANDED, so the sheet opens fully rather than at its
        // peek height.
        dialog.getBehavior().setState(3);
        // With dragging off the sheet cannot be swiped down and collapsed.
        dialog.getBehavior().setDraggable(false);
        return dialog;
    }

    @Override
    public void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        // Back presses and taps outside no longer dismiss the dialog.
        setCancelable(false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // dismissAllowingStateLoss avoids the exception a plain dismiss throws once state is
        // saved, and returning null leaves this copy without a view.
        if (listener == null) {
            dismissAllowingStateLoss();
            return null;
        }
        View view = getLayoutInflater().inflate(R.layout.fragment_search_bottom_sheet, null, false);
        // i tracks the id being looked up, so the error below names the first view that is
        // missing.
        int i = R.id.rail_search_sheet_et_stop;
        TextInputEditText textInputEditText = (TextInputEditText) ViewBindings.findChildViewById(view, R.id.rail_search_sheet_et_stop);
        if (textInputEditText != null) {
            i = R.id.rail_search_sheet_ib_close;
            ImageButton imageButton = (ImageButton) ViewBindings.findChildViewById(view, R.id.rail_search_sheet_ib_close);
            if (imageButton != null) {
                i = R.id.rail_search_sheet_il_stop;
                TextInputLayout textInputLayout = (TextInputLayout) ViewBindings.findChildViewById(view, R.id.rail_search_sheet_il_stop);
                if (textInputLayout != null) {
                    i = R.id.rail_search_sheet_rv_stops;
                    RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.rail_search_sheet_rv_stops);
                    if (recyclerView != null) {
                        i = R.id.rail_search_sheet_tv_header;
                        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.rail_search_sheet_tv_header);
                        if (textView != null) {
                            ConstraintLayout constraintLayout = (ConstraintLayout) view;
                            // Slots used below: mainView is the edit text, extra the close button,
                            // tertiaryView the input layout and quaternaryView the list, as the
                            // casts rely on.
                            binding = new FragmentSelectionDialogBinding(constraintLayout, textInputEditText, imageButton, textInputLayout, recyclerView, textView, 14);
                            textView.setText(headerText);
                            ((ImageButton) binding.extra).setOnClickListener(new ClickHandler(this, 0));
                            ((TextInputEditText) binding.mainView).addTextChangedListener(new SearchTextWatcher(this));
                            ((TextInputLayout) binding.tertiaryView).setEndIconOnClickListener(new ClickHandler(this, 1));
                            adapter = new ZendaVikAdapter(this);
                            ((RecyclerView) binding.quaternaryView).setAdapter(adapter);
                            ((RecyclerView) binding.quaternaryView).setLayoutManager(new LinearLayoutManager(requireContext()));

                            ListWithFooterAdapter listWithFooterAdapter = adapter;
                            // sortedWith builds a new stably sorted list and leaves the caller's
                            // stops untouched; null stops gives replaceItems an empty list instead
                            // of null.
                            List collection = stops != null ? CollectionsKt.sortedWith(stops, new StopNameComparator()) : EmptyList.INSTANCE;
                            listWithFooterAdapter.replaceItems(collection);
                            ConstraintLayout root = binding.getConstraintLayout();
                            return root;
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns i into its
        // package:type/name form for the message.
        String missingId = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
