package pl.fenteto.spo.mob.lib.spoapiclient.idempotence

/**
 * Parametry wywołań metod SPO API z podaniem [RequestId].
 *
 * @property name Symboliczna nazwa serwisu (modułu).
 *
 * @property prevRequestId [RequestId.value] poprzedniego żądania serwisu [name].
 *
 * @property callerId ID wywołania.
 *
 * @property prevOperationSPOGID Identyfikator poprzedniej operacji SPO serwisu (modułu) [name].
 **/
@Suppress("unused")
data class IdempotenceService(
    val name: String = "",
    var prevRequestId: String = "",
    var callerId: Int = 0,
    var prevOperationSPOGID: String = ""
)
