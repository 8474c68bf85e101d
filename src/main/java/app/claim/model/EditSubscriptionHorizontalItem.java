/*
 * Holds a title and a mutable selected flag, with value equality, hashing and a label-style
 * toString over both fields.
 */
package app.claim.model;

import kotlin.jvm.internal.Intrinsics;
import app.paging.BuilderAppender;

public final class EditSubscriptionHorizontalItem {
    public final String title;
    /**
     * Mutable yet part of equals and hashCode, so toggling it changes the instance's hash.
     */
    public boolean selected;

    public EditSubscriptionHorizontalItem() {
        throw null;
    }

    public EditSubscriptionHorizontalItem(String title, boolean selected) {
        this.title = title;
        this.selected = selected;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EditSubscriptionHorizontalItem)) {
            return false;
        }
        EditSubscriptionHorizontalItem other = (EditSubscriptionHorizontalItem) obj;
        if (!Intrinsics.areEqual(this.title, other.title)) {
            return false;
        }
        if (this.selected != other.selected) {
            return false;
        }
        return true;
    }

    /**
     * Example: title "a" (hash 97) with selected true gives 97 * 31 + 1 = 3008. title has hashCode
     * called on it directly, so it must be non-null.
     */
    @Override
    public final int hashCode() {
        int titleHash = this.title.hashCode() * 31;
        return titleHash + (this.selected ? 1 : 0);
    }

    @Override
    public final String toString() {
        StringBuilder b = new StringBuilder("EditSubscriptionHorizontalItem(title=");
        b.append(this.title);
        b.append(", selected=");
        return BuilderAppender.append(b, this.selected, ')');
    }
}
