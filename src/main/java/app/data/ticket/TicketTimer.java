/*
 * Value object for one stored ticket timer: an id, a validTo string and a dynamic-travel flag.
 * Equality, hashing and text form all come from those three fields, so equal timers hash alike.
 */
package app.data.ticket;

import app.util.HashUtils;

import kotlin.jvm.internal.Intrinsics;

public final class TicketTimer {
    public final String id;
    public final boolean isDynamicTravel;
    public final String validTo;

    public TicketTimer() {
        throw null;
    }

    /**
     * Kotlin's parameter checks throw on a null id or validTo, so an instance built here holds two
     * non-null strings.
     */
    public TicketTimer(String id, String validTo, boolean isDynamicTravel) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(validTo, "validTo");
        this.id = id;
        this.validTo = validTo;
        this.isDynamicTravel = isDynamicTravel;
    }

    /**
     * Equal only when id, validTo and the flag all match; the strings are compared with equals,
     * not by reference.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TicketTimer)) {
            return false;
        }
        TicketTimer ticketTimer = (TicketTimer) obj;
        if (!Intrinsics.areEqual(this.id, ticketTimer.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.validTo, ticketTimer.validTo)) {
            return false;
        }
        if (this.isDynamicTravel != ticketTimer.isDynamicTravel) {
            return false;
        }
        return true;
    }

    /**
     * The id hash times 31 goes with validTo and 31 into HashUtils.mixHash, then 1 is added when
     * isDynamicTravel is true and 0 when it is false.
     */
    @Override
    public final int hashCode() {
        int idHash = this.id.hashCode() * 31;
        int combined = HashUtils.mixHash(this.validTo, idHash, 31);
        int dynamic = this.isDynamicTravel ? 1 : 0;
        return combined + (dynamic != 0 ? 1 : dynamic);
    }

    /**
     * Yields text such as TicketTimer(id=a1, validTo=x, isDynamicTravel=true).
     */
    @Override
    public final String toString() {
        StringBuilder b = new StringBuilder("TicketTimer(id=");
        b.append(this.id);
        b.append(", validTo=");
        b.append(this.validTo);
        b.append(", isDynamicTravel=");
        return b.append(this.isDynamicTravel).append(')').toString();
    }
}
