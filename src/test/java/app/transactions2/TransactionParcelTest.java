/*
 * Writes a Transaction into an Android Parcel under Robolectric, reads it back through CREATOR,
 * and compares the two by equals. One transaction carries a validation pair, repeated tickets and
 * trip ids; the other has nulls and empty lists.
 */
package app.transactions2;

import static org.junit.Assert.assertEquals;

import android.os.Parcel;

import app.ixmenix.ListItemType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TransactionParcelTest {
    private static Transaction roundTrip(Transaction transaction) {
        Parcel parcel = Parcel.obtain();
        try {
            transaction.writeToParcel(parcel, 0);
            // The position is reset to the start so the read covers what was just written.
            parcel.setDataPosition(0);
            return Transaction.CREATOR.createFromParcel(parcel);
        } finally {
            parcel.recycle();
        }
    }

    @Test
    public void transactionWithValidationsTicketsAndTripsSurvivesTheParcel() {
        Transaction.ValidationPair pair = new Transaction.ValidationPair(
                new Transaction.ValidationPair.Validation("15", "BUS", 5, "Centrum", "07:08", "dev-1", "fid-1"),
                null);
        // The ticket is added twice below, so both copies of a duplicate entry must come back.
        Transaction.Ticket ticket = new Transaction.Ticket(1, 2, null, "20-minute", 3, "pgid", 450, "uid-9");
        // The validation pair's second half is null, and the colour is a full int value, 0xFF00FF.
        Transaction transaction = new Transaction(10, 1, 2, "Ticket", null, 450, 50, "07:08", "2024-05-06", 77,
                "Carrier", "desc", "git", Collections.singletonList(pair), Arrays.asList(ticket, ticket),
                ListItemType.ITEM, 0xFF00FF, new ArrayList<>(Arrays.asList(4, 5)), "PAID", "SALE", "30 days",
                "refund", 1);

        assertEquals(transaction, roundTrip(transaction));
    }

    @Test
    public void absentFieldsAndEmptyListsStayAsTheyWere() {
        // Nullable fields are null, every list is empty, and the item type is HEADER.
        Transaction transaction = new Transaction(null, 0, 0, null, null, null, null, null, null, null,
                null, null, null, Collections.emptyList(), Collections.emptyList(), ListItemType.HEADER, null,
                new ArrayList<>(), null, null, null, null, null);

        assertEquals(transaction, roundTrip(transaction));
    }
}
