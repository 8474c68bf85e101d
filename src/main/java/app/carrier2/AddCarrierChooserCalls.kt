package app.carrier2

import app.cymeren.CymeRenFragment

/** The loading sheet the chooser shows while a request runs; null when none is showing. */
internal val AddCarrierChooserDialogFragment.loadingBottomCymeRen: CymeRenFragment?
    get() = cymeRen
