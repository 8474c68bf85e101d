/*
 * Declares Retrofit calls to a Photon geocoding service: a forward text search and a reverse
 * lookup by coordinates. Both return the raw Response, so callers check success and read the body
 * themselves.
 */
package pl.fenteto.module.network.models

import pl.fenteto.module.network.models.photon.PhotonSearchResponse
import pl.fenteto.module.network.models.photon.PhotonSearchReverseResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface ApiPhotonModel {

    /**
     * Each osmTag value is sent as its own repeated osm_tag parameter. In Photon's filter syntax,
     * a leading "!:" excludes that tag value, here stops and platforms, and bare keys such as shop
     * keep those keys. bbox limits results to the given box, lat and lon bias ranking toward a
     * point, and a null limit is left out of the URL.
     */
    @GET(value = "search")
    suspend fun search(
        @Query("q") q: String,
        @Query("limit") limit: Int? = 5,
        @Query("bbox") bbox: String = "15.2179443359375,53.10391891198363,20.819335937499996,55.29162848682989",
        @Query(value = "osm_tag") osmTag1: String = "!:bus_stop",
        @Query(value = "osm_tag") osmTag2: String = "!:tram_stop",
        @Query(value = "osm_tag") osmTag3: String = "!:platform",
        @Query(value = "osm_tag") osmTag4: String = "tourism",
        @Query(value = "osm_tag") osmTag5: String = "amenity",
        @Query(value = "osm_tag") osmTag6: String = "shop",
        @Query(value = "osm_tag") osmTag7: String = "building",
        @Query(value = "osm_tag") osmTag8: String = "leisure",
        @Query(value = "osm_tag") osmTag9: String = "man_made",
        @Query(value = "osm_tag") osmTag10: String = "building",
        @Query(value = "osm_tag") osmTag11: String = "craft",
        @Query(value = "osm_tag") osmTag12: String = "highway",
        @Query(value = "osm_tag") osmTag13: String = "office",
        @Query(value = "lat") lat: Double,
        @Query(value = "lon") lon: Double,
    ): Response<PhotonSearchResponse>

    /**
     * Reverse geocoding: asks for places at the given coordinates.
     */
    @GET(value = "search/reverse")
    suspend fun searchReverse(
        @Query(value = "lat") lat: Double,
        @Query(value = "lon") lon: Double,
    ): Response<PhotonSearchReverseResponse>

}
