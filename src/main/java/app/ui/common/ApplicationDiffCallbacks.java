package app.ui.common;

import androidx.recyclerview.widget.u_2;

import app.claim.model.ApplicationModel;

import bd.l_2;

/**
 * Provides diff callbacks for ApplicationModel.
 *
 * Used by ApplicationItemDelegate to update the RecyclerView
 * when the application list changes.
 */
public final class ApplicationDiffCallbacks {
    public static final u_2.e_2 diffCallback = new u_2.e_2() {
        @Override
        public final boolean a(Object o1, Object o2) {
            ApplicationModel a = (ApplicationModel) o1;
            ApplicationModel b = (ApplicationModel) o2;

            l_2.f(a, "oldItem");
            l_2.f(b, "newItem");

            // Status text, font color and background are not in this comparison. A change in only
            // those fields leaves this check true.
            return l_2.a(a.getTitle(), b.getTitle()) &&
                    l_2.a(a.getShortDescription(), b.getShortDescription()) &&
                    l_2.a(a.getDate(), b.getDate()) &&
                    l_2.a(a.getTimestamp(), b.getTimestamp()) &&
                    a.getStatus() == b.getStatus() &&
                    a.getShowDate() == b.getShowDate() &&
                    l_2.a(a.getClaimStatusDesc(), b.getClaimStatusDesc()) &&
                    l_2.a(a.getClaimId(), b.getClaimId()) &&
                    a.getHasDetails() == b.getHasDetails() &&
                    l_2.a(a.getCid(), b.getCid()) &&
                    l_2.a(a.getExternalStatus(), b.getExternalStatus()) &&
                    a.getStatusBackground() == b.getStatusBackground();
        }

        @Override
        public final boolean b(Object o1, Object o2) {
            ApplicationModel a = (ApplicationModel) o1;
            ApplicationModel b = (ApplicationModel) o2;

            l_2.f(a, "oldItem");
            l_2.f(b, "newItem");

            // Compares whole objects, so the result depends entirely on how ApplicationModel
            // defines equals.
            return l_2.a(a, b);
        }
    };
}
