/*
 * Orders consents by ascending consent id, for sorting or sorted collections.
 */
package pl.fenteto.module.network.repository

import app.claim.model.Consent

class ConsentIdComparator<T : Consent> : Comparator<T> {
    override fun compare(o1: T, o2: T): Int = compareValues(o1.consentId, o2.consentId)
}
