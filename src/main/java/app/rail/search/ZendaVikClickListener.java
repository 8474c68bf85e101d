/*
 * Handles clicks for RailSearchFragment, with the action code given at construction choosing what
 * a click does. Codes 0 and 1 open a stop-selection sheet for the departure or the destination
 * stop, list the stops the view model finds for the fragment's args.id, and record in
 * editingFromStop which of the two is being edited. Any other code hides the keyboard when an
 * activity is present and opens a date-and-time picker on the parent fragment manager.
 */
package app.rail.search;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import java.util.Calendar;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import app.ui.datetimepicker.DateTimePickerDialog;
import pl.fenteto.innompa.m2go.R;
import app.zendavik.ZendaVik;
import app.ui.util.WindowUtilsKt;

public final class ZendaVikClickListener implements View.OnClickListener {
    /**
     * 0 picks the departure stop, 1 the destination stop, and every other value opens the
     * date-and-time picker.
     */
    public final int action;
    public final RailSearchFragment fragment;

    public ZendaVikClickListener(RailSearchFragment railSearchFragment, int action) {
        this.action = action;
        this.fragment = railSearchFragment;
    }

    @Override 
    public final void onClick(View view) {
        int action = this.action;
        RailSearchFragment railSearchFragment = this.fragment;
        switch (action) {
            case 0:
                Intrinsics.checkNotNullParameter(railSearchFragment, "this$0");
                // A null args.id is replaced by the string "-1" before the stop lookup; case 1
                // does the same.
                List<ZendaVik> stops = railSearchFragment.getViewModel().findStops(railSearchFragment.args.id != null ? railSearchFragment.args.id : "-1");
                String title = railSearchFragment.getString(R.string.sale_rail_ticket_from_stop);
                Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.sale_rail_ticket_from_stop)");
                // The sheet receives the stop list, the title and the search fragment itself.
                SearchStopsSheetFragment activityInjectorBase = new SearchStopsSheetFragment(stops, title, railSearchFragment);
                activityInjectorBase.show(railSearchFragment.getParentFragmentManager(), activityInjectorBase.getTag());
                // TRUE marks the departure stop as the one being edited; case 1 sets FALSE for the
                // destination.
                railSearchFragment.editingFromStop = Boolean.TRUE;
                return;
            case 1:
                Intrinsics.checkNotNullParameter(railSearchFragment, "this$0");
                List<ZendaVik> stops2 = railSearchFragment.getViewModel().findStops(railSearchFragment.args.id != null ? railSearchFragment.args.id : "-1");
                String title2 = railSearchFragment.getString(R.string.sale_rail_ticket_to_stop);
                Intrinsics.checkNotNullExpressionValue(title2, "getString(R.string.sale_rail_ticket_to_stop)");
                SearchStopsSheetFragment activityInjectorBase2 = new SearchStopsSheetFragment(stops2, title2, railSearchFragment);
                activityInjectorBase2.show(railSearchFragment.getParentFragmentManager(), activityInjectorBase2.getTag());
                railSearchFragment.editingFromStop = Boolean.FALSE;
                return;
            default:
                Intrinsics.checkNotNullParameter(railSearchFragment, "this$0");
                // getActivity() can return null. In that case the keyboard step is skipped but the picker
                // is still shown.
                FragmentActivity activity = railSearchFragment.getActivity();
                if (activity != null) {
                    WindowUtilsKt.hideKeyboard(activity);
                }
                String dateTitle = railSearchFragment.getString(R.string.sale_rail_ticket_date);
                String pickLabel = railSearchFragment.getString(R.string.sale_rail_ticket_pick);
                // The picker gets the fragment's selectedDateTime and, separately, the current
                // time in milliseconds taken at the moment of the click.
                long timeInMillis = Calendar.getInstance().getTimeInMillis();
                Calendar calendar = railSearchFragment.selectedDateTime;
                Intrinsics.checkNotNullExpressionValue(dateTitle, "getString(R.string.sale_rail_ticket_date)");
                // The picker is shown on the parent fragment manager under the tag
                // "BottomDateTimePicker", with dateTitle as its title and pickLabel as the second
                // text.
                new DateTimePickerDialog(railSearchFragment, calendar, dateTitle, pickLabel, Long.valueOf(timeInMillis)).show(railSearchFragment.getParentFragmentManager(), "BottomDateTimePicker");
                return;
        }
    }
}
