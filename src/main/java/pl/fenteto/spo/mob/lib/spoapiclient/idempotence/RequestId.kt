package pl.fenteto.spo.mob.lib.spoapiclient.idempotence

/**
 * @property value wartość identyfikatora żądania.
 * @property requestCounter licznik żądań.
 **/
data class RequestId(val value: String, val requestCounter: Int)
