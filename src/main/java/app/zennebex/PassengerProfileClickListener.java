/*
 * Click handler for the passenger profile screen's two buttons, chosen by mode. Mode 0 saves: it
 * writes back every luggage item held by the luggage adapter and every non-null, non-blank
 * passenger held by the passenger adapter, notifies the manager and goes back. Any other mode
 * resets: it reloads all luggage from the database and writes each back with amount zero, clears
 * inZenneBex on every stored passenger, saves the non-blank ones, notifies and goes back.
 */
package app.zennebex;

import android.view.View;

import androidx.activity.ComponentActivity;

import app.domain.PassengerRepository;

import app.list2.ListWithFooterAdapter;

import app.luggage.LuggageAdapter;

import app.luggage.LuggageRepository;

import app.luggage2.Luggage;
import app.luggage2.LuggageDao;

import app.passenger.db.Passenger;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

import pl.fenteto.innompa.module.travel_profile.ui.passenger_data.PassengerProfileViewModel;

public final class PassengerProfileClickListener implements View.OnClickListener {

    public final PassengerProfileFragment fragment;

    /**
     * The fragment passes 0 for the submit button and 1 for the remove button; any non-zero value
     * takes the reset branch.
     */
    public final int mode;
    public PassengerProfileClickListener(PassengerProfileFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0: {
                PassengerProfileFragment fragment = this.fragment;
                int defaultMode = PassengerProfileFragment.DEFAULT_MODE;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                PassengerProfileViewModel model = fragment.getPassengerViewModel();
                ListWithFooterAdapter passengerAdapter = fragment.passengerAdapter;
                // Both adapters are created in initObservers; a click before that throws the
                // uninitialised-property exception naming the missing adapter.
                if (passengerAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("passengerAdapter");
                    throw null;
                }
                ArrayList passengers = passengerAdapter.items;
                LuggageAdapter luggageAdapter = fragment.luggageAdapter;
                if (luggageAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("luggageAdapter");
                    throw null;
                }
                Iterable luggage = luggageAdapter.luggage;
                model.getClass();
                Intrinsics.checkNotNullParameter(passengers, "passengers");
                Intrinsics.checkNotNullParameter(luggage, "luggage");
                for (Luggage luggageItem : (Iterable<Luggage>) luggage) {
                    LuggageRepository luggageRepository = model.sessionStore;
                    luggageRepository.getClass();
                    Intrinsics.checkNotNullParameter(luggageItem, "luggage");
                    LuggageDao luggageDao = (LuggageDao) luggageRepository.dao;
                    luggageDao.updateLuggage(luggageItem);
                }

                for (Passenger passenger : (ArrayList<Passenger>) passengers) {
                    // Null entries and blank passengers are not written, so their stored rows stay
                    // unchanged.
                    if (passenger != null && !passenger.isBlank()) {
                        PassengerRepository passengerRepository = model.passengerStore;
                        passengerRepository.getClass();
                        passengerRepository.passengerDao.update(passenger);
                    }
                }
                // Notification comes after all writes, so listeners see the finished state; the
                // back press then runs only if the fragment still has an activity.
                model.zenneBexManager.notifyChanged();
                ComponentActivity activity = fragment.getActivity();
                if (activity != null) {
                    activity.onBackPressed();
                }
                return;
            }
            default: {
                PassengerProfileFragment fragment = this.fragment;
                int defaultMode = PassengerProfileFragment.DEFAULT_MODE;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                PassengerProfileViewModel model = fragment.getPassengerViewModel();
                // Reads from the database rather than the adapter, so edits shown on screen but
                // not saved are discarded.
                for (Luggage luggageItem : (ArrayList<Luggage>) ((LuggageDao) model.sessionStore.dao).getAllLuggage()) {
                    luggageItem.amount = 0;
                    LuggageRepository luggageRepository = model.sessionStore;
                    luggageRepository.getClass();
                    LuggageDao luggageDao1 = (LuggageDao) luggageRepository.dao;
                    luggageDao1.updateLuggage(luggageItem);
                }

                for (Passenger passenger : (ArrayList<Passenger>) model.passengerStore.passengerDao.getAll()) {
                    passenger.inZenneBex = false;
                    // Blank passengers get the flag cleared in memory only; they are skipped and
                    // never written back.
                    if (passenger.isBlank()) {
                        continue;
                    }
                    PassengerRepository passengerRepository = model.passengerStore;
                    passengerRepository.getClass();
                    passengerRepository.passengerDao.update(passenger);
                }
                model.zenneBexManager.notifyChanged();
                ComponentActivity activity = fragment.getActivity();
                if (activity != null) {
                    activity.onBackPressed();
                }
                return;
            }
        }
    }
}
