/*
 * Holds a product resource and a nullable Integer in final fields, and derives equality, hash and
 * text from both fields together.
 */
package app.ticket;

import kotlin.jvm.internal.Intrinsics;

import app.account.AccountUtilsKt;

import pl.fenteto.spo.mob.lib.spoapiclient.modules.epi.dmn.ProductResourceV2;

public final class OtherTicket {

    public final ProductResourceV2 prod;

    public final Integer leftToEnd;

    public OtherTicket(ProductResourceV2 productResourceV2, Integer num) {
        this.prod = productResourceV2;
        this.leftToEnd = num;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OtherTicket)) {
            return false;
        }
        OtherTicket otherTicket = (OtherTicket) obj;
        // Intrinsics.areEqual counts two nulls as equal, so two tickets with null prod and equal
        // leftToEnd compare equal.
        return Intrinsics.areEqual(this.prod, otherTicket.prod) && Intrinsics.areEqual(this.leftToEnd, otherTicket.leftToEnd);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        ProductResourceV2 productResourceV2 = this.prod;
        // A null field contributes 0. For example, null prod with leftToEnd 5 gives 0 * 31 + 5 =
        // 5, because an Integer hashes to its own value.
        int hashCode = (productResourceV2 == null ? 0 : productResourceV2.hashCode()) * 31;
        Integer num = this.leftToEnd;
        return hashCode + (num != null ? num.hashCode() : 0);
    }

    @Override // java.lang.Object
    public final String toString() {
        StringBuilder sb = new StringBuilder("OtherTicket(prod=");
        sb.append(this.prod);
        sb.append(", leftToEnd=");
        return AccountUtilsKt.appendAndToString(sb, this.leftToEnd, ')');
    }
}
