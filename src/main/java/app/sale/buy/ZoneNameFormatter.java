/*
 * Formats a zone as its name, followed, when a description exists, by a line break, the prefix and
 * the description.
 */
package app.sale.buy;

import kotlin.jvm.functions.Function1;
import app.transactions2.Zone;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ZoneNameFormatter extends Lambda implements Function1 {
    public final String prefix;

    public ZoneNameFormatter(String str) {
        super(1);
        this.prefix = str;
    }

    @Override
    public final Object invoke(Object obj) {
        Zone zone = (Zone) obj;
        Intrinsics.checkNotNullParameter(zone, "it");
        StringBuilder builder = new StringBuilder().append(zone.name);
        String str = zone.description;
        // For example, name A, prefix "Zone: " and description centre give A, a line break, then
        // "Zone: centre". A null description gives just A, and a null name is appended as the text
        // null.
        builder.append(str != null ? "\n" + this.prefix + str : "");
        return builder.toString();
    }
}
