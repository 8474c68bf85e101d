/*
 * Bundles the arguments for opening InvoiceActivity and gives them value semantics. Defaults are
 * chosen through the constructor's mask, and createIntent turns the fields into flags and extras.
 * equals, hashCode and toString all use the same three fields: intentFlags, transactionIds and
 * invoiceNumberToShow.
 */
package invoice.tasks;

import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

import app.base2.ActivityIntentSource;
import app.di2.IntentsKt;

import pl.fenteto.spo.mob.quamedex.ui.transaction.invoice.InvoiceActivity;
import kotlin.jvm.internal.Intrinsics;

public final class InvoiceActivityArgs implements ActivityIntentSource {
    public final Integer intentFlags;
    public final String invoiceNumberToShow;
    public final List<Integer> transactionIds;

    public InvoiceActivityArgs() {
        // Mask 7 sets bits 2 and 4, so both the id list and the invoice number become null; bit 1
        // is not read.
        this(null, null, 7);
    }

    // mask bits mark the arguments that fall back to null
    public InvoiceActivityArgs(List list, String str, int mask) {
        // Bit 2 drops the list and bit 4 drops the number; for example, mask 4 keeps the given
        // list and nulls the number.
        List ids = (mask & 2) != 0 ? null : list;
        String number = (mask & 4) != 0 ? null : str;
        this.intentFlags = null;
        this.transactionIds = ids;
        this.invoiceNumberToShow = number;
    }

    @Override
    public Intent createIntent(Context context) {
        Intent intent = IntentsKt.createIntent(context, "activity", context, InvoiceActivity.class);
        Integer num = this.intentFlags;
        if (Boolean.valueOf(num != null && num.intValue() != 0).booleanValue()) {
            intent.setFlags(num.intValue());
        }
        List<Integer> list = this.transactionIds;
        if (list != null) {
            // putIntegerArrayListExtra takes an ArrayList, so the list is copied into one; a null
            // list adds no extra at all.
            intent.putIntegerArrayListExtra("transactionIdsKey", new ArrayList<>(list));
        }
        // Written even when null, unlike the id list.
        intent.putExtra("invoiceNumberToShowKey", this.invoiceNumberToShow);
        return intent;
    }

    public int hashCode() {
        Integer num = this.intentFlags;
        // Computes (flags*31 + list)*31 + number, using 0 for nulls, which matches equals; with
        // flags and list both null the result is just the number's hashCode, and all-null fields
        // give 0.
        int hash = (num != null ? num.hashCode() : 0) * 31;
        List<Integer> list = this.transactionIds;
        int hash2 = (hash + (list != null ? list.hashCode() : 0)) * 31;
        String str = this.invoiceNumberToShow;
        return hash2 + (str != null ? str.hashCode() : 0);
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof InvoiceActivityArgs)) {
            return false;
        }
        InvoiceActivityArgs invoiceActivityArgs = (InvoiceActivityArgs) obj;
        // Intrinsics.areEqual treats two nulls as equal, so two instances built by the no-argument
        // constructor are equal to each other.
        return Intrinsics.areEqual(this.intentFlags, invoiceActivityArgs.intentFlags) && Intrinsics.areEqual(this.transactionIds, invoiceActivityArgs.transactionIds) && Intrinsics.areEqual(this.invoiceNumberToShow, invoiceActivityArgs.invoiceNumberToShow);
    }

    public String toString() {
        return new StringBuilder("InvoiceActivityArgs(intentFlags=").append(this.intentFlags).append(", transactionIds=").append(this.transactionIds).append(", invoiceNumberToShow=").append(this.invoiceNumberToShow).append(')').toString();
    }
}
