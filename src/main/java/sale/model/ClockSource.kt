package sale.model

/** The catalogue offer, under the package the pay-form coroutines import it from. */
typealias ClockSource = model.ClockSource
