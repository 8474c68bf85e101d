/*
 * Two-argument callback run when a consent switch changes, and once more after the list loads. It
 * first records the new checked state on the matching pending item in the view model. It then
 * enables Confirm only if no obligatory item is left unchecked. Both passes read
 * viewModel.pendingConsents, so the button reflects every item, not just the one toggled.
 */
package app.discount.ui;

import java.util.Iterator;

import android.widget.Button;
import app.claim.model.Consent;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import pl.fenteto.innompa.module.travel_profile.ui.discount.fragments.DiscountConsentsViewModel;
import ui.binding2.FragmentSelectionDialogBinding;

public final class ConsentToggleHandler extends Lambda implements Function2 {
    public final DiscountConsentsFragment fragment;

    public ConsentToggleHandler(DiscountConsentsFragment fragment) {
        super(2);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object isChecked, Object consent) {
        boolean booleanValue = ((Boolean) isChecked).booleanValue();
        Consent consent2 = (Consent) consent;
        int i10 = DiscountConsentsFragment.zeroIndex;
        DiscountConsentsViewModel viewModel = this.fragment.getViewModel();
        Iterator it = viewModel.pendingConsents.iterator();
        Object obj;
        // find the item that belongs to the toggled consent
        while (true) {
            if (!it.hasNext()) {
                obj = null;
                break;
            }
            obj = it.next();
            DiscountConsentsViewModel.ValidItem validItem = (DiscountConsentsViewModel.ValidItem) obj;
            // A null consent, as the fragment passes after loading, matches nothing, so this loop
            // runs to the end, no item changes, and only the button is recomputed.
            if (consent2 != null) {
                int i11 = validItem.consentId;
                Integer num = consent2.consentId;
                // The item's int id is compared with the consent's boxed Integer; a consent whose
                // id is null never matches.
                if (num != null && i11 == num.intValue()) {
                    break;
                }
            }
        }
        DiscountConsentsViewModel.ValidItem validItem2 = (DiscountConsentsViewModel.ValidItem) obj;
        if (validItem2 != null) {
            validItem2.isChecked = booleanValue;
        }
        Object obj2;
        Iterator it2 = viewModel.pendingConsents.iterator();
        // look for an obligatory consent that is still unchecked
        while (true) {
            if (it2.hasNext()) {
                Object next = it2.next();
                DiscountConsentsViewModel.ValidItem validItem3 = (DiscountConsentsViewModel.ValidItem) next;
                // areEqual against Boolean.TRUE treats a null consentObligatory as optional.
                if (!validItem3.isChecked && Intrinsics.areEqual(validItem3.consentObligatory, Boolean.TRUE)) {
                    obj2 = next;
                    break;
                }
            } else {
                obj2 = null;
                break;
            }
        }
        // Example: item A is obligatory and unchecked, item B is optional and checked. Then obj2
        // is A, z11 is false and Confirm is disabled. Ticking A leaves obj2 null and enables
        // Confirm.
        boolean z11 = obj2 == null;
        FragmentSelectionDialogBinding binding = this.fragment.binding;
        // binding is set to null in onDestroyView, so this handler works only while the view exists.
        Intrinsics.checkNotNull(binding);
        ((Button) binding.mainView).setEnabled(z11);
        return Unit.INSTANCE;
    }
}
