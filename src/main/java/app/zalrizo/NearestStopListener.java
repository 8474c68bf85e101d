package app.zalrizo;

import pl.fenteto.spo.mob.lib.spoapiclient.modules.tsp.tpe.stop.NearestStop;

/**
 * Told which train stop the passenger picked in the nearest-stops list.
 */
public interface NearestStopListener {
    void onNearestStopSelected(NearestStop nearestStop);
}
