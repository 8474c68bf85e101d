/*
 * A one-argument Kotlin function that copies a note string into the financial details sheet's note
 * view and returns Unit.
 */
package app.transaction.details;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import databinding.FinancialDetailsSheetBinding;
import pl.fenteto.spo.mob.quamedex.ui.transaction.details.FinancialDetailsSheetFragment;

public final class NoteTextBinder extends Lambda implements Function1 {
    public final FinancialDetailsSheetFragment fragment;

    public NoteTextBinder(FinancialDetailsSheetFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object o) {
        String s = (String) o;
        FinancialDetailsSheetBinding binding;
        int flag;
        // A null or empty string leaves the note view untouched, so it keeps whatever text it had.
        // For any other string the binding must be set, or checkNotNull throws.
        if (s != null && s.length() > 0) {
            flag = 1;
        } else {
            flag = 0;
        }
        if (flag != 0) {
            binding = fragment.binding;
            Intrinsics.checkNotNull(binding);
            binding.financialDetailsTvNote.setText(s);
        }
        return Unit.INSTANCE;
    }
}
