/*
 * Diff rules for zone lists. Two zones count as the same item only when name, code, description
 * and additionalElem all match. Their contents count as the same when Zone's equals says so.
 */
package app.zenmezo;

import androidx.recyclerview.widget.DiffUtil;

import app.transactions2.Zone;

import kotlin.jvm.internal.Intrinsics;

public final class ZoneDiffCallbacks {
    public static final DiffUtil.ItemCallback<Zone> DIFF_CALLBACK = new DiffUtil.ItemCallback<Zone>() {
        @Override
        public final boolean areItemsTheSame(Zone oldItem, Zone newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            // Every listed field takes part in identity, so two zones that differ in any of them,
            // even only the name, are treated as different items and not as one item that changed.
            return Intrinsics.areEqual(oldItem.name, newItem.name) && Intrinsics.areEqual(oldItem.code, newItem.code)
                    && Intrinsics.areEqual(oldItem.description, newItem.description)
                    && Intrinsics.areEqual(oldItem.additionalElem, newItem.additionalElem);
        }

        @Override
        public final boolean areContentsTheSame(Zone oldItem, Zone newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            // Defers entirely to Zone's equals.
            return Intrinsics.areEqual(oldItem, newItem);
        }
    };
}
