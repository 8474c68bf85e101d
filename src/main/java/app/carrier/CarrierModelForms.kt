package app.carrier

import app.claim.model.Carrier
import app.claim.model.CarrierViewPagerModel

/*
 * The carrier models under the names the carrier details screen uses.
 */

/** A page of the carrier pager showing [carrierImageResId]. */
internal fun CarrierViewPagerModel(carrierImageResId: Int): CarrierViewPagerModel = CarrierViewPagerModel(carrierImageResId)

/**
 * A page of the carrier pager showing [carrierImageResId] on [backgroundImageResId]; [isLocked]
 * tints the carrier as locked.
 */
internal fun CarrierViewPagerModel(carrierImageResId: Int, backgroundImageResId: Int, isLocked: Boolean): CarrierViewPagerModel =
    CarrierViewPagerModel(carrierImageResId, backgroundImageResId, isLocked)

/** This carrier with its status set to [status] (1 active, 2 locked, 3 deleted). */
internal fun Carrier.copyWithStatus(status: Int): Carrier =
    Carrier(carrierName, carrierType, deviceName, carrierId, clientIdId, cardValidDate, status, description)
