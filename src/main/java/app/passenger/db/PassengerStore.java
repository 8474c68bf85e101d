package app.passenger.db;

import java.util.ArrayList;


import kotlin.coroutines.Continuation;

/**
 * Stores Passenger rows; the methods taking a PassengerRequest return an untyped Object.
 */
public interface PassengerStore {
    Passenger getByUserId(int userId);
    void insert(Object passenger);
    Object loadPassengers(Continuation request);
    ArrayList getPassengers();
    void addPassenger(Passenger passenger);
    Object syncPassengers(Continuation request);
    Object removePassengers(Continuation request);
    Object updatePassengers(Continuation request);
    Object fetchPassengers(Continuation request);
    void removePassenger(Passenger passenger);

    /** All stored passengers: the same rows as getPassengers. */
    default ArrayList getAll() {
        return getPassengers();
    }

    /** Writes a changed passenger back over its stored row (matched by passengerId). */
    void update(Passenger passenger);
}
