/*
 * Holds the DiffUtil.ItemCallback that compares the old and new ApplicationModel entries whenever
 * the list is updated.
 */
package app.ui.common;

import androidx.recyclerview.widget.DiffUtil;
import kotlin.jvm.internal.Intrinsics;

import app.claim.model.ApplicationModel;


/**
 * Provides diff callbacks for ApplicationModel.
 *
 * Used by ApplicationItemDelegate to update the RecyclerView
 * when the application list changes.
 */
public final class ApplicationDiffCallbacks {
    public static final DiffUtil.ItemCallback diffCallback = new DiffUtil.ItemCallback() {
        @Override
        public final boolean areContentsTheSame(Object o1, Object o2) {
            ApplicationModel a = (ApplicationModel) o1;
            ApplicationModel b = (ApplicationModel) o2;

            Intrinsics.checkNotNullParameter(a, "oldItem");
            Intrinsics.checkNotNullParameter(b, "newItem");

            // Contents count as the same only when all twelve listed fields match. Object fields
            // go through Intrinsics.areEqual, which treats two nulls as equal; status, showDate,
            // hasDetails and statusBackground are compared with ==.
            return Intrinsics.areEqual(a.title, b.title) &&
                    Intrinsics.areEqual(a.shortDescription, b.shortDescription) &&
                    Intrinsics.areEqual(a.date, b.date) &&
                    Intrinsics.areEqual(a.timestamp, b.timestamp) &&
                    a.status == b.status &&
                    a.showDate == b.showDate &&
                    Intrinsics.areEqual(a.claimStatusDesc, b.claimStatusDesc) &&
                    Intrinsics.areEqual(a.claimId, b.claimId) &&
                    a.hasDetails == b.hasDetails &&
                    Intrinsics.areEqual(a.cid, b.cid) &&
                    Intrinsics.areEqual(a.externalStatus, b.externalStatus) &&
                    a.statusBackground == b.statusBackground;
        }

        @Override
        public final boolean areItemsTheSame(Object o1, Object o2) {
            ApplicationModel a = (ApplicationModel) o1;
            ApplicationModel b = (ApplicationModel) o2;

            Intrinsics.checkNotNullParameter(a, "oldItem");
            Intrinsics.checkNotNullParameter(b, "newItem");

            // Identity here is ApplicationModel.equals itself, not an id field. When equals
            // reports any difference, DiffUtil treats the entry as a different item and removes
            // and inserts it instead of updating it in place. areContentsTheSame is reached only
            // for pairs that already pass this check.
            return Intrinsics.areEqual(a, b);
        }
    };
}
