package app.passenger.db;

import java.util.ArrayList;

import app.base2.BaseDao;

import kotlin.coroutines.Continuation;

/**
 * Stores Passenger rows; the methods taking a PassengerRequest return an untyped Object.
 */
public interface PassengerStore extends BaseDao<Passenger> {
    Passenger getPassenger(int id);
    Object loadPassengers(Continuation request);
    ArrayList getPassengers();
    void addPassenger(Passenger passenger);
    Object syncPassengers(Continuation request);
    Object removePassengers(Continuation request);
    Object updatePassengers(Continuation request);
    Object fetchPassengers(Continuation request);
    void removePassenger(Passenger passenger);
}
