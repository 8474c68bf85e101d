/*
 * Supplies the DiffUtil item callback for lists of attachment file name strings. For these items
 * identity and content are the same thing, so two entries match only when their strings are equal.
 */
package app.reportlog.work;

import androidx.recyclerview.widget.DiffUtil;

import kotlin.jvm.internal.Intrinsics;

public final class AttachmentDiffUtil {
    public static final AttachmentDiffCallback DIFF_CALLBACK = new AttachmentDiffCallback();

    /**
     * Both checks use plain equality, so a changed name is reported as a removal plus an
     * insertion, never as an in-place change. Null items fail the not-null checks.
     */
    public static final class AttachmentDiffCallback extends DiffUtil.ItemCallback<String> {
        @Override
        public final boolean areContentsTheSame(String str, String str2) {
            String str3 = str;
            String str4 = str2;
            Intrinsics.checkNotNullParameter(str3, "oldItem");
            Intrinsics.checkNotNullParameter(str4, "newItem");
            return Intrinsics.areEqual(str3, str4);
        }

        @Override
        public final boolean areItemsTheSame(String str, String str2) {
            String str3 = str;
            String str4 = str2;
            Intrinsics.checkNotNullParameter(str3, "oldItem");
            Intrinsics.checkNotNullParameter(str4, "newItem");
            return Intrinsics.areEqual(str3, str4);
        }
    }
}
