/*
 * Dispatches clicks for PassengerEditFragment by action: 0 opens the vehicle discount sheet, 1
 * shows a fixed long toast, 2 inserts and any other value updates the current passenger before
 * popping the back stack. Case 2 and the default share the same guard and differ only in insert
 * versus update.
 */
package app.migration.discount;

import android.view.View;
import android.widget.Toast;

import app.data.discount.TransportType;
import app.discount.ui.DiscountBottomSheetFragment;
import app.domain.PassengerRepository;
import app.passenger.db.Passenger;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Pair;

import pl.fenteto.innompa.module.travel_profile.ui.passenger_data.PassengerProfileViewModel;

import androidx.core.os.BundleKt;

public final class PassengerDataClickListener implements View.OnClickListener {
    /**
     * Selects the switch branch; values other than 0, 1 and 2 take the update branch.
     */
    public final int action;
    public final PassengerEditFragment owner;

    public PassengerDataClickListener(PassengerEditFragment passengerEditFragment, int action) {
        this.action = action;
        this.owner = passengerEditFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0: {
                // Open the discount picker for vehicle transport
                PassengerEditFragment owner = this.owner;
                int stable = PassengerEditFragment.ZERO_CODE;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                TransportType transportType = TransportType.VEHICLE;
                DiscountBottomSheetFragment sheet = new DiscountBottomSheetFragment();
                // TransportType.VEHICLE goes under the KindOfTransport key; arguments are set
                // before show(), while the fragment is not yet added.
                sheet.setArguments(BundleKt.bundleOf(new Pair<>("KindOfTransport", transportType)));
                // Shown on the parent fragment manager, not the child one, under the tag
                // DiscountBottomSheet.
                sheet.show(owner.getParentFragmentManager(), "DiscountBottomSheet");
                // Assigned right after show(); the handler receives both this fragment and the
                // sheet so it can reload discounts here and dismiss the sheet.
                sheet.onSheetDismissed = new DiscountSaveResultHandler(owner, sheet);
                return;
            }
            case 1: {
                PassengerEditFragment owner = this.owner;
                int stable = PassengerEditFragment.ZERO_CODE;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                // Length 1 is Toast.LENGTH_LONG; no other action is taken.
                Toast.makeText(owner.getContext(), "Funkcjonalno\u015b\u0107 znajduje si\u0119 w trakcie analizy biznesowej", 1)
                        .show();
                return;
            }
            case 2: {
                PassengerEditFragment owner = this.owner;
                int stable = PassengerEditFragment.ZERO_CODE;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                PassengerProfileViewModel model = owner.getPassengerProfileViewModel();
                // Reads the passenger held in the view model's passengerData LiveData; whatever it
                // holds at click time is what gets written.
                Passenger passenger = model.passengerData.getValue();
                // A null or empty passenger is not written. popBackStack() on
                // getParentFragmentManager() runs either way.
                if (passenger != null && !passenger.isBlank()) {
                    PassengerRepository repository = model.passengerStore;
                    repository.getClass();
                    // Goes straight to the repository's passengerDao field rather than through a
                    // repository method.
                    repository.passengerDao.insert(passenger);
                }
                owner.getParentFragmentManager().popBackStack();
                return;
            }
            default: {
                PassengerEditFragment owner = this.owner;
                int stable = PassengerEditFragment.ZERO_CODE;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                PassengerProfileViewModel model = owner.getPassengerProfileViewModel();
                Passenger passenger = model.passengerData.getValue();
                if (passenger != null && !passenger.isBlank()) {
                    PassengerRepository repository = model.passengerStore;
                    repository.getClass();
                    // update() where case 2 uses insert(); otherwise the branch matches case 2.
                    repository.passengerDao.update(passenger);
                }
                owner.getParentFragmentManager().popBackStack();
                return;
            }
        }
    }
}
