/*
 * Models three outcomes of a report-log load: one shared Loading, Success carrying a
 * ReportLogModel, and Error carrying a Throwable, where the last two get field-based equals,
 * hashCode and toString.
 */
package app.ui.common;

import app.claim.model.ReportLogModel;

import bd.l_2;

/**
 * Represents the UI state of an operation or data load.
 *
 * Sealed-like class that allows UI to handle different states
 * (loading, success, error) in a consistent manner.
 */
public abstract class UiResult {
    public static final class Loading extends UiResult {
        /**
         * The single shared instance. Loading keeps Object's identity equality, so checks use ==
         * or instanceof.
         */
        public static final Loading INSTANCE = new Loading();
    }

    public static final class Success extends UiResult {
        public final ReportLogModel data;

        public Success(ReportLogModel data) {
            l_2.f(data, "data");
            this.data = data;
        }

        @Override
        public final boolean equals(Object other) {
            // Equal when the other object is also a Success and l_2.a accepts the two data values.
            // hashCode takes only data's hash.
            if (this == other) return true;
            if (!(other instanceof Success)) return false;
            Success success = (Success) other;
            return l_2.a(data, success.data);
        }

        @Override
        public final int hashCode() {
            return data.hashCode();
        }

        @Override
        public final String toString() {
            return "Success(data=" + data + ")";
        }
    }

    public static final class Error extends UiResult {
        public final Throwable error;

        public Error(Throwable error) {
            l_2.f(error, "error");
            this.error = error;
        }

        @Override
        public final boolean equals(Object other) {
            // Same scheme as Success, applied to the wrapped Throwable; hashCode likewise uses
            // only that Throwable's hash.
            if (this == other) return true;
            if (!(other instanceof Error)) return false;
            Error error = (Error) other;
            return l_2.a(this.error, error.error);
        }

        @Override
        public final int hashCode() {
            return error.hashCode();
        }

        @Override
        public final String toString() {
            return "Error(error=" + error + ")";
        }
    }
}
