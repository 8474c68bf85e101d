package app.ixmenix

import billing.UserBilling

/**
 * Builds a new user_billing row (id 0) from invoice data named as the API names it. The arguments
 * fill the columns in their table order: the main name and address go to the company columns, the
 * short name and the recipient fields to the personal columns, isNaturalPerson to is_personal.
 */
fun UserBilling(
    name: String,
    identificationNumber: String,
    postCode: String,
    town: String,
    street: String,
    streetNumber: String,
    apartmentNumber: String,
    shortName: String,
    recipientName: String,
    recipientPostCode: String,
    recipientTown: String,
    recipientStreet: String,
    recipientStreetNumber: String,
    recipientApartmentNumber: String,
    isNaturalPerson: Boolean
): UserBilling = UserBilling(
    0, name, identificationNumber, postCode, town, street, streetNumber, apartmentNumber,
    shortName, recipientName, recipientPostCode, recipientTown, recipientStreet,
    recipientStreetNumber, recipientApartmentNumber, isNaturalPerson
)
