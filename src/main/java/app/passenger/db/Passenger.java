/*
 * Mutable passenger record with field-by-field equality, hashing and a text form, plus helpers to
 * attach a user and to test for an unfilled record. The constructors start every name empty and
 * userId and cardId at -1, and isBlank tests for that empty state. assignUser sets userId and the
 * names and rebuilds alias from them. equals, hashCode and toString all read the same eight
 * fields, so a field added to one must be added to the others to keep equal objects hashing alike.
 */
package app.passenger.db;

import app.util.HashUtils;

import kotlin.jvm.internal.Intrinsics;

import app.user.User;

public final class Passenger {

    public int passengerId;
    public int userId;

    public String alias;
    public String firstName;
    public String lastName;

    public int cardId;

    public boolean inZenneBex;

    public final String photo;

    public Passenger() {
        this(0);
    }

    /**
     * Both constructors end here, so every instance starts with empty names, userId and cardId at
     * -1, passengerId at Java's default 0 and a final photo fixed at null.
     */
    public Passenger(int i) {
        userId = -1;
        alias = "";
        firstName = "";
        lastName = "";
        cardId = -1;
        photo = null;
    }

    /**
     * Reads user.id, so a null user throws. lastName is cleared, so alias becomes the first name
     * plus one space: "Jo" gives "Jo ".
     */
    public final void assignUser(User user, String firstName) {
        userId = user.id;
        this.firstName = firstName;
        lastName = "";
        alias = this.firstName + " " + lastName;
    }

    /**
     * Needs all three names empty and passengerId 0, and ignores userId, cardId and the flag. A
     * record passed through assignUser is never blank, because its alias holds at least the space.
     */
    public final boolean isBlank() {
        return alias.length() == 0 && firstName.length() == 0 && lastName.length() == 0 && passengerId == 0;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Passenger)) {
            return false;
        }
        Passenger passenger = (Passenger) other;
        if (passengerId != passenger.passengerId) {
            return false;
        }
        if (userId != passenger.userId) {
            return false;
        }
        // Intrinsics.areEqual is null-safe equality, so two null values match.
        if (!Intrinsics.areEqual(alias, passenger.alias)) {
            return false;
        }
        if (!Intrinsics.areEqual(firstName, passenger.firstName)) {
            return false;
        }
        if (!Intrinsics.areEqual(lastName, passenger.lastName)) {
            return false;
        }
        if (cardId != passenger.cardId) {
            return false;
        }
        if (inZenneBex != passenger.inZenneBex) {
            return false;
        }
        if (!Intrinsics.areEqual(photo, passenger.photo)) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in the order equals compares them, passing mixHash each field with the
        // running result and 31. The boolean adds 1 or 0 before the last multiply, and a null
        // photo adds 0.
        int result = Integer.hashCode(passengerId) * 31;
        result = HashUtils.mixHash(userId, result, 31);
        result = HashUtils.mixHash(alias, result, 31);
        result = HashUtils.mixHash(firstName, result, 31);
        result = HashUtils.mixHash(lastName, result, 31);
        result = HashUtils.mixHash(cardId, result, 31);
        int i = inZenneBex ? 1 : 0;
        result = (result + i) * 31;
        String str = photo;

        return result + (str == null ? 0 : str.hashCode());
    }

    @Override
    public final String toString() {
        return new StringBuilder("Passenger(id=").append(passengerId).append(", userId=").append(userId)
                .append(", alias=").append(alias).append(", firstName=").append(firstName).append(", lastName=")
                .append(lastName).append(", cardId=").append(cardId).append(", isInZenneBex=")
                .append(inZenneBex).append(", photo=").append(photo).append(')').toString();
    }
}
