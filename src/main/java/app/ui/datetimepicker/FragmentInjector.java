/*
 * Injection entry point taking a DateTimePickerDialog.
 */
package app.ui.datetimepicker;

public interface FragmentInjector {
   void inject(DateTimePickerDialog unused);
}
