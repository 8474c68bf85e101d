package app.ui3;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class StringSelectionHandler extends Lambda implements Function1 {

    public final CountryCodeBottomSheet owner;

    public StringSelectionHandler(CountryCodeBottomSheet owner) {
        super(1);
        this.owner = owner;
    }

    /**
     * Forwards the pick to the sheet's onCountrySelected before calling dismiss(). A null selection
     * throws before either runs.
     */
    @Override
    public Object invoke(Object country) {
        String selectedItem = (String)country;
        Intrinsics.checkNotNullParameter(selectedItem, "selectedItem");
        this.owner.onCountrySelected.invoke(selectedItem);
        this.owner.dismiss();
        return Unit.INSTANCE;
    }

}
