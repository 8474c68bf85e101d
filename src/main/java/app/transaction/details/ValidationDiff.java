/*
 * Holds one shared DiffUtil callback that ValidationRowAdapter uses to compare lists of validation
 * pairs.
 */
package app.transaction.details;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

import app.transactions2.Transaction;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class ValidationDiff {

    public static final DiffUtil.ItemCallback<Transaction.ValidationPair> CALLBACK = new ValidationDiffCallback();

    public static class ValidationDiffCallback extends DiffUtil.ItemCallback<Transaction.ValidationPair> {

        // Rows count as the same item when either the start ids or the stop ids match.
        @Override
        public final boolean areItemsTheSame(@NonNull Transaction.ValidationPair oldItem, @NonNull Transaction.ValidationPair newItem) {
            Transaction.ValidationPair.Validation oldStart = oldItem.start;
            // A missing start validation counts as a null id, so two pairs that both lack a start
            // count as the same item here. Example: old start 5 with stop 7, new start 6 with stop
            // 7: the starts differ, the stops match, so the result is true.
            Integer oldStartId = oldStart != null ? oldStart.id : null;
            Transaction.ValidationPair.Validation newStart = newItem.start;
            Integer newStartId = newStart != null ? newStart.id : null;
            if (!Intrinsics.areEqual(oldStartId, newStartId)) {
                Transaction.ValidationPair.Validation oldStop = oldItem.stop;
                Integer oldStopId = oldStop != null ? oldStop.id : null;
                Transaction.ValidationPair.Validation newStop = newItem.stop;
                // The stop ids are compared only after the start ids differ; two pairs whose
                // starts and stops both differ are treated as different items.
                Integer newStopId = newStop != null ? newStop.id : null;
                if (!Intrinsics.areEqual(oldStopId, newStopId)) {
                    return false;
                }
            }
            return true;
        }

        @Override
        public final boolean areContentsTheSame(@NonNull Transaction.ValidationPair oldItem, @NonNull Transaction.ValidationPair newItem) {
            // The contents compare through ValidationPair.equals; when it returns false the row is
            // rebound.
            return Objects.equals(oldItem, newItem);
        }
    }
}
