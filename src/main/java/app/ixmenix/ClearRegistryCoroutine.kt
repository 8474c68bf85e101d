/*
 * Deletes every stored QR registry row through the blocker's DAO when invoked.
 */
package app.ixmenix

class ClearRegistryCoroutine(private val blocker: QRCodeBlocker) {

    suspend operator fun invoke() {
        blocker.registryQrDao.deleteAll()
    }

}
