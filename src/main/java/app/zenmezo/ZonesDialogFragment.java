/*
 * Bottom-sheet dialog for choosing zones. onCreateView inflates the layout, requires four child
 * views and reads the zone list, the default selection and the selection limit from arguments.
 * onViewCreated then connects a ZoneMultiSelectAdapter built from those values, sets up a
 * close-button handler and writes a caption from the selected count and the limit. The adapter
 * reports changes through onZonesSelected, which refreshes the caption and forwards the list to
 * onSelectionChanged.
 */
package app.zenmezo;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.documents.ui.ClickDispatcher;
import app.list2.ListWithFooterAdapter;
import app.transactions2.Zone;
import ui.binding2.ConsentsRowBinding;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;
import java.util.List;


import pl.fenteto.innompa.m2go.R;


public final class ZonesDialogFragment extends ComponentFragmentD implements ZoneListListener {
    public static final int DEFAULT_REQUEST = 0;
    /**
     * Set in onCreateView and cleared in onDestroyView. Each use asserts it is non-null, so any
     * use outside that window throws.
     */
    public ConsentsRowBinding binding;
    /**
     * Stays null when the fragment has no arguments. The caption then counts 0, and the adapter
     * receives null.
     */
    public List<Zone> defaultZones;
    /**
     * Stays 0 when there are no arguments or the key is absent, since Bundle.getInt defaults to 0.
     */
    public int maxSelected;
    public Function1<? super List<Zone>, Unit> onSelectionChanged = NoOpZonesListener.INSTANCE;
    /**
     * Empty until ARG_ZONES is read, so a fragment without arguments shows an empty list.
     */
    public List<Zone> zones = EmptyList.INSTANCE;

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Relies on onCreateView having read defaultZones and maxSelected first. This fragment is
        // passed in as the adapter's listener, so selection changes come back to onZonesSelected.
        ListWithFooterAdapter<Zone> zoneListAdapter2 = new ZoneMultiSelectAdapter(this, this.defaultZones, this.maxSelected);
        ConsentsRowBinding consentsRowBinding = this.binding;
        Intrinsics.checkNotNull(consentsRowBinding);
        ((RecyclerView) consentsRowBinding.contentView).setAdapter(zoneListAdapter2);
        RecyclerView recyclerView = (RecyclerView) consentsRowBinding.contentView;
        // The list lays out nothing until a layout manager is attached; this one uses the
        // fragment's context.
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        // Fills the adapter with the zones read from ARG_ZONES; an empty list leaves the sheet
        // with no rows.
        zoneListAdapter2.replaceItems(this.zones);
        ConsentsRowBinding consentsRowBinding2 = this.binding;
        Intrinsics.checkNotNull(consentsRowBinding2);
        ((ImageButton) consentsRowBinding2.versionText).setOnClickListener(new ClickDispatcher(13, this));
        ConsentsRowBinding consentsRowBinding3 = this.binding;
        Intrinsics.checkNotNull(consentsRowBinding3);
        TextView textView = (TextView) consentsRowBinding3.documentText;
        // Initial caption arguments: the default-zone count as an Integer and the limit as a
        // String. For example, 2 defaults with maxSelected 5 give (2, "5"), and a null
        // defaultZones gives (0, "5").
        Object[] objArr = new Object[2];
        List<Zone> list = this.defaultZones;
        objArr[0] = list != null ? Integer.valueOf(list.size()) : 0;
        objArr[1] = String.valueOf(this.maxSelected);
        textView.setText(getString(R.string.sale_zone_dialog_selected, objArr));
    }

    @Override
    public final Dialog onCreateDialog(Bundle bundle) {
        // The cast relies on the superclass building a BottomSheetDialog. The sheet is put in a
        // fixed behavior state and dragging is turned off, so swiping cannot move or dismiss it.
        BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) super.onCreateDialog(bundle);
        bottomSheetDialog.getBehavior().setState(3);
        bottomSheetDialog.getBehavior().setDraggable(false);
        return bottomSheetDialog;
    }

    @Override
    public final void onZonesSelected(ArrayList arrayList) {
        // A null list counts as 0. For example, 3 zones with maxSelected 4 refresh the caption
        // from 3 and "4", then the same list, even a null one, goes to onSelectionChanged.
        int i = 0;
        if (arrayList != null) {
            i = arrayList.size();
        }
        // Must run while the view exists; after onDestroyView the non-null check throws.
        ConsentsRowBinding consentsRowBinding = this.binding;
        Intrinsics.checkNotNull(consentsRowBinding);
        ((TextView) consentsRowBinding.documentText).setText(getString(R.string.sale_zone_dialog_selected, Integer.valueOf(i), String.valueOf(this.maxSelected)));
        ((Function1) this.onSelectionChanged).invoke(arrayList);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // The layout is inflated without a parent and not attached; the root returned below is the
        // view the fragment shows.
        View inflate = layoutInflater.inflate(R.layout.fragment_zones_dialog, (ViewGroup) null, false);
        // i holds the id being looked up at each step, so the exception after this chain names the
        // first missing view. For example, if zones_rv_choose is absent, its resource name ends
        // the message.
        int i = R.id.bottom_dialog_sheet_tv;
        TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.bottom_dialog_sheet_tv);
        if (textView != null) {
            i = R.id.bottom_dialog_sheet_tv_selected;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, R.id.bottom_dialog_sheet_tv_selected);
            if (textView2 != null) {
                i = R.id.select_zones_ib_close;
                ImageButton imageButton = (ImageButton) ViewBindings.findChildViewById(inflate, R.id.select_zones_ib_close);
                if (imageButton != null) {
                    i = R.id.zones_rv_choose;
                    RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, R.id.zones_rv_choose);
                    if (recyclerView != null) {
                        // onViewCreated later reads the list, the close button and the caption
                        // back through the fields contentView, versionText and documentText.
                        this.binding = new ConsentsRowBinding((ConstraintLayout) inflate, textView, textView2, imageButton, recyclerView, 15);
                        Bundle arguments = getArguments();
                        if (arguments != null) {
                            // A missing key gives an empty list. When no arguments bundle exists,
                            // this block is skipped, so zones stays empty and defaultZones stays
                            // null.
                            ArrayList parcelableArrayList = arguments.getParcelableArrayList("ARG_ZONES");
                            this.zones = parcelableArrayList != null ? CollectionsKt.toList(parcelableArrayList) : EmptyList.INSTANCE;
                            ArrayList parcelableArrayList2 = arguments.getParcelableArrayList("ARG_DEFAULT_ZONES");
                            this.defaultZones = parcelableArrayList2 != null ? CollectionsKt.toList(parcelableArrayList2) : EmptyList.INSTANCE;
                            this.maxSelected = arguments.getInt("ARG_MAX_SELECTED");
                        }
                        ConsentsRowBinding consentsRowBinding = this.binding;
                        Intrinsics.checkNotNull(consentsRowBinding);
                        ConstraintLayout root = consentsRowBinding.resolveRoot();
                        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
                        return root;
                    }
                }
            }
        }
        // Reached only when a child lookup returned null; getResourceName turns i into that
        // resource's name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public final void onDestroyView() {
        // Dropping the binding after super releases the view hierarchy while the fragment instance
        // lives on.
        super.onDestroyView();
        this.binding = null;
    }
}
