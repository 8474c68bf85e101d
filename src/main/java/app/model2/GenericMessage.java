/*
 * Immutable message pairing a required enum action with a payload of generic type D. Equals,
 * hashCode and toString read both fields; the hash is the action hash times 31 plus the payload
 * hash, with a null payload adding 0.
 */
package app.model2;

import kotlin.jvm.internal.Intrinsics;

public final class GenericMessage<T extends Enum<T>, D> {
    public final T action;
    public final D data;

    public GenericMessage() {
        // Never produces an instance, since throw null raises a NullPointerException. Objects come
        // only from the two-argument constructor, which rejects a null action.
        throw null;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof GenericMessage)) {
            return false;
        }
        GenericMessage<?, ?> otherMessage = (GenericMessage<?, ?>) other;
        if (!Intrinsics.areEqual(this.action, otherMessage.action)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.data, otherMessage.data)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int result = this.action.hashCode() * 31;
        D data = this.data;
        return result + (data == null ? 0 : data.hashCode());
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("GenericMessage(action=");
        builder.append(this.action).append(", data=");
        builder.append(this.data).append(')');
        return builder.toString();
    }

    public GenericMessage(T action, D data) {
        Intrinsics.checkNotNullParameter(action, "action");
        this.action = action;
        this.data = data;
    }
}
