package pl.fenteto.module.network.models;

/**
 * Holds four comma-separated decimals in the order stated below, with no spaces.
 */
public final class ApiPhotonModelKt {

    /**
     * Bounding box: min lon, min lat, max lon, max lat.
     */
    private static final String B_BOX_INNO = "15.2179443359375,53.10391891198363,20.819335937499996,55.29162848682989";
}
