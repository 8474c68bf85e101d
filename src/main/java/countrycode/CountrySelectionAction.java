package countrycode;

import ad.Function1;

import bd.Intrinsics;
import bd.Lambda;

import pc.Unit;

public final class CountrySelectionAction extends Lambda implements Function1 {
    public final CountryCodePickerFragment fragment;
    
    public CountrySelectionAction(CountryCodePickerFragment fragment) {
        super(1);
        this.fragment = fragment;
    }
    
    /**
     * Reads the fragment's onCountrySelected at click time, so a callback assigned after the
     * adapter was built still receives the selection.
     */
    @Override public final Object invoke(Object value) {
        String selectedItem = (String) value;
        Intrinsics.f(selectedItem, "selectedItem");
        fragment.onCountrySelected.invoke(selectedItem);
        fragment.f1();
        return Unit.INSTANCE;
    }
}
