/*
 * Immutable value holding a sale transaction with a status and carrier type; equality, hashing and
 * printing go field by field, and each field may be null.
 */
package app.transactions3;

import kotlin.jvm.internal.Intrinsics;


import pl.fenteto.spo.mob.lib.spoapiclient.modules.trs.dmn.TransactionsV3Response;

public final class TransactionInfo {

    public final TransactionsV3Response.SaleTransactionResourceV3 transaction;
    public final String status;
    public final String carrierType;

    public TransactionInfo(TransactionsV3Response.SaleTransactionResourceV3 trs, String status, String carrierType) {
        this.transaction = trs;
        this.status = status;
        this.carrierType = carrierType;
    }

    @Override
    public String toString() {
        // Prints as Trans(trs=..., status=..., carrierType=...), with "null" for an absent field.
        StringBuilder append = new StringBuilder("Trans(trs=")
                .append(this.transaction)
                .append(", status=")
                .append(this.status)
                .append(", carrierType=");
        return append.append(this.carrierType).append(')').toString();
    }

    @Override
    public int hashCode() {
        TransactionsV3Response.SaleTransactionResourceV3 trs = this.transaction;
        int i = 0;
        // Hash is (h(trs)*31 + h(status))*31 + h(carrierType), with 0 for null; e.g. a null
        // transaction, status "A" (hash 65) and a null carrierType give (0 + 65)*31 + 0 = 2015.
        int iHashCode = (trs == null ? 0 : trs.hashCode()) * 31;
        String str = this.status;
        int iHashCode2 = (iHashCode + (str == null ? 0 : str.hashCode())) * 31;
        String str2 = this.carrierType;
        if (str2 != null) {
            i = str2.hashCode();
        }
        return iHashCode2 + i;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The class is final, so instanceof accepts only TransactionInfo objects, and null fails
        // here too.
        if (!(obj instanceof TransactionInfo)) {
            return false;
        }
        TransactionInfo other = (TransactionInfo) obj;
        // Intrinsics.areEqual counts two nulls as equal and otherwise calls equals, in line with
        // how hashCode treats nulls.
        if (!Intrinsics.areEqual(this.transaction, other.transaction)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.status, other.status)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.carrierType, other.carrierType)) {
            return false;
        }
        return true;
    }
}
