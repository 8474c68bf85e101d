/*
 * Injection entry point taking an OffsetTimePickerFragment.
 */
package app.ui.datetimepicker;

public interface DialogInjector {
   void inject(OffsetTimePickerFragment unused);
}
