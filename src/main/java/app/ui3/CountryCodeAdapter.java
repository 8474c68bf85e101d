/*
 * A diffed list of country calling-code rows, each with a radio button and no header or footer.
 * Row holders are built by hand-looking up each child view into a binding. bind fills the texts,
 * the checked state and the background, then attaches click and checked-change listeners that
 * receive this adapter and the row model. onCountrySelected defaults to a no-op until an owner
 * replaces it.
 */
package app.ui3;

import android.content.Context;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import pl.fenteto.innompa.m2go.R;

import androidx.viewbinding.ViewBindings;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

import app.list2.DiffFooterAdapter;
import app.list2.ItemViewHolder;
import app.picker.CheckedChangeListener;
import app.support.OnClickDispatcher;

import attachment.ItemViewInflater;


import countrycode.CountryCodeUiModel;


import ui.binding2.FragmentPlannerDatePickerBinding;

import androidx.core.content.ContextCompat;

public final class CountryCodeAdapter extends DiffFooterAdapter<CountryCodeUiModel> {
    /**
     * Public so the owner can replace it; the no-op default means it is never null.
     */
    public Function1<? super String, Unit> onCountrySelected;

    public CountryCodeAdapter() {
        // Type 1 matches neither 2 nor 3 in getItemViewType, so every row is an item row and the
        // header and footer factories are never asked.
        super(1, CountryCodeDiffCallbacks.COUNTRY_DIFF);
        this.onCountrySelected = NoOpStringListener.INSTANCE;
    }

    @Override // app.list2.DiffFooterAdapter
    public final ItemViewHolder<CountryCodeUiModel> createItemViewHolder(RecyclerView recyclerView) {
        // Inflates the row layout with the RecyclerView as parent for layout params but without
        // attaching it.
        View view = ItemViewInflater.inflateItem(recyclerView, "parent", R.layout.item_country_code_row, recyclerView, false);
        ConstraintLayout constraintLayout = (ConstraintLayout) view;
        // id follows the last view looked up; if, say, the country-name text is missing, the
        // exception names country_code_tv_country_name.
        int id = R.id.country_code_rb;
        RadioButton radioButton = (RadioButton) ViewBindings.findChildViewById(view, R.id.country_code_rb);
        if (radioButton != null) {
            id = R.id.country_code_tv_calling_code;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.country_code_tv_calling_code);
            if (textView != null) {
                id = R.id.country_code_tv_code;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.country_code_tv_code);
                if (textView2 != null) {
                    id = R.id.country_code_tv_country_name;
                    TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.country_code_tv_country_name);
                    if (textView3 != null) {
                        id = R.id.guideline20;
                        Guideline guideline = (Guideline) ViewBindings.findChildViewById(view, R.id.guideline20);
                        if (guideline != null) {
                            id = R.id.guideline40;
                            Guideline guideline2 = (Guideline) ViewBindings.findChildViewById(view, R.id.guideline40);
                            if (guideline2 != null) {
                                id = R.id.guideline80;
                                Guideline guideline3 = (Guideline) ViewBindings.findChildViewById(view, R.id.guideline80);
                                if (guideline3 != null) {
                                    return new CountryCodeViewHolder(new FragmentPlannerDatePickerBinding(constraintLayout, constraintLayout, radioButton, textView, textView2, textView3, guideline, guideline2, guideline3, 5));
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a required child view is absent from the layout.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override // app.list2.DiffFooterAdapter
    public final ItemViewHolder<CountryCodeUiModel> createFooterViewHolder(RecyclerView recyclerView) {
        Intrinsics.checkNotNullParameter(recyclerView, "parent");
        // Returns null; if a footer type were ever requested, onCreateViewHolder would throw.
        return null;
    }

    @Override // app.list2.DiffFooterAdapter
    public final ItemViewHolder<CountryCodeUiModel> createHeaderViewHolder(RecyclerView recyclerView) {
        Intrinsics.checkNotNullParameter(recyclerView, "parent");
        return null;
    }

    public final class CountryCodeViewHolder extends ItemViewHolder<CountryCodeUiModel> {
        public static final int DEFAULT_VALUE = 0;
        public final FragmentPlannerDatePickerBinding binding;

        public CountryCodeViewHolder(FragmentPlannerDatePickerBinding binding) {
            super(binding);
            this.binding = binding;
        }

        @Override // app.list2.ItemViewHolder
        public final void bind(CountryCodeUiModel object) {
            CountryCodeUiModel countryCodeUiModel = object;
            // A null model leaves the recycled row showing whatever it had before.
            if (countryCodeUiModel != null) {
                CountryCodeAdapter countryCodeAdapter = CountryCodeAdapter.this;
                // The old checked-change listener is removed before setChecked, so restoring a
                // recycled row's state does not fire the listener of the row it last showed.
                FragmentPlannerDatePickerBinding fragmentPlannerDatePickerBinding = this.binding;
                ((TextView) fragmentPlannerDatePickerBinding.flagText).setText(countryCodeUiModel.countryFlagEmoji);
                ((TextView) fragmentPlannerDatePickerBinding.callingCodeText).setText(countryCodeUiModel.callingCode);
                ((TextView) fragmentPlannerDatePickerBinding.countryNameText).setText(countryCodeUiModel.countryName);
                ((RadioButton) fragmentPlannerDatePickerBinding.radioButton).setOnCheckedChangeListener(null);
                ((RadioButton) fragmentPlannerDatePickerBinding.radioButton).setChecked(countryCodeUiModel.isChecked);
                View constraintLayout = (ConstraintLayout) fragmentPlannerDatePickerBinding.container;
                Context context = fragmentPlannerDatePickerBinding.getRoot().getContext();
                // A drawable resource id carried by the model; ContextCompat resolves it against
                // the row's context and theme.
                int backgroundId = countryCodeUiModel.backgroundId;
                constraintLayout.setBackground(ContextCompat.getDrawable(context, backgroundId));
                ((ConstraintLayout) fragmentPlannerDatePickerBinding.container).setOnClickListener(new OnClickDispatcher(11, countryCodeAdapter, countryCodeUiModel));
                ((RadioButton) fragmentPlannerDatePickerBinding.radioButton).setOnCheckedChangeListener(new CheckedChangeListener(1, countryCodeAdapter, countryCodeUiModel));
            }
        }
    }
}
