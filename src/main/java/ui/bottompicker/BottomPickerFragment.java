/*
 * Shows a list of strings in a bottom sheet that opens expanded and cannot be dragged, with radio
 * buttons, an optional title and at most one value marked. onCreateView inflates the layout and
 * builds the binding. onViewCreated fills or hides the title, then hands the items and selected
 * value to a new PickerAdapter, which reports picks to the listener given at construction.
 * onDestroyView drops the binding, and a copy rebuilt without a listener dismisses itself before
 * inflating anything.
 */
package ui.bottompicker;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.list2.ListWithFooterAdapter;

import androidx.viewbinding.ViewBindings;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import kotlin.jvm.internal.Intrinsics;


import java.util.ArrayList;
import java.util.List;

import pl.fenteto.innompa.m2go.R;

import ui.binding2.RadioItemBinding;

public final class BottomPickerFragment extends HiltFragment {
    /**
     * Only set between onCreateView and onDestroyView; onViewCreated fails its null checks if it
     * is used outside that window.
     */
    public RadioItemBinding binding;
    public PickerAdapter adapter;
    public final OnPickerSelectionListener listener;
    /**
     * Kept in fields, so a sheet rebuilt through the no-argument constructor has none of these
     * values.
     */
    public final List<String> items;
    public final String selectedValue;
    public final String title;

    public BottomPickerFragment(OnPickerSelectionListener onPickerSelectionListener, List<String> list, String selectedValue, String title, boolean flag) {
        this.listener = onPickerSelectionListener;
        this.items = list;
        this.selectedValue = selectedValue;
        this.title = title;
    }

    /**
     * Used by the fragment manager when it re-creates the sheet (a rotation, a restore). The
     * listener can only come from the opener, so that copy closes in onCreateView.
     */
    public BottomPickerFragment() {
        this(null, null, null, null, false);
    }

    public BottomPickerFragment(OnPickerSelectionListener onPickerSelectionListener, ArrayList list, String selectedValue, String title, int defaults) {
        // Bits in defaults clear arguments: 4 drops selectedValue and 8 drops title. For example,
        // defaults 12 nulls both, and defaults 4 keeps the title but marks no row.
        this(onPickerSelectionListener, list, (defaults & 4) != 0 ? null : selectedValue, (defaults & 8) != 0 ? null : title, false);
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        // State 3 is BottomSheetBehavior's expanded state, so the sheet opens fully and, with
        // dragging off, cannot be pulled down.
        dialog.getBehavior().setState(3); dialog.getBehavior().setDraggable(false);
        return dialog;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        // A null title hides the title view with GONE, value 8, so it takes no space; any other
        // title, even an empty one, is shown as text.
        if (this.title != null) {
            RadioItemBinding radioItemBinding = this.binding;
            Intrinsics.checkNotNull(radioItemBinding);
            ((TextView) radioItemBinding.secondView).setText(this.title);
        } else {
            RadioItemBinding radioItemBinding2 = this.binding;
            Intrinsics.checkNotNull(radioItemBinding2);
            TextView textView = (TextView) radioItemBinding2.secondView;
            Intrinsics.checkNotNullExpressionValue(textView, "binding.bottomPickerTvTitle");
            textView.setVisibility(8);
        }
        RadioItemBinding radioItemBinding3 = this.binding;
        Intrinsics.checkNotNull(radioItemBinding3);
        // A new adapter is made each time the view is created, wired to the same listener.
        PickerAdapter pickerAdapter = new PickerAdapter(this.listener);
        this.adapter = pickerAdapter;
        ((RecyclerView) radioItemBinding3.itemsView).setAdapter(pickerAdapter);
        RecyclerView recyclerView = (RecyclerView) radioItemBinding3.itemsView;
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        ListWithFooterAdapter pickerAdapter2 = this.adapter;
        if (pickerAdapter2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        // Rows compare their text with the adapter's selectedValue when they are bound, so a null
        // selectedValue leaves every radio button clear.
        pickerAdapter2.replaceItems(this.items);
        PickerAdapter pickerAdapter3 = this.adapter;
        if (pickerAdapter3 != null) {
            pickerAdapter3.selectedValue = this.selectedValue;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Dropped so the fragment does not hold the old view tree once it is destroyed.
        this.binding = null;
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // Returning no view means onViewCreated is not called, so the null listener never reaches
        // an adapter.
        if (this.listener == null) {
            dismissAllowingStateLoss();
            return null;
        }
        View inflate = layoutInflater.inflate(R.layout.fragment_bottom_picker, (ViewGroup) null, false);
        // missingId follows the view being looked up, so the exception below names the first
        // required child that was not found; for example, if the list is found but the title is
        // not, it names bottom_picker_tv_title.
        int missingId = R.id.bottom_picker_rv_items;
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, R.id.bottom_picker_rv_items);
        if (recyclerView != null) {
            missingId = R.id.bottom_picker_tv_title;
            TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.bottom_picker_tv_title);
            if (textView != null) {
                LinearLayout linearLayout = (this.binding = new RadioItemBinding((LinearLayout) inflate, recyclerView, textView, 4)).getLinearRoot();
                Intrinsics.checkNotNullExpressionValue(linearLayout, "binding.root");
                return linearLayout;
            }
        }
        String resourceName = inflate.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /** A picker of items with selectedValue marked and no title. */
    public static BottomPickerFragment newInstance(List<String> items, String selectedValue, OnPickerSelectionListener listener) {
        return new BottomPickerFragment(listener, items, selectedValue, null, false);
    }

    /** A picker of items with none marked and no title. */
    public static BottomPickerFragment newInstance(List<String> items, OnPickerSelectionListener listener) {
        return new BottomPickerFragment(listener, items, null, null, false);
    }
}
