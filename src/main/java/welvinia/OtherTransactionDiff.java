/*
 * Holds the diff callback OtherTransactionAdapter passes to its paging base class. Two items count
 * as the same item only when fully equal under OtherTransactionItem.equals, and their contents
 * count as the same when inspection, item type and validation all match.
 */
package welvinia;

import androidx.recyclerview.widget.DiffUtil;
import kotlin.jvm.internal.Intrinsics;

public final class OtherTransactionDiff {
	public static final DiffUtil.ItemCallback DIFF_CALLBACK = new DiffUtil.ItemCallback() {
		public boolean areContentsTheSame(Object old, Object nerw) {
			// Null arguments throw NullPointerException instead of comparing as different.
			if (old == null) {
				throw new NullPointerException();
			}
			
			if (nerw == null) {
				throw new NullPointerException();
			}
			return Intrinsics.areEqual(((OtherTransactionItem) nerw).inspection, ((OtherTransactionItem) old).inspection)
					&& ((OtherTransactionItem) nerw).itemType == ((OtherTransactionItem) old).itemType
					&& Intrinsics.areEqual(((OtherTransactionItem) nerw).validation, ((OtherTransactionItem) old).validation);
		}
		
		public boolean areItemsTheSame(Object old, Object nerw) {
			if (old == null) {
				throw new NullPointerException();
			}
	
			if (nerw == null) {
				throw new NullPointerException();
			}
			return Intrinsics.areEqual((OtherTransactionItem) old, (OtherTransactionItem) nerw);
		}
		
	};
	
}
