/*
 * Callback for a zone selection change that carries a list and a Boolean flag.
 * ZoneSelectionDefaults.onSelectionCleared calls it with FALSE.
 */
package app.zenmezo;

import java.util.List;

import app.transactions2.Zone;

public interface ZoneSelectionListener {
    public static final class ZoneSelectionDefaults {
        public static void onSelectionCleared(ZoneSelectionListener listener, List<Zone> list) {
            listener.onZoneSelectionChanged(list, Boolean.FALSE);
        }
    }

    void onZoneSelectionChanged(List<Zone> list, Boolean selected);
}
