package ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.fenteto.innompa.m2go.R;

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

    public static FragmentBottomDateTimePickerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /** [inflate] under the name the pickers call. */
    public static FragmentBottomDateTimePickerBinding inflateDatePicker(LayoutInflater inflater) {
        return inflate(inflater);
    }

    public static FragmentBottomDateTimePickerBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_bottom_date_time_picker, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentBottomDateTimePickerBinding bind(View rootView) {
        int id = R.id.core_date_picker_bt_save;
        Button save = ViewBindings.findChildViewById(rootView, id);
        if (save != null) {
            id = R.id.core_date_picker_cl;
            ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container != null) {
                id = R.id.core_date_picker_dp;
                DatePicker datePicker = ViewBindings.findChildViewById(rootView, id);
                if (datePicker != null) {
                    id = R.id.core_date_picker_tp;
                    TimePicker timePicker = ViewBindings.findChildViewById(rootView, id);
                    if (timePicker != null) {
                        id = R.id.core_date_picker_tv_title;
                        TextView title = ViewBindings.findChildViewById(rootView, id);
                        if (title != null) {
                            return new FragmentBottomDateTimePickerBinding((ConstraintLayout) rootView, save,
                                    container, datePicker, timePicker, title);
                        }
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
