package app.passenger.db;

import java.util.ArrayList;

import app.base2.BaseDao;

/**
 * Stores Passenger rows; the methods taking a PassengerRequest return an untyped Object.
 */
public interface PassengerStore extends BaseDao<Passenger> {
    Passenger getPassenger(int id);
    Object loadPassengers(PassengerRequest request);
    ArrayList getPassengers();
    void addPassenger(Passenger passenger);
    Object syncPassengers(PassengerRequest request);
    Object removePassengers(PassengerRequest request);
    Object updatePassengers(PassengerRequest request);
    Object fetchPassengers(PassengerRequest request);
    void removePassenger(Passenger passenger);
}
