/*
 * Callback contract that receives the Calendar a user selected.
 */
package app.ui.datetimepicker;

import java.util.Calendar;

public interface DateSelectionListener {
   void onDateSelected(Calendar selectedDate);
}
