/*
 * Writes a Page holding a null second value into a Parcel, rewinds, reads it back through CREATOR
 * and checks it equals the original, so writing and reading agree on order and nulls.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.common;

import static org.junit.Assert.assertEquals;

import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PageParcelTest {
    @Test
    public void pageSurvivesParcelWithNullsInPlace() {
        Page page = new Page(2, null, 41, 5);
        Parcel parcel = Parcel.obtain();
        page.writeToParcel(parcel, 0);
        // Reading starts at the current position, which is at the end after writing, so the parcel
        // must be rewound first.
        parcel.setDataPosition(0);

        Page read = Page.CREATOR.createFromParcel(parcel);

        assertEquals(page, read);
        parcel.recycle();
    }
}
