/*
 * Takes a date-time chosen in a picker, stores it unchanged as the view model's validFrom and
 * shows it in the fragment's dateText with the repository's dash formatter.
 */
package app.sale.buy;

import android.widget.TextView;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import app.logarchive.TimeRepository;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.ui.binding2.BuyFragmentBinding;
import pl.fenteto.spo.mob.quamedex.ui.sale.buy.BuyViewModel;

import java.time.OffsetDateTime;

public final class DateSelectedHandler extends Lambda implements Function1 {
    public final BuyFragment this$0;

    public DateSelectedHandler(BuyFragment buyFragment) {
        super(1);
        this.this$0 = buyFragment;
    }

    @Override
    public final Object invoke(Object selected) {
        OffsetDateTime offsetDateTime = (OffsetDateTime) selected;
        // The argument must be a non-null OffsetDateTime: another type fails the cast, and null
        // fails this check before validFrom is touched. Unlike the day-only path in
        // BuyResultListener, the time and offset are kept as given.
        Intrinsics.checkNotNullParameter(offsetDateTime, "selected");
        BuyViewModel viewModel = this.this$0.getViewModel();
        viewModel.validFrom = offsetDateTime;
        BuyFragmentBinding binding = this.this$0.binding;
        Intrinsics.checkNotNull(binding);
        TextView dateText = binding.dateText;
        TimeRepository timeRepository = this.this$0.getViewModel().timeRepository;
        String text = timeRepository.dateWithDashTimeFormatter.format(offsetDateTime);
        dateText.setText(text);
        return Unit.INSTANCE;
    }
}
