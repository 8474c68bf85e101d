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

            // Status text, font color and background are not in this comparison. A change in only
            // those fields leaves this check true.
            return Intrinsics.areEqual(a.getTitle(), b.getTitle()) &&
                    Intrinsics.areEqual(a.getShortDescription(), b.getShortDescription()) &&
                    Intrinsics.areEqual(a.getDate(), b.getDate()) &&
                    Intrinsics.areEqual(a.getTimestamp(), b.getTimestamp()) &&
                    a.getStatus() == b.getStatus() &&
                    a.getShowDate() == b.getShowDate() &&
                    Intrinsics.areEqual(a.getClaimStatusDesc(), b.getClaimStatusDesc()) &&
                    Intrinsics.areEqual(a.getClaimId(), b.getClaimId()) &&
                    a.getHasDetails() == b.getHasDetails() &&
                    Intrinsics.areEqual(a.getCid(), b.getCid()) &&
                    Intrinsics.areEqual(a.getExternalStatus(), b.getExternalStatus()) &&
                    a.getStatusBackground() == b.getStatusBackground();
        }

        @Override
        public final boolean areItemsTheSame(Object o1, Object o2) {
            ApplicationModel a = (ApplicationModel) o1;
            ApplicationModel b = (ApplicationModel) o2;

            Intrinsics.checkNotNullParameter(a, "oldItem");
            Intrinsics.checkNotNullParameter(b, "newItem");

            // Compares whole objects, so the result depends entirely on how ApplicationModel
            // defines equals.
            return Intrinsics.areEqual(a, b);
        }
    };
}
