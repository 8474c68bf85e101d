/*
 * Renders the discount section of PassengerEditFragment from the first entry of
 * DiscountViewModel.discounts, reading that LiveData value directly. It writes both to the
 * captured binding $this_with and to the nested binding in leftSection of the fragment's binding,
 * and ends by hiding the primaryIcon status view and showing the frame container.
 * DiscountSaveResultHandler does the reverse of that last step before it reloads, so the two
 * switch between the status view and the discount frame.
 */
package app.migration.discount;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Collection;
import java.util.List;

import kotlin.jvm.functions.Function1;

import app.data.discount.DiscountData;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;


import kotlin.Unit;

import pl.fenteto.innompa.m2go.R;

import kotlin.collections.CollectionsKt;

import ui.binding2.StatusBinding;
import ui.binding2.TravelDiscountBinding;

public final class DiscountLoadedHandler extends Lambda implements Function1 {
    /**
     * Binding captured by the creator; its extraIcon, titleLabel, subtitleLabel and rightSection
     * are written here.
     */
    public final TravelDiscountBinding $this_with;
    /**
     * Fragment whose view models, strings and binding are read; its binding must be non-null or
     * checkNotNull throws.
     */
    public final PassengerEditFragment this$0;

    public DiscountLoadedHandler(PassengerEditFragment passengerEditFragment, TravelDiscountBinding travelDiscountBinding) {
        super(1);
        this.this$0 = passengerEditFragment;
        this.$this_with = travelDiscountBinding;
    }

    @Override
    public final Object invoke(Object obj) {
        boolean hasDiscounts;
        List list = (List) obj;
        PassengerEditFragment passengerEditFragment = this.this$0;
        int stable = PassengerEditFragment.ZERO_CODE;
        Collection discountCollection = (List<DiscountData>) passengerEditFragment.getDiscountViewModel().discounts.getValue();
        // A null LiveData value and an empty list both count as no discounts and lead to the reset
        // branch at the end.
        if (discountCollection != null && !discountCollection.isEmpty()) {
            hasDiscounts = true;
        } else {
            hasDiscounts = false;
        }
        if (hasDiscounts) {
            List<DiscountData> discounts = this.this$0.getDiscountViewModel().discounts.getValue();
            if (discounts != null) {
                // Only the first discount is shown; a null first element leaves these views as
                // they were, though the closing visibility switch still runs.
                DiscountData discountData = (DiscountData) CollectionsKt.firstOrNull(discounts);
                if (discountData != null) {
                    PassengerEditFragment passengerEditFragment2 = this.this$0;
                    TravelDiscountBinding travelDiscountBinding = this.$this_with;
                    String discountName = discountData.discountName;
                    // hasDiscountName is simply discountName != null; it decides the confirmation
                    // text and which document branch runs.
                    boolean hasDiscountName = true;
                    if (discountName != null) {
                        hasDiscountName = true;
                    } else {
                        hasDiscountName = false;
                    }
                    ((TextView) travelDiscountBinding.extraIcon).setText(discountName == null ? passengerEditFragment2.getString(R.string.discount_no_discount) : discountName);
                    // Expired wins over confirmed: a discount with both flags TRUE gets the
                    // expired label and no tint. A null flag counts as not TRUE.
                    if (Intrinsics.areEqual(discountData.isExpired, Boolean.TRUE)) {
                        travelDiscountBinding.titleLabel.setVisibility(0);
                        travelDiscountBinding.titleLabel.setText(passengerEditFragment2.getString(R.string.discount_document_expired));
                    } else if (Intrinsics.areEqual(discountData.isConfirmed, Boolean.TRUE)) {
                        TravelDiscountBinding travelDiscountBinding2 = passengerEditFragment2.binding;
                        Intrinsics.checkNotNull(travelDiscountBinding2);
                        // The icon is taken from the nested leftSection binding, not $this_with,
                        // and checkNotNull throws if the fragment binding is null.
                        Drawable drawable = ((ImageView) ((TravelDiscountBinding) travelDiscountBinding2.leftSection).iconTrailing).getDrawable();
                        Intrinsics.checkNotNullExpressionValue(drawable, "wrap(binding.publicTrave\u2026ner.validToIcon.drawable)");
                        // Tints the drawable with a fixed colour int; titleLabel is left as it was
                        // in this branch.
                        drawable.setTint(-16777216);
                    } else {
                        if (hasDiscountName) {
                            travelDiscountBinding.titleLabel.setVisibility(0);
                            // One exact tProfileCode value picks a different not-confirmed
                            // message; any other code, including null, uses the general one.
                            travelDiscountBinding.titleLabel.setText(passengerEditFragment2.getString(Intrinsics.areEqual(discountData.tProfileCode, "100UcMet") ? R.string.discount_in_not_confirmed_100_discount : R.string.discount_in_not_confirmed));
                        } else {
                            View view = travelDiscountBinding.titleLabel;
                            Intrinsics.checkNotNullExpressionValue(view, "confirmationTv");
                            view.setVisibility(8);
                        }
                    }
                    // A named discount with no document number shows the no-document text; a named
                    // one with a number shows type and number; an unnamed one hides the document
                    // and valid-to views.
                    if (hasDiscountName && discountData.numberOfDoc == null) {
                        TravelDiscountBinding travelDiscountBinding3 = passengerEditFragment2.binding;
                        Intrinsics.checkNotNull(travelDiscountBinding3);
                        TravelDiscountBinding travelDiscountBinding4 = (TravelDiscountBinding) travelDiscountBinding3.leftSection;
                        // Hides the nested titleLabel and shows the subtitle with the no-document
                        // message; validTo is not read in this branch.
                        travelDiscountBinding4.titleLabel.setVisibility(8);
                        ((TextView) travelDiscountBinding4.subtitleLabel).setText(passengerEditFragment2.requireContext().getString(R.string.discount_no_document_set));
                        ((TextView) travelDiscountBinding4.subtitleLabel).setVisibility(0);
                    } else if (hasDiscountName) {
                        String documentNumber = discountData.numberOfDoc;
                        String documentType = discountData.documentType;
                        TravelDiscountBinding travelDiscountBinding5 = passengerEditFragment2.binding;
                        Intrinsics.checkNotNull(travelDiscountBinding5);
                        TravelDiscountBinding travelDiscountBinding6 = (TravelDiscountBinding) travelDiscountBinding5.leftSection;
                        // documentNumber is non-null here, since a null number took the branch
                        // above.
                        int length = documentNumber != null ? documentNumber.length() : 0;
                        // Only the last four characters of the document number are shown
                        if (length > 4) {
                            if (documentNumber != null) {
                                // substring(length - 4) keeps the tail: for "AB123456" (length 8)
                                // it starts at index 4 and yields "3456". Numbers of four
                                // characters or fewer are shown whole.
                                String substring = documentNumber.substring(length - 4);
                                Intrinsics.checkNotNullExpressionValue(substring, "this as java.lang.String).substring(startIndex)");
                                documentNumber = substring;
                            }
                        }
                        ((TextView) travelDiscountBinding6.subtitleLabel).setText(passengerEditFragment2.requireContext().getString(R.string.discount_document_template, documentType, documentNumber));
                        ((TextView) travelDiscountBinding6.subtitleLabel).setVisibility(0);
                        // The document line takes documentType then the trimmed number. A null or
                        // empty validTo leaves rightSection's visibility untouched, so it keeps
                        // whatever state an earlier render gave it.
                        String validTo = discountData.validTo;
                        if (!(validTo == null || validTo.length() == 0)) {
                            String validToDate = discountData.validTo;
                            TravelDiscountBinding travelDiscountBinding7 = passengerEditFragment2.binding;
                            Intrinsics.checkNotNull(travelDiscountBinding7);
                            // Shows the nested rightSection and fills its footerLabel from validTo
                            // through the valid-to template.
                            TravelDiscountBinding travelDiscountBinding8 = (TravelDiscountBinding) travelDiscountBinding7.leftSection;
                            ((LinearLayout) travelDiscountBinding8.rightSection).setVisibility(0);
                            ((TextView) travelDiscountBinding8.footerLabel).setText(passengerEditFragment2.getString(R.string.discount_document_valid_to_template, validToDate));
                        }
                    } else {
                        // No name: hide the document line and valid-to container on $this_with;
                        // titleLabel stays as the status checks above set it.
                        View textView2 = (TextView) travelDiscountBinding.subtitleLabel;
                        Intrinsics.checkNotNullExpressionValue(textView2, "discountTvDocument");
                        textView2.setVisibility(8);
                        View linearLayout = (LinearLayout) travelDiscountBinding.rightSection;
                        Intrinsics.checkNotNullExpressionValue(linearLayout, "validToContainer");
                        linearLayout.setVisibility(8);
                    }
                }
            }
        } else {
            ((TextView) this.$this_with.extraIcon).setText(this.this$0.getString(R.string.discount_no_discount));
            // Together with the no-discount text set just above, hides the document, valid-to and
            // confirmation views and clears the confirmation text.
            View textView3 = (TextView) this.$this_with.subtitleLabel;
            Intrinsics.checkNotNullExpressionValue(textView3, "discountTvDocument");
            textView3.setVisibility(8);
            View linearLayout2 = (LinearLayout) this.$this_with.rightSection;
            Intrinsics.checkNotNullExpressionValue(linearLayout2, "validToContainer");
            linearLayout2.setVisibility(8);
            View view2 = this.$this_with.titleLabel;
            Intrinsics.checkNotNullExpressionValue(view2, "confirmationTv");
            view2.setVisibility(8);
            this.$this_with.titleLabel.setText("");
        }
        // Runs on every path, including a null first element: hides the primaryIcon status root
        // and shows the frame container.
        TravelDiscountBinding travelDiscountBinding9 = this.this$0.binding;
        Intrinsics.checkNotNull(travelDiscountBinding9);
        ((StatusBinding) travelDiscountBinding9.primaryIcon).getRoot().setVisibility(8);
        TravelDiscountBinding travelDiscountBinding10 = this.this$0.binding;
        Intrinsics.checkNotNull(travelDiscountBinding10);
        LinearLayout linearLayout3 = (LinearLayout) travelDiscountBinding10.frame;
        Intrinsics.checkNotNullExpressionValue(linearLayout3, "binding.discountLlView");
        linearLayout3.setVisibility(0);
        return Unit.INSTANCE;
    }
}
