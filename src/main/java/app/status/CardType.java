/*
 * Three card kinds; the constructor accepts each constant's label string but does not store it.
 */
package app.status;

public enum CardType {
    CARD("Card"),
    MOBILE_AP("MobileAp"),
    EMV_CARD("EMVCard");

    CardType(String name) {
    }
}
