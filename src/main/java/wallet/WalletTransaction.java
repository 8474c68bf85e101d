/*
 * Value type for one wallet_transaction row, holding an id, an amount, a datetime string and a
 * type string. equals, hashCode and toString are each built from all four fields.
 */
package wallet;

import kotlin.jvm.internal.Intrinsics;

public final class WalletTransaction {
    public String datetime;
    public int id;
    public int amount;
    public String transactionType;

    public WalletTransaction(int id, int amount, String datetime, String transactionType) {
        // Both strings are required; a null for either one throws before any field is assigned.
        Intrinsics.checkNotNullParameter(datetime, "datetime");
        Intrinsics.checkNotNullParameter(transactionType, "transactionType");
        this.id = id;
        this.datetime = datetime;
        this.amount = amount;
        this.transactionType = transactionType;
    }

    public WalletTransaction() {
        throw null;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WalletTransaction)) {
            return false;
        }
        WalletTransaction walletTransaction = (WalletTransaction) obj;
        if (this.id != walletTransaction.id) {
            return false;
        }
        if (!Intrinsics.areEqual(this.datetime, walletTransaction.datetime)) {
            return false;
        }
        if (this.amount != walletTransaction.amount) {
            return false;
        }
        return Intrinsics.areEqual(this.transactionType, walletTransaction.transactionType);
    }

    @Override
    public final int hashCode() {
        // Folds the fields in the order id, datetime, amount, type: ((id*31 + hash(datetime))*31 +
        // amount)*31 + hash(type). Integer.hashCode returns the int itself, and the arithmetic
        // wraps on overflow.
        return this.transactionType.hashCode() + (Integer.hashCode(this.amount) + (this.datetime.hashCode() + Integer.hashCode(this.id) * 31) * 31) * 31;
    }

    @Override
    public final String toString() {
        // Produces text such as WalletTransaction(id=5, datetime=d, amount=250,
        // transactionType=t).
        StringBuilder builder = new StringBuilder("WalletTransaction(id=");
        builder.append(this.id);
        builder.append(", datetime=");
        builder.append(this.datetime);
        builder.append(", amount=");
        builder.append(this.amount);
        builder.append(", transactionType=");
        return builder.append(this.transactionType).append(')').toString();
    }
}
