package welvinia;

import androidx.recyclerview.widget.u_2;
import kotlin.jvm.internal.Intrinsics;

public final class OtherTransactionDiff {
	public static final u_2.e_2 DIFF_CALLBACK = new u_2.e_2() {
		// Both arguments must be non-null. True when inspection, itemType and validation match;
		// text, icon and bg are not compared.
		public boolean a(Object old, Object nerw) {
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
		
		// Both arguments must be non-null. Compares the two items as a whole rather than three
		// fields.
		public boolean b(Object old, Object nerw) {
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
