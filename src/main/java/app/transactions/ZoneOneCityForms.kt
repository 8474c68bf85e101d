package app.transactions

import app.transactions2.Zone

/**
 * A zone known by its tariff code and name, with the dictionary's additional parameters of the
 * zone and a description; no service type or list type.
 */
fun Zone(
    code: String?,
    name: String?,
    additionalElements: List<Zone.AdditionalElements>?,
    description: String?,
): Zone = Zone(code, name, additionalElements, description, null, 0)
