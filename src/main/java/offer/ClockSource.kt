package offer

/** An offer of the ticket catalogue, as the offer lists name it: the sale item of model.ClockSource. */
typealias ClockSource = model.ClockSource
