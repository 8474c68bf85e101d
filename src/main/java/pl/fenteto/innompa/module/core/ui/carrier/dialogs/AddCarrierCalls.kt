package pl.fenteto.innompa.module.core.ui.carrier.dialogs

import pl.fenteto.module.network.repository.EmvRepository

/**
 * The card data of the switch session [regId] as the chooser passes it from its channel; a null
 * id (no session yet) is asked for as an empty id, which the server answers with an error.
 */
internal fun EmvRepository.getEmvCardDataByRegId(regId: String?) = getEmvCardDataByRegId(regId.orEmpty())
