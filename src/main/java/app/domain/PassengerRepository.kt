/*
 * Exposes a PassengerStore and offers deleteAllEntities, which awaits five store calls one after
 * another in the order written.
 */
package app.domain

import app.passenger.db.PassengerStore

class PassengerRepository(
    @JvmField val passengerDao: PassengerStore
) {

    // удаление всех записей пассажиров
    suspend fun deleteAllEntities() {
        passengerDao.loadPassengers()
        passengerDao.fetchPassengers()
        passengerDao.syncPassengers()
        passengerDao.removePassengers()
        passengerDao.updatePassengers()
    }
}
