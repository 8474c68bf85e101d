/*
 * Pairs a dictionary code with its response, which may be null.
 */
package pl.fenteto.module.network.repository.model

import pl.fenteto.spo.mob.lib.spoapiclient.modules.ref.DictionaryResponse

data class CacheDictionary(
    val code: String,
    val list: DictionaryResponse?
)
