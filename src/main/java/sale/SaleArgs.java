/*
 * Builds the Intent that opens SaleActivity, carrying goToMyTickets as a boolean extra and
 * optionally replacing the Intent's flags. Equality, hashing and text cover both fields.
 */
package sale;

import android.content.Context;
import android.content.Intent;

import kotlin.jvm.internal.Intrinsics;

import app.di2.IntentsKt;

import app.base2.ActivityIntentSource;

import pl.fenteto.spo.mob.quamedex.ui.sale.SaleActivity;

public final class SaleArgs implements ActivityIntentSource {

    public final Integer intentFlags;

    public final boolean goToMyTickets;


    public SaleArgs() {
        // Mask 3 has bit 0 set, so intentFlags becomes null and goToMyTickets false.
        this(3, null);
    }

    // Bit 0 of mask selects the default (null) for intentFlags
    public SaleArgs(int mask, Integer intentFlags) {
        // Every path through this constructor leaves goToMyTickets false; only the
        // Integer-and-boolean constructor can set it true.
        this((mask & 1) != 0 ? null : intentFlags, false);
    }

    public SaleArgs(Integer intentFlags, boolean goToMyTickets) {
        this.intentFlags = intentFlags;
        this.goToMyTickets = goToMyTickets;
    }

    @Override
    public Intent createIntent(Context context) {
        Intent intent = IntentsKt.createIntent(
                context,
                "activity",
                context,
                SaleActivity.class
        );
        String FLAG_GO_TO_MY_TICKETS = "flag_go_to_my_tickets";
        intent.putExtra(FLAG_GO_TO_MY_TICKETS, goToMyTickets);
        // Null and 0 both leave the flags from IntentsKt.createIntent untouched. Any other value
        // replaces them entirely, because setFlags overwrites instead of adding.
        if (intentFlags != null && intentFlags != 0) intent.setFlags(intentFlags);
        return intent;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) { return true; }
        if (!(other instanceof SaleArgs)) { return false; }
        SaleArgs otherSaleArgs = (SaleArgs) other;
        if (!Intrinsics.areEqual(intentFlags, otherSaleArgs.intentFlags)) { return false; }
        return goToMyTickets == otherSaleArgs.goToMyTickets;
    }

    @Override
    public int hashCode() {
        int result = intentFlags != null ? intentFlags.hashCode() : 0;
        // After the 31 multiplier, true contributes 1 and false 0.
        result = 31 * result + (goToMyTickets ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "SaleArgs(intentFlags=" + intentFlags + ", goToMyTickets=" + goToMyTickets + ')';
    }
}
