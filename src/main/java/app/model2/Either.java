/*
 * Wraps one value describing an operation's outcome in one of two nested subclasses, Left for
 * success and Right for failure. The two are told apart with instanceof, and the result is read
 * through the public value field.
 */
package app.model2;

import kotlin.jvm.internal.Intrinsics;

/**
 * Represents the result of some operation
 */
public abstract class Either<L, R> {

    /**
     * Successful result of operation
     */
    public static final class Left<L, R> extends Either<L, R> {
        public final L value;

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            // Equality needs the other object to be a Left as well, so a Left and a Right holding
            // equal values are never equal, though their hashCode results match.
            if (!(other instanceof Either.Left)) {
                return false;
            }
            Left<?, ?> otherLeft = (Left<?, ?>) other;
            if (!Intrinsics.areEqual(this.value, otherLeft.value)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            // A null value is allowed and hashes to 0; otherwise the hash is the value's own.
            L value = this.value;
            if (value == null) {
                return 0;
            }
            return value.hashCode();
        }

        @Override
        public final String toString() {
            // Prints as Success(...) rather than Left(...), matching the success meaning of this
            // side.
            StringBuilder builder = new StringBuilder("Success(value=");
            builder.append(this.value).append(')');
            return builder.toString();
        }

        public Left(L value) {
            this.value = value;
        }
    }

    /**
     * Failed result of operation
     */
    public static final class Right<L, R> extends Either<L, R> {
        public final R value;

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof Either.Right)) {
                return false;
            }
            Right<?, ?> otherRight = (Right<?, ?>) other;
            if (!Intrinsics.areEqual(this.value, otherRight.value)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            R value = this.value;
            if (value == null) {
                return 0;
            }
            return value.hashCode();
        }

        @Override
        public final String toString() {
            // Prints as Error(...), so logged failures read by meaning rather than by side.
            StringBuilder builder = new StringBuilder("Error(value=");
            builder.append(this.value).append(')');
            return builder.toString();
        }

        public Right(R value) {
            this.value = value;
        }
    }
}
