/*
 * Value holder for the pad's biometric button: a fixed icon, an image string and the action run on
 * tap. Equality, hashing and the string form follow Kotlin data-class rules and cover all three
 * fields.
 */
package app.pinpad;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import pl.fenteto.innompa.m2go.R;

public final class PinPadBiometricConfiguration {
    /**
     * The same fingerprint drawable for every instance, so it never makes two configurations
     * unequal.
     */
    public final int iconId = R.drawable.ic_fingerprint;

    public final String image;

    public final Function0<Unit> additionalButtonOnClick;

    public PinPadBiometricConfiguration(String image, DelegatingAction additionalButtonOnClick) {
        super();
        this.image = image;
        this.additionalButtonOnClick = additionalButtonOnClick;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            // Other classes, and configurations differing in any field, are unequal; areEqual
            // treats two nulls as equal.
            if (other instanceof PinPadBiometricConfiguration) {
                PinPadBiometricConfiguration configuration = (PinPadBiometricConfiguration)other;
                if (this.iconId == configuration.iconId && Intrinsics.areEqual(this.image, configuration.image) && Intrinsics.areEqual(this.additionalButtonOnClick, configuration.additionalButtonOnClick)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        int iconHash = Integer.hashCode(this.iconId);
        int result = iconHash * 31;
        String image = this.image;
        // Combines with the usual 31 multiplier, null fields counting 0: (iconHash * 31 +
        // imageHash) * 31 + actionHash.
        int withImage = (result + (image != null ? image.hashCode() : 0)) * 31;
        Function0<Unit> onClick = this.additionalButtonOnClick;
        return withImage + (onClick != null ? onClick.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "PinPadBiometricConfiguration(iconId=" + this.iconId + ", image=" + this.image + ", additionalButtonOnClick=" + this.additionalButtonOnClick + ")";
    }
}
