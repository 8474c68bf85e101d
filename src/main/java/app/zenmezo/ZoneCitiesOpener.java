/*
 * Single-method callback that hands the implementer a ZoneCitiesFragment.
 */
package app.zenmezo;

public interface ZoneCitiesOpener {

    void onZoneCitiesRequested(ZoneCitiesFragment fragment);
}
