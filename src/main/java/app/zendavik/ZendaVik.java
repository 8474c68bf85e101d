/*
 * Holds one rail_stops row as a value object with two mutable int keys and three final strings;
 * equality, hashing and toString all take every field into account.
 */
package app.zendavik;

import kotlin.jvm.internal.Intrinsics;

import app.util.HashUtils;


public final class ZendaVik {
    public int id;
    public int localId;
    public final String stopName;
    public final String companyId;
    public final String ibnr;

    /**
     * A null stopName, companyId or ibnr makes the Intrinsics check throw before any field is set;
     * the constructor takes localId before id.
     */
    public ZendaVik(int localId, int id, String stopName, String companyId, String ibnr) {
        Intrinsics.checkNotNullParameter(stopName, "stopName");
        Intrinsics.checkNotNullParameter(companyId, "companyId");
        Intrinsics.checkNotNullParameter(ibnr, "ibnr");
        this.localId = localId;
        this.id = id;
        this.stopName = stopName;
        this.companyId = companyId;
        this.ibnr = ibnr;
    }

    @Override
    public final String toString() {
        // Prints the fields in constructor order, e.g. ZendaVik(localId=1, id=7, stopName=...,
        // companyId=..., ibnr=...).
        StringBuilder b = new StringBuilder("ZendaVik(localId=");
        b.append(this.localId);
        b.append(", id=");
        b.append(this.id);
        b.append(", stopName=");
        b.append(this.stopName);
        b.append(", companyId=");
        b.append(this.companyId);
        b.append(", ibnr=");
        return b.append(this.ibnr).append(')').toString();
    }

    @Override
    public final int hashCode() {
        // The seed is localId times 31, so a localId of 2 gives 62; id, stopName and companyId are
        // then folded in with HashUtils.mixHash and 31, and ibnr's hash is added last. Since id
        // and localId can change, changing them while the object is in a hash-based collection
        // changes its hash.
        return this.ibnr.hashCode() + HashUtils.mixHash(this.companyId, HashUtils.mixHash(this.stopName, HashUtils.mixHash(this.id, Integer.hashCode(this.localId) * 31, 31), 31), 31);
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof ZendaVik)) {
            return false;
        }
        ZendaVik other = (ZendaVik) object;
        // The two ints are compared first, then the three strings with Intrinsics.areEqual,
        // returning false at the first difference; the same five fields feed hashCode.
        if (this.localId != other.localId) {
            return false;
        }
        if (this.id != other.id) {
            return false;
        }
        if (!Intrinsics.areEqual(this.stopName, other.stopName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.companyId, other.companyId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.ibnr, other.ibnr)) {
            return false;
        }
        return true;
    }
}
