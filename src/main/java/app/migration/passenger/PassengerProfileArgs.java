/*
 * Describes the launch of PassengerProfileActivity with an optional consent: createIntent builds
 * the intent, applies intentFlags when non-zero and stores the consent under
 * consent_to_delete_key, while equals, hashCode and toString cover both fields.
 */
package app.migration.passenger;

import android.content.Context;
import android.content.Intent;

import app.base2.ActivityIntentSource;
import app.claim.model.Consent;
import app.di2.IntentsKt;

import kotlin.jvm.internal.Intrinsics;

import pl.fenteto.innompa.module.core.ui.passenger_profile.PassengerProfileActivity;

public final class PassengerProfileArgs implements ActivityIntentSource {

    /**
     * Consent passed to the activity; null when none is given or when the mask clears it.
     */
    public final Consent consentToDelete;

    /**
     * Assigned null by the only constructor that sets it, so createIntent never calls setFlags.
     */
    public final Integer intentFlags;

    public PassengerProfileArgs() {
        // Mask 3 has bit 2 set (3 & 2 = 2), so this gives a null consent.
        this((Consent) null, 3);
    }

    @Override
    public final Intent createIntent(Context context) {
        Intent createIntent = IntentsKt.createIntent(context, "activity", context, PassengerProfileActivity.class);
        Integer num = this.intentFlags;
        if (!Boolean.valueOf(num != null && num.intValue() != 0)) {
            num = null;
        }
        if (num != null) {
            createIntent.setFlags(num.intValue());
        }
        // The extra is written even when the consent is null.
        createIntent.putExtra("consent_to_delete_key", this.consentToDelete);
        return createIntent;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PassengerProfileArgs)) {
            return false;
        }
        PassengerProfileArgs passengerProfileArgs = (PassengerProfileArgs) obj;
        if (!Intrinsics.areEqual(this.intentFlags, passengerProfileArgs.intentFlags)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.consentToDelete, passengerProfileArgs.consentToDelete)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        Integer num = this.intentFlags;
        int consentHash = 0;
        // Example: null flags and a consent hashing to 5 give 0 * 31 + 5 = 5; a null consent
        // contributes 0.
        int hashCode = (num == null ? 0 : num.hashCode()) * 31;
        Consent consent = this.consentToDelete;
        if (consent != null) {
            consentHash = consent.hashCode();
        }
        return hashCode + consentHash;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("PassengerProfileArgs(intentFlags=");
        builder.append(this.intentFlags);
        builder.append(", consentToDelete=");
        builder.append(this.consentToDelete);
        builder.append(')');
        return builder.toString();
    }

    // Bit 2 of the mask makes the consent fall back to null.
    public PassengerProfileArgs(Consent consent, int mask) {
        consent = (mask & 2) != 0 ? null : consent;
        this.intentFlags = null;
        this.consentToDelete = consent;
    }
}
