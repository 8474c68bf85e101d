/*
 * RecyclerView adapter that lists companies with a checkmark selection. createItemViewHolder
 * inflates a company row and binds its arrow and name views. CompanyViewHolder.bind sets the short
 * name and click handler, then marks the row selected when the company's comId equals selectedId.
 * bindingSelection swaps the row background and check icon accordingly. Header and footer holders
 * are never created.
 */
package app.sale.companies;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import attachment.ItemViewInflater;
import app.list2.ItemViewHolder;
import app.list2.ListWithFooterAdapter;
import app.sale.Company;
import app.subscription.ui.ScheduleItemClickListener;
import app.ui.binding2.TariffRowBinding;

import kotlin.jvm.internal.Intrinsics;

import pl.fenteto.innompa.m2go.R;

import androidx.viewbinding.ViewBindings;

public final class CompaniesAdapter extends ListWithFooterAdapter<Company> {
    public final CompanySelectListener listener;
    /**
     * Id of the highlighted company; rows are compared against it each time they are bound, so
     * changing it takes effect for rows bound afterwards.
     */
    public int selectedId;

    public final class CompanyViewHolder extends ItemViewHolder {
        public static final int defaultType = 0;
        public final TariffRowBinding binding;

        public CompanyViewHolder(TariffRowBinding tariffRowBinding) {
            super(tariffRowBinding);
            this.binding = tariffRowBinding;
        }

        @Override
        public final void bind(Object obj) {
            Company company = (Company)obj;
            this.binding.titleText.setText(company != null ? company.shortName : null);
            // Each bind replaces the row's click listener, so a recycled row reports the company
            // it currently shows.
            this.binding.contentLayout.setOnClickListener(new ScheduleItemClickListener(CompaniesAdapter.this, this, company, 6));
            boolean z = false;
            if (company != null) {
                Integer companyId = company.comId;
                // Selection requires a non-null company with a non-null comId equal to selectedId.
                // Example: selectedId 7 and comId 7 select the row; a null comId never does.
                if (companyId != null && companyId.intValue() == CompaniesAdapter.this.selectedId) {
                    z = true;
                }
            }
            CompaniesAdapter.bindingSelection(CompaniesAdapter.this, this.binding, z);
        }
    }

    public CompaniesAdapter(Context context, CompanySelectListener companySelectListener) {
        super(1);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(companySelectListener, "listener");
        this.listener = companySelectListener;
        // Starts at -2, so no row is selected until selectedId changes, unless a company's comId
        // is itself -2.
        this.selectedId = -2;
    }

    /**
     * Both the background and the check icon follow the same flag, so a row never shows a selected
     * background with an unchecked icon.
     */
    public static final void bindingSelection(CompaniesAdapter adapter, TariffRowBinding tariffRowBinding, boolean z) {
        int i;
        if (z) {
            i = R.drawable.list_item_background_selected;
        } else {
            i = R.drawable.list_item_background;
        }
        tariffRowBinding.contentLayout.setBackgroundResource(i);
        tariffRowBinding.iconView.setImageResource(z ? R.drawable.ic_check_on_18 : R.drawable.ic_check_off_18);
    }

    @Override
    public ItemViewHolder createFooterViewHolder(RecyclerView recyclerView) {
        Intrinsics.checkNotNullParameter(recyclerView, "parent");
        // Returns null, so this adapter supplies no footer row view.
        return null;
    }

    @Override
    public ItemViewHolder createHeaderViewHolder(RecyclerView recyclerView) {
        Intrinsics.checkNotNullParameter(recyclerView, "parent");
        return null;
    }

    @Override
    public ItemViewHolder createItemViewHolder(RecyclerView recyclerView) {
        View itemView = ItemViewInflater.inflateItem(recyclerView, "parent", R.layout.item_compny_row, recyclerView, false);
        ConstraintLayout layout = (ConstraintLayout)itemView;
        // i records which child id is being looked up, so that the error below names the view that
        // was not found.
        int i = R.id.company_item_iv_arrow;
        ImageView imageView = (ImageView)ViewBindings.findChildViewById(itemView, R.id.company_item_iv_arrow);
        if (imageView != null) {
                i = R.id.company_item_tv_name;
                TextView textView = (TextView)ViewBindings.findChildViewById(itemView, R.id.company_item_tv_name);
                if (textView != null) {
                        TariffRowBinding binding = new TariffRowBinding(layout, layout, imageView, textView);
                        return new CompanyViewHolder(binding);
                }
        }
        // Reached when either child view is missing. Example: if the arrow is found but the name
        // is not, i holds the name id and the exception names that resource.
        String resourceName = itemView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
