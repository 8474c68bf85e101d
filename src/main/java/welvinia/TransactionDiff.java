/*
 * Paging diff rules for transaction items. areItemsTheSame decides identity by null-safe equality
 * of the two whole Transaction objects, so it depends on Transaction.equals. areContentsTheSame
 * compares a long list of individual fields and stops at the first difference. Both methods cast
 * their arguments to Transaction and throw on null.
 */
package welvinia;

import androidx.recyclerview.widget.DiffUtil;

import kotlin.jvm.internal.Intrinsics;
import app.transactions2.Transaction;

public final class TransactionDiff {
    public static final DiffUtil.ItemCallback INSTANCE = new DiffUtil.ItemCallback() {
        @Override
        public final boolean areContentsTheSame(Object o, Object o1) {
            Transaction transaction = (Transaction) o;
            Transaction transaction2 = (Transaction) o1;
            Intrinsics.checkNotNullParameter(transaction, "oldItem");
            Intrinsics.checkNotNullParameter(transaction2, "newItem");
            // type, icon and itemType are compared with ==; every other field uses
            // Intrinsics.areEqual, where two nulls count as equal and null against a value does
            // not. Fields not named here never make contents differ. Example: two items that
            // differ only in saleTime, "10:15" against "10:20", report different contents, so the
            // row is rebound.
            return Intrinsics.areEqual(transaction2.idTransaction, transaction.idTransaction) && transaction2.type == transaction.type && transaction2.icon == transaction.icon && Intrinsics.areEqual(transaction2.name, transaction.name) && Intrinsics.areEqual(transaction2.cost, transaction.cost) && Intrinsics.areEqual(transaction2.saving, transaction.saving) && Intrinsics.areEqual(transaction2.saleTime, transaction.saleTime) && Intrinsics.areEqual(transaction2.saleDate, transaction.saleDate) && Intrinsics.areEqual(transaction2.statusResId, transaction.statusResId) && Intrinsics.areEqual(transaction2.companyName, transaction.companyName) && Intrinsics.areEqual(transaction2.description, transaction.description) && Intrinsics.areEqual(transaction2.git, transaction.git) && Intrinsics.areEqual(transaction2.validationPairs, transaction.validationPairs) && Intrinsics.areEqual(transaction2.tickets, transaction.tickets) && transaction2.itemType == transaction.itemType && Intrinsics.areEqual(transaction2.bg, transaction.bg) && Intrinsics.areEqual(transaction2.tripTransactionIds, transaction.tripTransactionIds) && Intrinsics.areEqual(transaction2.financeTransStatus, transaction.financeTransStatus) && Intrinsics.areEqual(transaction2.saleType, transaction.saleType) && Intrinsics.areEqual(transaction2.validity, transaction.validity) && Intrinsics.areEqual(transaction2.refundTicketName, transaction.refundTicketName) && Intrinsics.areEqual(transaction2.undoCount, transaction.undoCount);
        }

        @Override
        public final boolean areItemsTheSame(Object o, Object o1) {
            Transaction transaction = (Transaction) o;
            Transaction transaction2 = (Transaction) o1;
            Intrinsics.checkNotNullParameter(transaction, "oldItem");
            Intrinsics.checkNotNullParameter(transaction2, "newItem");
            return Intrinsics.areEqual(transaction, transaction2);
        }
    };
}
