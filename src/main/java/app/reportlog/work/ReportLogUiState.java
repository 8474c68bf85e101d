/*
 * Closed set of screen states for the report log. Ready and pending are shared singletons compared
 * by identity, while the error state wraps a throwable and compares by it.
 */
package app.reportlog.work;

import runtime.Intrinsics;

public abstract class ReportLogUiState {

    public static final class ReadyState extends ReportLogUiState {
        public static final ReadyState INSTANCE = new ReadyState();
    }

    public static final class ErrorState extends ReportLogUiState {
        /**
         * hashCode dereferences this field, so an error state can be hashed only when it holds a
         * non-null throwable.
         */
        public final Throwable throwable;

        public ErrorState(Throwable error) {
            this.throwable = error;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof ErrorState)) {
                return false;
            }
            ErrorState errorState = (ErrorState) obj;
            return Intrinsics.areEqual(this.throwable, errorState.throwable);
        }

        @Override
        public final int hashCode() {
            return throwable.hashCode();
        }

        @Override
        public final String toString() {
            // Prints as Error rather than the class name, for example
            // Error(error=java.io.IOException).
            return "Error(error=" + throwable + ')';
        }
    }

    public static final class PendingState extends ReportLogUiState {
        public static final PendingState INSTANCE = new PendingState();
    }
}
