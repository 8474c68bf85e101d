package ui.binding2;

import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of fragment_bottom_date_time_picker, the date-and-time picker sheet. The fields
 * carry the names the pickers read them by (those of MultiLayoutBinding's picker variant):
 * titleView is the title, secondaryView the save button, primaryView the pickers' container,
 * inputField the DatePicker and labelView the TimePicker.
 */
public final class FragmentBottomDateTimePickerBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final Button secondaryView;
    public final ConstraintLayout primaryView;
    public final DatePicker inputField;
    public final TimePicker labelView;
    public final TextView titleView;

    private FragmentBottomDateTimePickerBinding(ConstraintLayout rootView, Button secondaryView,
            ConstraintLayout primaryView, DatePicker inputField, TimePicker labelView, TextView titleView) {
        this.rootView = rootView;
        this.secondaryView = secondaryView;
        this.primaryView = primaryView;
        this.inputField = inputField;
        this.labelView = labelView;
        this.titleView = titleView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /** The root view as the ConstraintLayout it is. */
    public ConstraintLayout asConstraintLayout() {
        return rootView;
    }

    /**
     * Inflates the sheet through MultiLayoutBinding.inflateDateTimePicker (variant 10) and takes
     * its views under their own types.
     */
    public static FragmentBottomDateTimePickerBinding inflateDatePicker(LayoutInflater inflater) {
        MultiLayoutBinding picker = MultiLayoutBinding.inflateDateTimePicker(inflater);
        return new FragmentBottomDateTimePickerBinding(picker.asConstraintLayout(), (Button) picker.secondaryView,
                (ConstraintLayout) picker.primaryView, (DatePicker) picker.inputField, (TimePicker) picker.labelView,
                (TextView) picker.titleView);
    }
}
