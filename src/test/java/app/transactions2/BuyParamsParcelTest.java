/*
 * Writes BuyParams into an Android Parcel under Robolectric, rewinds it and reads it back through
 * CREATOR, then compares the result with the original by equals. One test fills every field with a
 * distinct value; the other uses the no-argument constructor.
 */
package app.transactions2;

import static org.junit.Assert.assertEquals;

import android.os.Parcel;

import app.model.ticket.CheckType;

import java.time.OffsetDateTime;
import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import pl.fenteto.spo.mob.lib.spoapiclient.modules.epi.dmn.ProductForBasketRequestV3;

@RunWith(RobolectricTestRunner.class)
public class BuyParamsParcelTest {
    private static BuyParams roundTrip(BuyParams params) {
        // The parcel comes from the shared pool and goes back to it in finally, even if reading
        // throws.
        Parcel parcel = Parcel.obtain();
        try {
            params.writeToParcel(parcel, 0);
            // Writing leaves the position at the end of the data, so it is reset to 0 before
            // reading.
            parcel.setDataPosition(0);
            return BuyParams.CREATOR.createFromParcel(parcel);
        } finally {
            parcel.recycle();
        }
    }

    @Test
    public void everyFieldOfAPurchaseSurvivesTheParcelInItsOwnPlace() {
        // Every number and string is distinct, so a field written or read in another field's place
        // breaks equality.
        TripData trip = new TripData(11, 12, "L13", "R14", "V15", 16, 17, "P18", "VI19", "T20", 21,
                "S22", "Stop 23", "Route 24", 25, "TP26", CheckType.CI_RAIL, 27, "O28", "K29", "LS30");
        Zone zone = new Zone("Z1", "Zone one",
                Collections.singletonList(new Zone.AdditionalElements("e", "1")), "desc", "svc", 2);
        // The second discount in the list has only nulls, which checks that null entries inside a
        // list element come back as null.
        BuyParams params = new BuyParams(
                new ProductsDiscount(1, 2, 3, "D4", "C5"), "2024-05-06", "1,2",
                Arrays.asList(new ProductsDiscount(6, 7, 8, "D9", "C10"), new ProductsDiscount(null, null, null, null, null)),
                "12.50", true, false, 31, 32, Collections.singletonList(zone), 33,
                Collections.singletonList(new ProductForBasketRequestV3.Product.AdditionalParameter("code", "value")),
                trip, "VEH-34", OffsetDateTime.parse("2024-05-06T07:08:09+02:00"));

        assertEquals(params, roundTrip(params));
    }

    @Test
    public void absentOptionalFieldsStayAbsent() {
        // Optional fields left unset by the no-argument constructor must still be unset after the
        // round trip.
        BuyParams params = new BuyParams();
        assertEquals(params, roundTrip(params));
    }
}
