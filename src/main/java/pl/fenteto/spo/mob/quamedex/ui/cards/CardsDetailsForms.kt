package pl.fenteto.spo.mob.quamedex.ui.cards

import app.cardsui.CardDetailsUiModel
import app.cardsui.CardItemModel
import app.transactions2.PayMethodType

/*
 * The card and pay method models under the argument names the card details screen
 * (CardsDetailsViewModel) builds them with.
 */

/** A colour-only card picture: [backgroundColor] is a colour resource id. */
internal fun CardItemModel(backgroundColor: Int): CardItemModel = CardItemModel(null, backgroundColor, false, false, null)

/**
 * The details of one payment card: [isActive] is the text resource of the default-card line,
 * [issuerBankId] whether the "set as default" button shows, [issuerBankName] the card number as
 * shown, [cardNumberStart]/[cardNumberStop] the expiry month and year, [cardTypeName] whether the
 * card is active, [passBackground] the card pictures, [lastDigit] whether it is the default card
 * and [cardUserAssetName] the name the user gave it.
 */
internal fun CardDetailsUiModel(
    idCard: Int,
    assetName: String?,
    endOfActionDate: String,
    isActive: Int,
    issuerBankId: Boolean,
    issuerBankName: String,
    cardFullNumber: String,
    cardNumberStart: String,
    cardNumberStop: String,
    cardTypeName: Boolean,
    passBackground: List<CardItemModel>,
    lastDigit: Boolean,
    cardUserAssetName: String,
): CardDetailsUiModel = CardDetailsUiModel(
    idCard, assetName, endOfActionDate, isActive, issuerBankId, issuerBankName, cardFullNumber,
    cardNumberStart, cardNumberStop, cardTypeName, passBackground, lastDigit, cardUserAssetName
)

/**
 * A pay method under the names the card screens give its parts: [displayNameIfSelected] the name
 * resource, [displayIcon] the icon resource, [displaySelectedText] the short text shown when it is
 * picked (e.g. a card's last four digits) and [tag] the id of the card it pays with.
 */
internal fun PayMethodType(
    method: Int,
    displayNameIfSelected: Int,
    displayIcon: Int,
    displaySelectedText: String?,
    tag: Int?,
): PayMethodType = PayMethodType(method, displayNameIfSelected, displayIcon, displaySelectedText, tag)
