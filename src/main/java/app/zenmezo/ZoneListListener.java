/*
 * Single-method callback that receives a list of zones through onZonesSelected.
 */
package app.zenmezo;

import java.util.ArrayList;

import app.transactions2.Zone;

public interface ZoneListListener {
    void onZonesSelected(ArrayList<Zone> arrayList);
}
