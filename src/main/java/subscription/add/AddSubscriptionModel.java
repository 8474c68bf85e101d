/*
 * Holds one subscription list entry: a title, an optional description and an icon resource, which
 * the constructor always sets to the ic_tram_black drawable. Equality and hashing cover all three
 * fields.
 */
package subscription.add;

import kotlin.jvm.internal.Intrinsics;

import pl.fenteto.innompa.m2go.R;


final public class AddSubscriptionModel {
    final public String title;
    final public String description;
    final public int iconRes;

    public AddSubscriptionModel(String title, String description) {
        this.title = title;
        this.description = description;
        this.iconRes = R.drawable.ic_tram_black;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof AddSubscriptionModel) {
                AddSubscriptionModel other = (AddSubscriptionModel)o;
                if (Intrinsics.areEqual(this.title, other.title) && Intrinsics.areEqual(this.description, other.description) && this.iconRes == other.iconRes) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        // Combines the fields as (title*31 + description)*31 + iconRes, using 0 for a null
        // description; title must be non-null here. For example, hashes 2, 5 and 7 give
        // (2*31+5)*31+7 = 2084.
        int result = this.title.hashCode() * 31;
        String description = this.description;
        int withDescription = (result + (description == null ? 0 : description.hashCode())) * 31;
        return Integer.hashCode(this.iconRes) + withDescription;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("AddSubscriptionModel(title=").append(this.title).append(", description=").append(this.description).append(", icon=");
        return builder.append(this.iconRes).append(')').toString();
    }
}
