/*
 * Serves the two clicks on the transfer section of the filter sheet, chosen by the kind given at
 * construction. Kind 0 turns each entry of the minimum-transfer-time array into a label through
 * R.string.min and opens a bottom picker seeded with the two current label texts. The picker is
 * kept in the fragment's pickerDialog field. Any other kind copies the sheet's controls into the
 * view model's SearchFilters, parses the minutes back out of the label and signals filtersUpdate.
 * That last path then closes the sheet.
 */
package app.filter;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import ui.bottompicker.BottomPickerFragment;

import databinding.FilterSheetBinding;

import app.filters.SearchFilters;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.Iterator;

import pl.fenteto.innompa.m2go.R;


public final class TransferTimeClickListener implements View.OnClickListener {
    public final int kind;
    public final FilterBottomFragment fragment;
    public final FilterSheetBinding binding;

    public TransferTimeClickListener(FilterBottomFragment filterBottomFragment, FilterSheetBinding filterSheetBinding, int type) {
        this.kind = type;
        this.fragment = filterBottomFragment;
        this.binding = filterSheetBinding;
    }

    @Override
    public final void onClick(View view) {
        switch(this.kind) {
            case 0: {
                FilterBottomFragment filterBottomFragment = this.fragment;
                FilterSheetBinding filterSheetBinding = this.binding;
                Intrinsics.checkNotNullParameter(filterBottomFragment, "this$0");
                Intrinsics.checkNotNullParameter(filterSheetBinding, "$this_with");

                String[] stringArray = filterBottomFragment.getViewModel().filters.context.getResources()
                        .getStringArray(R.array.skup_filters_min_transfer_time);
                Intrinsics.checkNotNullExpressionValue(stringArray, "context.resources.getStr\u2026ilters_min_transfer_time)");
                Iterable iterable = ArraysKt.asList(stringArray);

                // The list starts at the array's size, because each source entry yields exactly
                // one label.
                ArrayList<String> arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
                Iterator iterator = iterable.iterator();
                while (iterator.hasNext()) {
                    String label = filterBottomFragment.getString(R.string.min, (String) iterator.next());
                    Intrinsics.checkNotNullExpressionValue(label, "getString(R.string.min, it)");
                    arrayList.add(label);
                }

                String minTimeChange = filterSheetBinding.minTimeChangeText.getText().toString();
                String minTransfer = filterSheetBinding.minTransferText.getText().toString();
                // The picker reads the current texts of both labels, so it reflects any change
                // already made in the sheet, including one made by a reset.
                BottomPickerFragment bottomPickerFragment = new BottomPickerFragment(filterBottomFragment, arrayList, minTimeChange, minTransfer, true);
                filterBottomFragment.pickerDialog = bottomPickerFragment;
                bottomPickerFragment.show(filterBottomFragment.getParentFragmentManager(), "BottomPickerDialogFragment");
                break;
            }
            default: {
                FilterBottomFragment filterBottomFragment = this.fragment;
                FilterSheetBinding filterSheetBinding = this.binding;
                Intrinsics.checkNotNullParameter(filterBottomFragment, "this$0");
                Intrinsics.checkNotNullParameter(filterSheetBinding, "$this_with");

                SearchFilters searchFilters = filterBottomFragment.getViewModel().filters;

                // A checked unlimitedTransfers switch stores 0; unchecked stores 1.
                searchFilters.maxTransfers = !filterSheetBinding.unlimitedTransfers.isChecked() ? 1 : 0;
                searchFilters.showBus = filterSheetBinding.busSwitch.isChecked();
                searchFilters.showTram = filterSheetBinding.tramSwitch.isChecked();
                searchFilters.showMetro = filterSheetBinding.metroSwitch.isChecked();
                searchFilters.showTrain = filterSheetBinding.trainSwitch.isChecked();

                CharSequence charSequence = filterSheetBinding.minTimeChangeText.getText();
                Intrinsics.checkNotNullExpressionValue(charSequence, "filterBottomTvMinTimeChange.text");
                // The number before the first space; falls back to the default when it isn't a number.
                String firstPart = (String) CollectionsKt.firstOrNull(StringsKt.split(charSequence, new String[]{" "}, false, 0));
                Integer parsed;
                int minTransferTime;
                // For "10 min" the split yields "10" and the stored value is 10; empty or
                // non-numeric text such as "" or "abc min" gives null and falls back to
                // readMinTransferTime.
                if (firstPart != null && (parsed = StringsKt.toIntOrNull(firstPart)) != null) {
                    minTransferTime = parsed;
                } else {
                    minTransferTime = searchFilters.readMinTransferTime();
                }
                searchFilters.minTransferTime = minTransferTime;

                // postValue hands the change to the main thread asynchronously, so observers see
                // the filters already written above; the dismiss does not wait for them.
                filterBottomFragment.getViewModel().filtersUpdate.postValue(Boolean.TRUE);
                filterBottomFragment.dismiss();
            }
        }
    }
}
