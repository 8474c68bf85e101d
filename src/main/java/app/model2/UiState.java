/*
 * Models the states a screen can be in as five nested subclasses: Idle and Loading carry nothing,
 * Error carries an ErrorName, Success carries result data and Trigger carries a DataFilters value.
 * Each nested class extends the raw UiState, so the outer T and U are not bound by them. States
 * are told apart by their subclass.
 */
package app.model2;

import app.sale.types.DataFilters;

import kotlin.jvm.internal.Intrinsics;

public abstract class UiState<T, U> {
    public static final class Error extends UiState {
        public final ErrorName error;

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof UiState.Error)) {
                return false;
            }
            UiState.Error error = (UiState.Error) other;
            // Equality and hash come from the wrapped ErrorName, which the constructor requires to
            // be non-null, so two Error states with equal ErrorName values are equal.
            if (!Intrinsics.areEqual(this.error, error.error)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            return this.error.hashCode();
        }

        @Override
        public final String toString() {
            // Prints the field under the label errorName.
            StringBuilder builder = new StringBuilder("Error(errorName=");
            builder.append(this.error).append(')');
            return builder.toString();
        }

        public Error(ErrorName errorName) {
            super();
            Intrinsics.checkNotNullParameter(errorName, "errorName");
            this.error = errorName;
        }
    }
    public static final class Idle extends UiState {
        /**
         * Idle keeps Object's identity equals, so states should be compared against this shared
         * instance; a separately created new Idle() would not equal it. The same holds for
         * Loading.
         */
        public static final UiState.Idle instance = new UiState.Idle();
    }
    public static final class Loading extends UiState {
        public static final UiState.Loading instance = new UiState.Loading();
    }
    public static final class Success<T> extends UiState {
        public final T data;

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof UiState.Success)) {
                return false;
            }
            UiState.Success<?> otherSuccess = (UiState.Success<?>) other;
            if (!Intrinsics.areEqual(this.data, otherSuccess.data)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            // Null data is allowed and hashes to 0; otherwise the data's own hash is used.
            T data = this.data;
            if (data != null) {
                return data.hashCode();
            }
            return 0;
        }

        @Override
        public final String toString() {
            StringBuilder builder = new StringBuilder("Success(data=");
            builder.append(this.data).append(')');
            return builder.toString();
        }

        public Success(T data) {
            this.data = data;
        }
    }

    public static final class Trigger<U> extends UiState {
        public final U data;

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            // Matches only another Trigger, so a Trigger and a Success wrapping equal data are not
            // equal.
            if (!(other instanceof UiState.Trigger)) {
                return false;
            }
            UiState.Trigger<?> otherTrigger = (UiState.Trigger<?>) other;
            if (!Intrinsics.areEqual(this.data, otherTrigger.data)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            U data = this.data;
            if (data == null) {
                return 0;
            }
            return data.hashCode();
        }

        @Override
        public final String toString() {
            StringBuilder builder = new StringBuilder("Trigger(data=");
            builder.append(this.data).append(')');
            return builder.toString();
        }

        public Trigger(DataFilters data) {
            // Accepts only DataFilters and casts it to U without a runtime check, since U is
            // erased.
            this.data = (U) data;
        }
    }
}
