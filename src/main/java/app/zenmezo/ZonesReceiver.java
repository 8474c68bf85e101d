/*
 * Callback contract for receiving a list of Zone objects in one call.
 */
package app.zenmezo;

import java.util.List;

import app.transactions2.Zone;

public interface ZonesReceiver {
    void onZonesReceived(List<Zone> list);
}
