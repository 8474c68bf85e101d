/*
 * Describes an error by its throwable, an optional text resource id and a continueError flag, and
 * compares and hashes it by all three. The throwable is required, so equals and hashCode read it
 * without null checks, while the text id may be null.
 */
package app.model2;

import kotlin.jvm.internal.Intrinsics;

/**
 * Class represents some error name with possible error text
 */
public final class ErrorName {
    public final Throwable throwable;
    public final Integer textResId;
    public final boolean continueError;

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ErrorName)) {
            return false;
        }
        ErrorName errorName = (ErrorName) other;
        if (!Intrinsics.areEqual(this.throwable, errorName.throwable)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.textResId, errorName.textResId)) {
            return false;
        }
        if (this.continueError != errorName.continueError) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines as (throwable*31 + textResId)*31 + flag, where a null id adds 0 and the flag
        // adds 1 for true and 0 for false. For a throwable hashing to 7, no id and true, that is
        // (7*31 + 0)*31 + 1 = 6728.
        int throwableHash = this.throwable.hashCode();
        Integer resId = this.textResId;
        int hashCode = (throwableHash * 31 + (resId == null ? 0 : resId.hashCode())) * 31;
        boolean flag = this.continueError;
        int flagHash = flag ? 1 : 0;
        if (flag) {
            flagHash = 1;
        }
        hashCode += flagHash;
        return hashCode;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("ErrorName(throwable=");
        builder.append(this.throwable).append(", textResId=");
        builder.append(this.textResId).append(", continueError=");
        builder.append(this.continueError).append(')');
        return builder.toString();
    }

    /**
     * An error with only its throwable: no text (textResId null) and continueError false, as the
     * defaults of the mask constructor give.
     */
    public ErrorName(Throwable throwable) {
        this(throwable, null, false, 6);
    }

    // Bits of mask select defaults: 2 for textResId, 4 for continueError.
    public ErrorName(Throwable throwable, Integer textResId, boolean continueError, int mask) {
        // Defaults are chosen before the null check. Mask 6 (2|4) drops both passed values, mask 2
        // keeps only continueError, and mask 0 keeps both.
        Integer resId = (mask & 2) != 0 ? null : textResId;
        boolean flag = (mask & 4) != 0 ? false : continueError;
        Intrinsics.checkNotNullParameter(throwable, "throwable");
        this.throwable = throwable;
        this.textResId = resId;
        this.continueError = flag;
    }
}
