/*
 * Keeps one app-wide badge flag: true when any stored passenger has inZenneBex set or any luggage
 * entry has an amount above zero. update reads both lists synchronously from the DAOs, scans each
 * for a first match, and writes the combined result with setValue. Because setValue is used,
 * update and notifyChanged must run on the main thread.
 */
package app.discount;

import androidx.lifecycle.MutableLiveData;

import app.domain.PassengerRepository;
import app.luggage2.Luggage;
import app.luggage2.LuggageDao;
import app.passenger.db.Passenger;
import app.luggage.LuggageRepository;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public final class DiscountBadgeController {
    /**
     * Static, so every controller writes to the same flag and observers see the latest update from
     * any instance. It holds no value until update first runs.
     */
    public static MutableLiveData<Boolean> hasUnseenDiscounts = new MutableLiveData<>();
    public final LuggageRepository bonusSource;
    public final PassengerRepository localDiscounts;

    public DiscountBadgeController(PassengerRepository passengerRepository, LuggageRepository luggageRepository) {
        this.localDiscounts = passengerRepository;
        this.bonusSource = luggageRepository;
    }

    public final void update() {
        boolean z2;
        MutableLiveData<Boolean> liveData = hasUnseenDiscounts;
        ArrayList arrAllPassengers = this.localDiscounts.passengerDao.getPassengers();
        boolean z3 = arrAllPassengers instanceof Collection;
        int i2 = 0;
        // An empty passenger list skips the scan and leaves i2 at 0. The first passenger with
        // inZenneBex set ends the loop early.
        if (!z3 || !arrAllPassengers.isEmpty()) {
            Iterator it = arrAllPassengers.iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                } else if (((Passenger) it.next()).inZenneBex) {
                    i2 = 1;
                    break;
                }
            }
        }
        ArrayList allLuggage = ((LuggageDao) this.bonusSource.dao).getAllLuggage();
        // Same any-match scan for luggage: z2 becomes true at the first amount above 0. Zero or
        // negative amounts don't count, and an empty list gives false.
        if (!(allLuggage instanceof Collection) || !allLuggage.isEmpty()) {
            Iterator it2 = allLuggage.iterator();
            loop1: while (true) {
                if (it2.hasNext()) {
                    if (((Luggage) it2.next()).amount > 0) {
                        z2 = true;
                        break loop1;
                    }
                } else {
                    z2 = false;
                    break loop1;
                }
            }
        } else {
            z2 = false;
        }
        // True when any passenger is in the travel profile or any luggage entry has a positive amount
        liveData.setValue(Boolean.valueOf(i2 != 0 || z2));
    }

    /** Called after the passengers or luggage changed: recomputes the badge flag (see update). */
    public final void notifyChanged() {
        update();
    }
}
