/*
 * DiffUtil callback for Zone lists: two items are the same entry when Zone equality says so, and
 * their contents match when both name and code are equal.
 */
package app.zenmezo;

import app.transactions2.Zone;
import androidx.recyclerview.widget.DiffUtil;
import kotlin.jvm.internal.Intrinsics;

public final class RouteItemDiff {
    public static final DiffUtil.ItemCallback DIFF_CALLBACK = new DiffUtil.ItemCallback() {
        @Override
        public final boolean areContentsTheSame(Object obj, Object obj2) {
            Zone oldItem = (Zone) obj;
            Zone newItem = (Zone) obj2;
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            // Fields other than name and code are not compared, so a change only in those fields
            // triggers no rebind of the row.
            return Intrinsics.areEqual(oldItem.name, newItem.name) && Intrinsics.areEqual(oldItem.code, newItem.code);
        }

        @Override
        public final boolean areItemsTheSame(Object obj, Object obj2) {
            Zone oldItem = (Zone) obj;
            Zone newItem = (Zone) obj2;
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            // Identity follows Zone's own equals, so if equals is stricter than name and code, an
            // edited zone is treated as a removal and an insert rather than a change.
            return Intrinsics.areEqual(oldItem, newItem);
        }
    };
}
