/*
 * Immutable pair of a title and a relative-time text, compared, hashed and printed by both fields.
 */
package app.claim.model;

import kotlin.jvm.internal.Intrinsics;

public final class WidgetMessage {
    public final String timeAgo;
    public final String title;

    /**
     * Neither argument is checked; equals tolerates null, but hashCode calls hashCode on both
     * fields, so both must be non-null before hashing.
     */
    public WidgetMessage(String title, String timeAgo) {
        this.title = title;
        this.timeAgo = timeAgo;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WidgetMessage)) {
            return false;
        }
        WidgetMessage widgetMessage = (WidgetMessage) obj;
        if (!Intrinsics.areEqual(this.title, widgetMessage.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.timeAgo, widgetMessage.timeAgo)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // title's hash times 31 plus timeAgo's hash, the same fold the other models here use.
        return this.timeAgo.hashCode() + (this.title.hashCode() * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("WidgetMessage(title=");
        sb.append(this.title);
        sb.append(", timeAgo=");
        sb.append(this.timeAgo);
        sb.append(')');
        return sb.toString();
    }
}
