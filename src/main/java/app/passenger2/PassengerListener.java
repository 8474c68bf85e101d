/*
 * Callbacks for adding a passenger and for choosing an existing Passenger.
 */
package app.passenger2;

import app.passenger.db.Passenger;

public interface PassengerListener {
    void onAddPassenger();

    void onPassengerSelected(Passenger item);
}
