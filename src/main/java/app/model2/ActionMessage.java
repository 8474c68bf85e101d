/*
 * Immutable message that pairs a required enum action with an optional, untyped payload. It is
 * compared by value: equals, hashCode and toString all read both fields, so two messages with the
 * same action and equal data are interchangeable as map keys or in change checks.
 */
package app.model2;

import kotlin.jvm.internal.Intrinsics;

public final class ActionMessage<T extends Enum<T>> {
    public final T action;
    public final Object data;

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ActionMessage)) {
            return false;
        }
        ActionMessage<?> otherMessage = (ActionMessage<?>) other;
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
        // The hash is the action hash times 31 plus the data hash, with null data counting as 0;
        // action is never null here because the constructor rejects it.
        int result = this.action.hashCode() * 31;
        Object data = this.data;
        return result + (data == null ? 0 : data.hashCode());
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("Msg(action=");
        builder.append(this.action).append(", data=");
        builder.append(this.data).append(')');
        return builder.toString();
    }

    public ActionMessage(T action, Object data) {
        Intrinsics.checkNotNullParameter(action, "action");
        this.action = action;
        this.data = data;
    }
}
