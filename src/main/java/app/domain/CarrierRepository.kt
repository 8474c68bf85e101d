/*
 * Clears all carrier data through CarrierDao by removing carrier types first and then carriers.
 */
package app.domain

import app.carrier4.CarrierDao

class CarrierRepository(
    private val carrierDao: CarrierDao
) {

    // удаление всех записей перевозчиков
    suspend fun deleteAllEntities() {
        carrierDao.deleteCarrierTypes()
        carrierDao.deleteAllCarriers()
    }
}
