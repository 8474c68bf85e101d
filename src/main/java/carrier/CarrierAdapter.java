/*
 * Feeds a RecyclerView with carrier rows and a footer, on top of DiffFooterAdapter, with
 * CarrierDiff deciding which rows changed. Each row and the footer are inflated, their child views
 * are looked up by id and wrapped in a binding, and a missing child stops creation with an
 * exception naming that id. Row binding takes the text, icon, colour and enabled state from the
 * Carrier's status, carrierType and carrierName. Row clicks go through OnClickDispatcher and
 * footer clicks through ClickHandler, both given this adapter.
 */
package carrier;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.claim.model.Carrier;
import app.list2.DiffFooterAdapter;
import app.list2.ItemViewHolder;
import app.support.OnClickDispatcher;
import app.ui.base.ClickHandler;
import attachment.ItemViewInflater;

import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBindings;
import kotlin.jvm.internal.Intrinsics;

import pl.fenteto.innompa.m2go.R;

import ui.binding2.CarrierItemBinding;
import ui.binding2.FragmentSelectionDialogBinding;

public final class CarrierAdapter extends DiffFooterAdapter<Carrier> {

    /**
     * Not assigned or read in this class, so it stays null until a caller sets it.
     */
    public CarrierActions listener;
    /**
     * Read each time the footer is bound, so a change only shows after the footer is bound again.
     */
    public boolean showFooter = true;

    public CarrierAdapter() {
        // DIFF_CALLBACK is typed for Object, so it is cast to the raw DiffUtil.ItemCallback before
        // going to DiffFooterAdapter along with the value 2.
        super(2, (androidx.recyclerview.widget.DiffUtil.ItemCallback) CarrierDiff.DIFF_CALLBACK);
    }

    @Override
    public final ItemViewHolder createItemViewHolder(RecyclerView parent) {
        View view = ItemViewInflater.inflateItem(parent, "parent", R.layout.item_carries_row, parent, false);
        // The inflated root must be a ConstraintLayout, or the cast throws ClassCastException.
        ConstraintLayout rowLayout = (ConstraintLayout) view;
        // Id reported in the exception when a required child view is missing
        int missingId = R.id.carrier_item_tv_description;
        TextView descriptionText = (TextView) ViewBindings.findChildViewById(view, R.id.carrier_item_tv_description);
        // missingId moves to the next id only after the previous view is found, so on failure it
        // names the first absent view; for example, if the name TextView is absent, the chain
        // stops with missingId set to carrier_item_tv_name.
        if (descriptionText != null) {
            missingId = R.id.carrier_item_tv_name;
            TextView nameText = (TextView) ViewBindings.findChildViewById(view, R.id.carrier_item_tv_name);
            if (nameText != null) {
                missingId = R.id.carrier_iv_arrow;
                // The arrow is only checked for presence and is not kept, because
                // CarrierItemBinding takes no arrow view.
                if (ViewBindings.findChildViewById(view, R.id.carrier_iv_arrow) != null) {
                    missingId = R.id.carrier_iv_avatar;
                    ImageView avatarImage = (ImageView) ViewBindings.findChildViewById(view, R.id.carrier_iv_avatar);
                    if (avatarImage != null) {
                        missingId = R.id.carrier_iv_locked;
                        ImageView lockedImage = (ImageView) ViewBindings.findChildViewById(view, R.id.carrier_iv_locked);
                        if (lockedImage != null) {
                            // The root ConstraintLayout is passed twice, as the binding root and
                            // as the row layout that bind enables and gives a click listener.
                            CarrierItemBinding binding = new CarrierItemBinding(rowLayout, rowLayout, descriptionText,
                                    nameText, avatarImage, lockedImage);
                            return new CarrierViewHolder(binding);
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; the resource name of missingId goes into the
        // message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final ItemViewHolder createFooterViewHolder(RecyclerView parent) {
        View view = ItemViewInflater.inflateItem(parent, "parent", R.layout.item_carries_fotter, parent, false);
        ConstraintLayout rowLayout = (ConstraintLayout) view;
        // Id reported in the exception when a required child view is missing
        int missingId = R.id.carrier_footer_iv_add;
        ImageView addImage = (ImageView) ViewBindings.findChildViewById(view, R.id.carrier_footer_iv_add);
        // Uses the same chain as the row: the exception names the first absent view among the add
        // icon, add layout, description and title.
        if (addImage != null) {
            missingId = R.id.carrier_footer_ll_add;
            LinearLayout addLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.carrier_footer_ll_add);
            if (addLayout != null) {
                missingId = R.id.carrier_footer_tv_add_description;
                TextView addDescriptionText = (TextView) ViewBindings.findChildViewById(view, R.id.carrier_footer_tv_add_description);
                if (addDescriptionText != null) {
                    missingId = R.id.carrier_footer_tv_add_title;
                    TextView addTitleText = (TextView) ViewBindings.findChildViewById(view, R.id.carrier_footer_tv_add_title);
                    if (addTitleText != null) {
                        // The root ConstraintLayout is again given twice, and the footer holder
                        // works on it as carrierFooterClRow.
                        FragmentSelectionDialogBinding binding = new FragmentSelectionDialogBinding(rowLayout,
                                rowLayout, addImage, addLayout, addDescriptionText, addTitleText);
                        return new FooterViewHolder(binding);
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final ItemViewHolder createHeaderViewHolder(RecyclerView parent) {
        // Returns null, so this adapter creates no header holder.
        return null;
    }

    public final class CarrierViewHolder extends ItemViewHolder {
        public final CarrierItemBinding binding;

        public CarrierViewHolder(CarrierItemBinding binding) {
            super(binding);
            this.binding = binding;
        }

        /**
         * Each view state is set on both sides of every branch, so a recycled holder never keeps
         * the previous carrier's lock icon, colour, enabled flag, label, name or icon. A null item
         * counts as status 0 with no type, so it shows the unknown label, an empty name and the
         * card icon.
         */
        @Override
        public final void bind(Object o) {
            Carrier item = (Carrier) o;
            // Status 2 shows the lock and greys the description with color_neutral_500. Any other
            // status hides the lock with INVISIBLE, which keeps its space, and uses
            // color_on_surface.
            var status = item != null ? item.status : 0;
            if (status == 2) {
                binding.lockedImage.setVisibility(View.VISIBLE);
                binding.descriptionText.setTextColor(
                        binding.getRoot().getContext().getColor(R.color.color_neutral_500)
                );
            } else {
                binding.descriptionText.setTextColor(
                        binding.getRoot().getContext().getColor(R.color.color_on_surface)
                );
                binding.lockedImage.setVisibility(View.INVISIBLE);
            }
            // Status 3 disables both the description and the row, and every other status enables
            // them; for example, a status 2 carrier shows the lock but stays clickable.
            var isDisabled = (item != null ? item.status : 0) == 3;
            if (isDisabled) {
                binding.descriptionText.setEnabled(false);
                binding.rowLayout.setEnabled(false);
            } else {
                binding.descriptionText.setEnabled(true);
                binding.rowLayout.setEnabled(true);
            }
            String carrierType = item != null ? item.carrierType : null;

            // carrierType picks the label, the name source and the icon: Card shows carrierId,
            // MobileAp shows deviceName, EMVCard shows description. Any other type sets the label
            // and icon and clears the name.
            if (Intrinsics.areEqual(carrierType, "Card")) {
                binding.descriptionText.setText(binding.getRoot().getContext().getString(R.string.carrier_details_type_card_metro));
                binding.nameText.setText(item.carrierId);
                binding.avatarImage.setImageDrawable(ContextCompat.getDrawable(binding.getRoot().getContext(), R.drawable.ic_carrier_card));
            } else if (Intrinsics.areEqual(carrierType, "MobileAp")) {
                binding.descriptionText.setText(binding.getRoot().getContext().getString(R.string.carrier_details_type_mobile_ap));
                binding.nameText.setText(item.deviceName);
                binding.avatarImage.setImageDrawable(ContextCompat.getDrawable(binding.getRoot().getContext(), R.drawable.ic_carrier_mobile));
            } else if (Intrinsics.areEqual(carrierType, "EMVCard")) {
                binding.descriptionText.setText(binding.getRoot().getContext().getString(R.string.carrier_details_type_payment_card));
                binding.nameText.setText(item.description);
                binding.avatarImage.setImageDrawable(ContextCompat.getDrawable(binding.getRoot().getContext(), R.drawable.ic_carrier_card));
            } else {
                binding.descriptionText.setText(binding.getRoot().getContext().getString(R.string.carrier_details_type_unknown));
                binding.nameText.setText("");
                binding.avatarImage.setImageDrawable(ContextCompat.getDrawable(binding.getRoot().getContext(), R.drawable.ic_carrier_card));
            }

            // A non-empty carrierName replaces the type label set above. For example, an EMVCard
            // whose carrierName is non-empty shows that name instead of the payment card label,
            // while nameText still shows its description.
            if (!TextUtils.isEmpty(item != null ? item.carrierName : null)) {
                binding.descriptionText.setText(item != null ? item.carrierName : null);
            }
            if (item != null) {
                // A new dispatcher with the value 10, this adapter and the item is made on each
                // bind, so a recycled row points at the newly bound carrier.
                binding.rowLayout.setOnClickListener(new OnClickDispatcher(10, CarrierAdapter.this, item));
            }
        }
    }

    public final class FooterViewHolder extends ItemViewHolder {
        public final FragmentSelectionDialogBinding binding;

        public FooterViewHolder(FragmentSelectionDialogBinding binding) {
            super(binding);
            this.binding = binding;
        }

        @Override
        public final void bind(Object item) {
            // The row is hidden when showFooter is false and set back to VISIBLE when it is true.
            if (showFooter) {
                binding.carrierFooterClRow.setVisibility(View.VISIBLE);
                // The listener, built from 14 and this adapter, is attached only in the visible
                // branch.
                binding.carrierFooterClRow.setOnClickListener(new ClickHandler(14, CarrierAdapter.this));
            } else {
                binding.carrierFooterClRow.setVisibility(View.GONE);
            }
        }
    }
}
