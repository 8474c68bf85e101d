/*
 * Tap callback for the country adapter that passes the selected string to the fragment's
 * onCountrySelected and then closes the sheet.
 */
package countrycode;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CountrySelectionAction extends Lambda implements Function1 {
    public final CountryCodePickerFragment fragment;
    
    public CountrySelectionAction(CountryCodePickerFragment fragment) {
        super(1);
        this.fragment = fragment;
    }
    
    @Override public final Object invoke(Object value) {
        String selectedItem = (String) value;
        Intrinsics.checkNotNullParameter(selectedItem, "selectedItem");
        // The callback runs before dismiss, so it is called while the fragment is still attached.
        fragment.onCountrySelected.invoke(selectedItem);
        fragment.dismiss();
        return Unit.INSTANCE;
    }
}
