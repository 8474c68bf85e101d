package pl.fenteto.spo.mob.quamedex.ui.sale.rail

import model.ClockSource

/** The name of the rail offer the screen sells, shown as its title: its full sale description, else its description. */
internal val ClockSource.name: String?
    get() = saleFullDescription ?: description
