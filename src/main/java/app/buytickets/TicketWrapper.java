/*
 * Immutable row model for the ticket list. It holds a view type, an optional header string
 * resource id, an optional ticket group, an optional product list and an image resource. equals
 * and hashCode cover all five fields, so two wrappers count as the same item only when every field
 * matches.
 */
package app.buytickets;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import pl.fenteto.module.network.models.mmm.TicketGroup;
import model.ClockSource;
import strings.IntStringBuilderFinisher;

public final class TicketWrapper {
    public final TicketGroup group;
    public final int imageResource;
    public final Integer name;
    public final List<ClockSource> products;
    public final int type;

    // Bits 2, 4 and 8 of mask leave name, group and products unset
    public TicketWrapper(int i, Integer num, TicketGroup ticketGroup, ArrayList array, int i2, int mask) {
        // For example, mask 6 clears name and group but keeps products, because 6 & 2 and 6 & 4
        // are non-zero while 6 & 8 is zero.
        Integer num2 = (mask & 2) != 0 ? null : num;
        TicketGroup ticketGroup2 = (mask & 4) != 0 ? null : ticketGroup;
        ArrayList arrayList = (mask & 8) != 0 ? null : array;
        this.type = i;
        this.name = num2;
        this.group = ticketGroup2;
        this.products = arrayList;
        this.imageResource = i2;
    }

    public TicketWrapper() {
        // Throws NullPointerException on every call, so wrappers can only be made through the
        // six-argument constructor.
        throw null;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TicketWrapper)) {
            return false;
        }
        TicketWrapper ticketWrapper = (TicketWrapper) obj;
        if (this.type != ticketWrapper.type) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, ticketWrapper.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.group, ticketWrapper.group)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.products, ticketWrapper.products)) {
            return false;
        }
        return this.imageResource == ticketWrapper.imageResource;
    }

    public final int hashCode() {
        // Multiplies by 31 over type, name, group, products and imageResource in that order, and
        // each null field adds 0.
        int iHashCode = Integer.hashCode(this.type) * 31;
        Integer num = this.name;
        int iHashCode2 = (iHashCode + (num == null ? 0 : num.hashCode())) * 31;
        TicketGroup ticketGroup = this.group;
        int iHashCode3 = (iHashCode2 + (ticketGroup == null ? 0 : ticketGroup.hashCode())) * 31;
        List<ClockSource> list = this.products;
        return Integer.hashCode(this.imageResource) + ((iHashCode3 + (list != null ? list.hashCode() : 0)) * 31);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("TicketWrapper(type=");
        sb.append(this.type);
        sb.append(", name=");
        sb.append(this.name);
        sb.append(", group=");
        sb.append(this.group);
        sb.append(", products=");
        sb.append(this.products);
        sb.append(", imageResource=");
        return IntStringBuilderFinisher.finish(sb, this.imageResource, ')');
    }
}
