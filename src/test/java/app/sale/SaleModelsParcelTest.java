/*
 * Writes Tariff, Price and DataFilters objects to a Parcel and reads them back through each
 * class's CREATOR, requiring the copy to equal the original. Every field holds a distinct value,
 * so fields written and read in different orders show up as a mismatch, and the all-null cases
 * cover the nullable fields.
 */
package app.sale;

import static org.junit.Assert.assertEquals;

import android.os.Parcel;
import android.os.Parcelable;

import app.sale.types.DataFilters;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SaleModelsParcelTest {
    private static <T extends Parcelable> T roundTrip(T value, Parcelable.Creator<?> creator) {
        Parcel parcel = Parcel.obtain();
        try {
            value.writeToParcel(parcel, 0);
            // Rewinding to position 0 is needed before reading; without it the creator would start
            // at the end of what was written.
            parcel.setDataPosition(0);
            @SuppressWarnings("unchecked")
            T read = (T) creator.createFromParcel(parcel);
            return read;
        } finally {
            // The parcel is recycled even when writing or reading throws.
            parcel.recycle();
        }
    }

    @Test
    public void tariffKeepsEveryFieldInPlace() {
        // No two arguments are equal, so two fields read back in each other's place make equals
        // fail.
        Tariff tariff = new Tariff(1, 2, 3, "C4", "K5", "P6", "S7", "T8", 9, 10, "M11", "V12", 13, "U14", "A15", 16, "D17");
        assertEquals(tariff, roundTrip(tariff, Tariff.CREATOR));
        Tariff empty = new Tariff(0, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null);
        assertEquals(empty, roundTrip(empty, Tariff.CREATOR));
    }

    @Test
    public void priceKeepsEveryFieldInPlace() {
        Price price = new Price(1, 2, 3, 4, 5, "d6", "f7", "pl", "c9", 10, "t11", "p12", 13);
        assertEquals(price, roundTrip(price, Price.CREATOR));
        Price empty = new Price(0, null, null, null, null, null, null, null, null, null, null, null, null);
        assertEquals(empty, roundTrip(empty, Price.CREATOR));
    }

    @Test
    public void catalogueFiltersKeepTheirListsApart() {
        // The four lists hold different items, so a list read into another list's slot shows up as
        // a mismatch.
        DataFilters filters = new DataFilters("pl", 7, Arrays.asList("A", "B"), "mode", "42",
                Collections.singletonList("K"), Arrays.asList("S1", "S2"), Collections.singletonList("N"));
        assertEquals(filters, roundTrip(filters, DataFilters.CREATOR));
    }
}
