/*
 * Holds an error response mapped from JSON by Gson: a list of detail records plus an overall
 * status, each read from the key named in its @SerializedName. Both the outer class and the nested
 * detail class compare by value over every field. Their toString labels read ApiError and Error
 * rather than the class names.
 */
package app.model2;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

public final class ApiError2 {

    @SerializedName("errors")
    public final List<ApiErrorDetail> errors;
    @SerializedName("status")
    public final String status;

    /**
     * Starts errors as Kotlin's shared empty list and status as null. errors must stay non-null
     * for hashCode, which calls errors.hashCode() without a null check.
     */
    public ApiError2() {
        EmptyList emptyList = EmptyList.INSTANCE;
        this.errors = emptyList;
        this.status = null;
    }

    public static final class ApiErrorDetail {

        /**
         * The four fields start null and carry values only when set reflectively from the JSON
         * keys. Any of them may stay null, which equals and hashCode both allow.
         */
        @SerializedName("code")
        public final String code = null;
        @SerializedName("details")
        public final String details = null;
        @SerializedName("field")
        public final String field = null;
        @SerializedName("message")
        public final String message = null;

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof ApiError2.ApiErrorDetail)) {
                return false;
            }
            ApiError2.ApiErrorDetail otherDetail = (ApiError2.ApiErrorDetail) other;
            if (!Intrinsics.areEqual(this.code, otherDetail.code)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.details, otherDetail.details)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.field, otherDetail.field)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.message, otherDetail.message)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            String code = this.code;
            // Folds the fields in declaration order as ((code*31 + details)*31 + field)*31 +
            // message, with a null field adding 0, so a detail whose four fields are all null
            // hashes to 0.
            int result = (code == null ? 0 : code.hashCode()) * 31;
            String value = this.details;
            result = (result + (value == null ? 0 : value.hashCode())) * 31;
            value = this.field;
            result = (result + (value == null ? 0 : value.hashCode())) * 31;
            value = this.message;
            result += value == null ? 0 : value.hashCode();
            return result;
        }

        @Override
        public final String toString() {
            StringBuilder builder = new StringBuilder("Error(code=");
            builder.append(this.code).append(", details=");
            builder.append(this.details).append(", field=");
            builder.append(this.field).append(", message=");
            builder.append(this.message).append(')');
            return builder.toString();
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ApiError2)) {
            return false;
        }
        ApiError2 otherError = (ApiError2) other;
        // List equality compares the detail records element by element in order, using
        // ApiErrorDetail.equals.
        if (!Intrinsics.areEqual(this.errors, otherError.errors)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.status, otherError.status)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // A null status contributes 0, so an instance from the no-argument constructor hashes to
        // 31: the empty list's hash of 1, times 31.
        int result = this.errors.hashCode() * 31;
        String status = this.status;
        return result + (status == null ? 0 : status.hashCode());
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("ApiError(errors=");
        builder.append(this.errors).append(", status=");
        builder.append(this.status).append(')');
        return builder.toString();
    }
}
