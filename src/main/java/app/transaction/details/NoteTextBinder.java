package app.transaction.details;

import ad.Function1;
import app.ui.binding2.FinancialDetailsBinding;
import bd.Intrinsics;
import bd.Lambda;
import pc.Unit;
import pl.fenteto.spo.mob.quamedex.ui.transaction.details.FinancialDetailsSheetFragment;

/**
 * Writes the note only when the text is non-empty. A null or empty string leaves the previously
 * shown note unchanged.
 */
public final class NoteTextBinder extends Lambda implements Function1 {
    public final FinancialDetailsSheetFragment fragment;

    public NoteTextBinder(FinancialDetailsSheetFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object o) {
        String s = (String) o;
        FinancialDetailsBinding binding;
        int flag;
        if (s != null && s.length() > 0) {
            flag = 1;
        } else {
            flag = 0;
        }
        if (flag != 0) {
            binding = fragment.binding;
            Intrinsics.c(binding);
            binding.financialDetailsTvNote.setText(s);
        }
        return Unit.a;
    }
}
