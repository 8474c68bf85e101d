/*
 * Holds one user's account, onboarding and personal fields as a value type; equals, hashCode and
 * toString each cover all 21 fields in the same order. The short constructors delegate to the full
 * one with fixed defaults. The full constructor rejects null for every string field except
 * defaultPaymentMethodCico. Apart from firstCicoLaunch, every field is public and mutable, so
 * changing one after the object is used as a hash key changes its hash.
 */
package app.user;

import app.util.HashUtils;


import kotlin.jvm.internal.Intrinsics;


public final class User {
    public int appInstanceMode;
    public boolean authorized;
    public String bankAccountNumber;
    /**
     * Final, unlike the other flags, so it can only be set through the constructor.
     */
    public final boolean firstCicoLaunch;
    public boolean firstLaunch;
    public boolean firstPersonalizeAccountLaunch;
    public boolean firstRequestLocationPermission;
    public int id;
    public boolean identityConfirmed;
    /**
     * The one string the constructor does not null-check. Both equals and hashCode tolerate it
     * being null.
     */
    public String defaultPaymentMethodCico;
    public String pin;
    public String firstName;
    public String lastName;
    public String nationality;
    public String pesel;
    public String relief;
    public String countryCode;
    public String phoneNumber;
    public boolean anonymousAccount;
    public String photo;
    public boolean personalizedAccount;

    /**
     * Delegates to User(int), so a user built with no arguments gets exactly the defaults listed
     * there.
     */
    public User() {
        this(0);
    }

    /**
     * Defaults: id 0, not authorized, the three first-launch flags true, neither personalized nor
     * anonymous, empty photo, appInstanceMode -1, location-permission flag false, payment method
     * EPurse, every other string empty, identity unconfirmed.
     */
    public User(int i) {
        this(0, false, true, true, true, false, false, "", -1, false, "EPurse", "", "", "", "", "", "", "", "", "", false);
    }

    /**
     * Each String except defaultPaymentMethodCico is checked with
     * Intrinsics.checkNotNullParameter, which throws on null before any field is assigned.
     */
    public User(int id, boolean authorized, boolean firstLaunch, boolean firstCicoLaunch, boolean firstPersonalizeAccountLaunch, boolean personalizedAccount, boolean anonymousAccount, String photo, int appInstanceMode, boolean firstRequestLocationPermission, String defaultPaymentMethodCico, String pin, String firstName, String lastName, String nationality, String pesel, String relief, String countryCode, String phoneNumber, String bankAccountNumber, boolean identityConfirmed) {
        Intrinsics.checkNotNullParameter(photo, "photo");
        Intrinsics.checkNotNullParameter(pin, "pin");
        Intrinsics.checkNotNullParameter(firstName, "firstName");
        Intrinsics.checkNotNullParameter(lastName, "lastName");
        Intrinsics.checkNotNullParameter(nationality, "nationality");
        Intrinsics.checkNotNullParameter(pesel, "pesel");
        Intrinsics.checkNotNullParameter(relief, "relief");
        Intrinsics.checkNotNullParameter(countryCode, "countryCode");
        Intrinsics.checkNotNullParameter(phoneNumber, "phoneNumber");
        Intrinsics.checkNotNullParameter(bankAccountNumber, "bankAccountNumber");
        this.id = id;
        this.authorized = authorized;
        this.firstLaunch = firstLaunch;
        this.firstCicoLaunch = firstCicoLaunch;
        this.firstPersonalizeAccountLaunch = firstPersonalizeAccountLaunch;
        this.personalizedAccount = personalizedAccount;
        this.anonymousAccount = anonymousAccount;
        this.photo = photo;
        this.appInstanceMode = appInstanceMode;
        this.firstRequestLocationPermission = firstRequestLocationPermission;
        this.defaultPaymentMethodCico = defaultPaymentMethodCico;
        this.pin = pin;
        this.firstName = firstName;
        this.lastName = lastName;
        this.nationality = nationality;
        this.pesel = pesel;
        this.relief = relief;
        this.countryCode = countryCode;
        this.phoneNumber = phoneNumber;
        this.bankAccountNumber = bankAccountNumber;
        this.identityConfirmed = identityConfirmed;
    }

    @Override
    public final boolean equals(Object obj) {
        // The same reference returns true at once. A null or non-User argument fails the
        // instanceof test, and because the class is final no subclass can break symmetry.
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof User)) {
            return false;
        }
        User user = (User) obj;
        // Fields are compared in constructor order and the method returns at the first difference.
        // Strings go through the null-safe Intrinsics.areEqual.
        if (this.id != user.id) {
            return false;
        }
        if (this.authorized != user.authorized) {
            return false;
        }
        if (this.firstLaunch != user.firstLaunch) {
            return false;
        }
        if (this.firstCicoLaunch != user.firstCicoLaunch) {
            return false;
        }
        if (this.firstPersonalizeAccountLaunch != user.firstPersonalizeAccountLaunch) {
            return false;
        }
        if (this.personalizedAccount != user.personalizedAccount) {
            return false;
        }
        if (this.anonymousAccount != user.anonymousAccount) {
            return false;
        }
        if (!Intrinsics.areEqual(this.photo, user.photo)) {
            return false;
        }
        if (this.appInstanceMode != user.appInstanceMode) {
            return false;
        }
        if (this.firstRequestLocationPermission != user.firstRequestLocationPermission) {
            return false;
        }
        if (!Intrinsics.areEqual(this.defaultPaymentMethodCico, user.defaultPaymentMethodCico)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.pin, user.pin)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.firstName, user.firstName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.lastName, user.lastName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.nationality, user.nationality)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.pesel, user.pesel)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.relief, user.relief)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.countryCode, user.countryCode)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.phoneNumber, user.phoneNumber)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.bankAccountNumber, user.bankAccountNumber)) {
            return false;
        }
        // Reaching this line means the other 20 fields all matched.
        return this.identityConfirmed == user.identityConfirmed;
    }

    @Override
    public final int hashCode() {
        // A 31-multiplier chain runs over the same fields equals checks, so equal users always
        // hash equally. Int overflow simply wraps.
        int hashCode = Integer.hashCode(this.id) * 31;
        int authorizedBit = this.authorized ? 1 : 0;
        int trueBit = 1;
        // Each boolean adds 1 or 0 before the running value is multiplied by 31, and the ternary
        // only ever yields that same 1 or 0. For the defaults: id 0 gives 0, authorized false
        // keeps 0, firstLaunch true gives (0+1)*31=31, firstCicoLaunch true gives (31+1)*31=992,
        // and firstPersonalizeAccountLaunch true gives (992+1)*31=30783.
        int hash = (hashCode + (authorizedBit != 0 ? 1 : authorizedBit)) * 31;
        int firstLaunchBit = this.firstLaunch ? 1 : 0;
        hash = (hash + (firstLaunchBit != 0 ? 1 : firstLaunchBit)) * 31;
        int firstCicoLaunchBit = this.firstCicoLaunch ? 1 : 0;
        hash = (hash + (firstCicoLaunchBit != 0 ? 1 : firstCicoLaunchBit)) * 31;
        int firstPersonalizeAccountLaunchBit = this.firstPersonalizeAccountLaunch ? 1 : 0;
        hash = (hash + (firstPersonalizeAccountLaunchBit != 0 ? 1 : firstPersonalizeAccountLaunchBit)) * 31;
        int personalizedAccountBit = this.personalizedAccount ? 1 : 0;
        hash = (hash + (personalizedAccountBit != 0 ? 1 : personalizedAccountBit)) * 31;
        int anonymousAccountBit = this.anonymousAccount ? 1 : 0;
        hash = (hash + (anonymousAccountBit != 0 ? 1 : anonymousAccountBit)) * 31;
        // HashUtils.mixHash is passed the field, the running value and the multiplier 31, first
        // for photo and then for the int appInstanceMode.
        hash = HashUtils.mixHash(this.photo, hash, 31);
        hash = HashUtils.mixHash(this.appInstanceMode, hash, 31);
        int firstRequestLocationPermissionBit = this.firstRequestLocationPermission ? 1 : 0;
        hash = (hash + (firstRequestLocationPermissionBit != 0 ? 1 : firstRequestLocationPermissionBit)) * 31;
        String defaultPaymentMethodCico = this.defaultPaymentMethodCico;
        // Only this field gets an explicit null check, to match the constructor leaving it
        // unchecked. A null value contributes 0.
        hash = (hash + (defaultPaymentMethodCico == null ? 0 : defaultPaymentMethodCico.hashCode())) * 31;
        hash = HashUtils.mixHash(this.pin, hash, 31);
        hash = HashUtils.mixHash(this.firstName, hash, 31);
        hash = HashUtils.mixHash(this.lastName, hash, 31);
        hash = HashUtils.mixHash(this.nationality, hash, 31);
        hash = HashUtils.mixHash(this.pesel, hash, 31);
        hash = HashUtils.mixHash(this.relief, hash, 31);
        hash = HashUtils.mixHash(this.countryCode, hash, 31);
        hash = HashUtils.mixHash(this.phoneNumber, hash, 31);
        hash = HashUtils.mixHash(this.bankAccountNumber, hash, 31);
        int identityConfirmedBit = this.identityConfirmed ? 1 : 0;
        // The last field is added without a trailing multiply, so flipping identityConfirmed
        // changes the hash by exactly 1.
        return hash + (identityConfirmedBit == 0 ? identityConfirmedBit : trueBit);
    }

    @Override
    public final String toString() {
        // Prints every field, including pin, pesel, phoneNumber and bankAccountNumber, in the same
        // order as equals. Any log of a User therefore contains these values.
        StringBuilder sb = new StringBuilder("User(id=");
        sb.append(this.id);
        sb.append(", authorized=");
        sb.append(this.authorized);
        sb.append(", firstLaunch=");
        sb.append(this.firstLaunch);
        sb.append(", firstCicoLaunch=");
        sb.append(this.firstCicoLaunch);
        sb.append(", firstPersonalizeAccountLaunch=");
        sb.append(this.firstPersonalizeAccountLaunch);
        sb.append(", personalizedAccount=");
        sb.append(this.personalizedAccount);
        sb.append(", anonymousAccount=");
        sb.append(this.anonymousAccount);
        sb.append(", photo=");
        sb.append(this.photo);
        sb.append(", appInstanceMode=");
        sb.append(this.appInstanceMode);
        sb.append(", firstRequestLocationPermission=");
        sb.append(this.firstRequestLocationPermission);
        sb.append(", defaultPaymentMethodCico=");
        sb.append(this.defaultPaymentMethodCico);
        sb.append(", pin=");
        sb.append(this.pin);
        sb.append(", firstName=");
        sb.append(this.firstName);
        sb.append(", lastName=");
        sb.append(this.lastName);
        sb.append(", nationality=");
        sb.append(this.nationality);
        sb.append(", pesel=");
        sb.append(this.pesel);
        sb.append(", relief=");
        sb.append(this.relief);
        sb.append(", countryCode=");
        sb.append(this.countryCode);
        sb.append(", phoneNumber=");
        sb.append(this.phoneNumber);
        sb.append(", bankAccountNumber=");
        sb.append(this.bankAccountNumber);
        // The label reads isIdentityConfirmed although the field is named identityConfirmed, so
        // code that parses this text must use the label.
        sb.append(", isIdentityConfirmed=");
        sb.append(this.identityConfirmed);
        sb.append(')');
        return sb.toString();
    }
}
