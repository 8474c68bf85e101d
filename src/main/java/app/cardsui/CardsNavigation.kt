package app.cardsui

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import pl.fenteto.innompa.m2go.R
import pl.fenteto.spo.mob.lib.spoapiclient.modules.cac.dmn.EmvcardsResponse

/*
 * Where the payment cards list leads.
 */

/**
 * Opens the screen [destinationId] names from the cards list: R.id.addCards is the payment form
 * that adds (tokenizes) a card, opened through the list's result launcher (PaymentFormLauncher).
 */
internal fun navigateTo(destinationId: Int, fragment: CardsFragment) {
    when (destinationId) {
        R.id.addCards -> PaymentFormLauncher(fragment).invoke()
        else -> throw IllegalArgumentException("No cards destination ${fragment.resources.getResourceName(destinationId)}")
    }
}

/** Shows [target] in place of [from] in the host's container; back returns to [from]. */
internal fun navigateTo(target: Fragment, from: Fragment) {
    from.parentFragmentManager.beginTransaction()
        .replace(R.id.navigation_container, target, null)
        .addToBackStack(null)
        .commit()
}

/** The details screen of [card], which finds its card through the id under "card_id_key". */
internal fun cardDetailsFragment(card: EmvcardsResponse.Item): CardDetailsFragment =
    CardDetailsFragment().apply { arguments = bundleOf("card_id_key" to card.emvCardId) }
