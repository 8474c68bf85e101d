package pl.fenteto.spo.mob.lib.spoapiclient.modules.tsd

import pl.fenteto.spo.mob.lib.spoapiclient.modules.tsd.pojo.ClaimResponse
import pl.fenteto.spo.mob.lib.spoapiclient.modules.tsd.pojo.GetAreaResponse
import pl.fenteto.spo.mob.lib.spoapiclient.modules.tsd.pojo.GetLineResponse
import pl.fenteto.spo.mob.lib.spoapiclient.modules.tsd.pojo.GetStopsResponse
import pl.fenteto.spo.mob.lib.spoapiclient.modules.tsd.pojo.LinesForLocalizationResponse
import pl.fenteto.spo.mob.lib.spoapiclient.modules.tsd.pojo.RidesResponse
import pl.fenteto.spo.mob.lib.spoapiclient.modules.tsp.dmn.RidesByQueryResponse
import pl.fenteto.spo.mob.lib.spoapiclient.modules.tsp.dmn.Stop
import pl.fenteto.spo.mob.lib.spoapiclient.modules.tsp.dmn.TariffAreasResponse
import pl.fenteto.spo.mob.lib.spoapiclient.modules.tsp.dmn.TransCalendarsResponse
import pl.fenteto.spo.mob.lib.spoapiclient.modules.tsp.tsm.lines.LinesDirectlyResponse
import pl.fenteto.spo.mob.lib.spoapiclient.modules.tsp.tsm.stop.StopsDirectlyResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface SpoApiTsd {
    /**
     * The leading slash makes this path absolute, so Retrofit resolves it against the host root
     * and ignores any path segment of the base URL. Every other endpoint here is relative, so it
     * is appended to the base URL path, and that path keeps its last segment only when the base
     * URL ends in '/'. Moving the base URL therefore affects the other endpoints but not this one.
     * cardNumber is required and is the only filter sent.
     */
    @GET("/rest/v1/claims")
    suspend fun claims(
        @Query("cardNumber") cardNumber: String,
    ): Response<ClaimResponse>

    /**
     * Pobiera informacje o pojedynczym obszarze.
     *
     * @param id - ID poszukiwanego obszaru.
     * @return GetAreaResponse zawierające informacje o obszarze.
     */
    @GET("areas/{id}")
    suspend fun findAreaByIdGET(
        @Path("id") id: Long,
    ): Response<GetAreaResponse>

    /**
     * Pobiera informacje o pojedynczej linii.
     *
     * @param id - ID pobieranej linii.
     * @return GetLineResponse zawierające informacje o linii.
     */
    @GET("lines/{id}")
    suspend fun getLine(
        @Path("id") id: String
    ): Response<GetLineResponse>

    /**
     * Pobiera listę linii dla zadanych parametrów filtrowania.
     *
     * @param pageNumber numer strony.
     * @param pageSize rozmiar strony.
     * @param areaCode kod obszaru, do którego odnosi się linia.
     * @param areaId identyfikator obszaru, do którego odnosi się linia.
     * @param enabled oznaczenie aktywnych linii.
     * @param lastModification data ostatniej modyfikacji.
     * @param lineType typ linii.
     * @param lineCode kod linii.
     * @param organizationId identyfikator organizatora linii.
     * @param orgCode kod organizatora linii.
     * @param stopCode kod przystanku, do którego odnosi się linia.
     * @param stopId identyfikator przystanku, do którego odnosi się linia.
     * @param dateFrom data graniczna.
     * @param providerCode kod dostawcy.
     * @param dateTo data graniczna.
     *
     * @return LinesDirectlyResponse zawierające listę linii.
     */
    @GET("v1/lines")
    suspend fun getLinesDirectly(
        @Query("pageNumber") pageNumber: Int? = null,
        @Query("pageSize") pageSize: Int? = null,
        @Query("areaCode") areaCode: String? = null,
        @Query("areaId") areaId: Int? = null,
        @Query("enabled") enabled: Boolean? = null,
        @Query("lastModification") lastModification: String? = null,
        @Query("lineType") lineType: String? = null,
        @Query("lineCode") lineCode: String? = null,
        @Query("organizationId") organizationId: Int? = null,
        @Query("orgCode") orgCode: String? = null,
        @Query("stopCode") stopCode: String? = null,
        @Query("stopId") stopId: Int? = null,
        @Query("dateFrom") dateFrom: String,
        @Query("providerCode") providerCode: String? = null,
        @Query("dateTo") dateTo: String? = null,
    ): Response<LinesDirectlyResponse>

    /**
     * Pobiera listę linii dla zadanego położenia.
     *
     * @param pageNumber numer strony.
     * @param pageSize rozmiar strony.
     * @param latitude szerokość geograficzna (Latitude).
     * @param longitude długość geograficzna (Longitude).
     *
     * @return [LinesForLocalizationResponse] zawierające listę linii.
     */
    @GET("linesforlocalization")
    suspend fun getLinesForLocalization(
        @Query("latitude") latitude: String,
        @Query("longitude") longitude: String,
        @Query("pageNumber") pageNumber: Int?,
        @Query("pageSize") pageSize: Int?
    ): Response<LinesForLocalizationResponse>

    /**
     * Metoda wyszukuje kursy dla zadanych parametrów.
     *
     * @param dateFrom data od.
     * @param dateTo data do.
     * @param releaseId identyfikator releasu.
     * @param lineId identyfikator linii.
     * @param lineCode kod linii.
     * @param executingTeam nazwa brygady.
     * @param rideCode kod kursu.
     * @param rideId identyfikator kursu.
     * @param stopCode kod przystanku.
     * @param stopId identyfikator przystanku.
     * @param pageNumber numer strony.
     * @param pageSize rozmiar strony.
     *
     * @return [RidesByQueryResponse] zawierające listę kursów.
     *
     */
    @GET("v1/rides")
    suspend fun getRides(
        @Query("releaseId") releaseId: Int,
        @Query("lineId") lineId: Int? = null,
        @Query("lineCode") lineCode: String? = null,
        @Query("dateFrom") dateFrom: String? = null,
        @Query("dateTo") dateTo: String,
        @Query("executingTeam") executingTeam: String? = null,
        @Query("rideCode") rideCode: String? = null,
        @Query("rideId") rideId: Int? = null,
        @Query("stopCode") stopCode: String? = null,
        @Query("stopId") stopId: Int? = null,
        @Query("pageNumber") pageNumber: Int? = null,
        @Query("pageSize") pageSize: Int? = null
    ): Response<RidesByQueryResponse>

    /**
     * Metoda zwraca kursy dla parametru.
     *
     * @param tripId identyfikator kursu.
     *
     * @return [RidesResponse] zawierające listę kursów.
     */
    @GET("v1/rides/{tripId}")
    suspend fun getRides(
        @Path("tripId") tripId: String
    ): Response<RidesResponse>

    /**
     * Metoda zwraca szczegóły przystanku.
     *
     * @param id identyfikator przystanku.
     *
     * @return [Stop] zawierające szczegóły przystanku.
     */
    @GET("v1/stops/{id}")
    suspend fun getStopById(
        @Path("id") id: Int
    ): Response<Stop>

    /**
     * Pobiera listę przystanków zmodyfikowanych od zadanej daty.
     *
     * @param timeFrom Data modyfikacji, filtruje zasoby zmodyfikowane od podanej daty.
     * @param enabled Parametr używany do zwracania aktywnych zasobów (true) lub nieaktywnych (false).
     * @param pageNumber Parametr numeru strony.
     *
     * @return [GetStopsResponse] zawierające listę przystanków.
     */
    @GET("stops")
    suspend fun getStops(
        @Query("lastModification") timeFrom: String,
        @Query("enabled") enabled: Boolean,
        @Query("pageNumber") pageNumber: Int
    ): Response<GetStopsResponse>

    /**
     * Pobiera pełną listę przystanków.
     *
     * @param enabled true jeżeli mają zostać zwrócone przystanki aktywne i false jeżeli nieaktywne.
     * @param pageNumber numer strony.
     *
     * @return [GetStopsResponse] zawierające listę przystanków.
     */
    @GET("stops")
    suspend fun getStops(
        @Query("enabled") enabled: Boolean,
        @Query("pageNumber") pageNumber: Int
    ): Response<GetStopsResponse>

    /**
     * Pobiera pełną listę przystanków spełniająca podane parametry.
     *
     * @param pageNumber numer strony.
     * @param pageSize rozmiar strony.
     * @param areaCode kod obszaru, do którego odnosi się przystanek.
     * @param areaId identyfikator obszaru, do którego odnosi się przystanek.
     * @param enabled oznaczenie aktywnych przystanków.
     * @param lastModification data ostatniej modyfikacji.
     * @param organizationId identyfikator organizatora.
     * @param orgCode kod organizatora.
     * @param stopCode kod przystanku.
     * @param stopDescription opis przystanku.
     * @param stopType typ przystanku
     *
     * @return StopsDirectlyResponse zawierające listę przystanków.
     *
     */
    @GET("stops")
    suspend fun getStopsDirectly(
        @Query("pageNumber") pageNumber: Int? = null,
        @Query("pageSize") pageSize: Int? = null,
        @Query("areaCode") areaCode: String? = null,
        @Query("areaId") areaId: Int? = null,
        @Query("enabled") enabled: Boolean? = null,
        @Query("lastModification") lastModification: String? = null,
        @Query("organizationId") organizationId: Int? = null,
        @Query("orgCode") orgCode: String? = null,
        @Query("stopCode") stopCode: String? = null,
        @Query("stopDescription") stopDescription: String? = null,
        @Query("stopType") stopType: String? = null
    ): Response<StopsDirectlyResponse>

    /**
     * Metoda wyszukuje strefy taryfowe dla zadanych parametrów.
     *
     * @param releaseId identyfikator releasu.
     * @param tariffAreaCode kod strefy.
     * @param stopId identyfikator przystanku.
     * @param stopCode kod przystanku.
     * @param routeCode kod trasy.
     * @param lineCode kod linii.
     * @param pageNumber numer strony wyników.
     * @param pageSize rozmiar strony.
     *
     * @return [TariffAreasResponse] zawierające listę stref.
     */
    @GET("v1/tariffAreas")
    suspend fun getTariffAreas(
        @Query("releaseId") releaseId: Int,
        @Query("tariffAreaCode") tariffAreaCode: String? = null,
        @Query("stopId") stopId: Int? = null,
        @Query("stopCode") stopCode: String? = null,
        @Query("routeCode") routeCode: String? = null,
        @Query("lineCode") lineCode: String? = null,
        @Query("pageNumber") pageNumber: Int? = null,
        @Query("pageSize") pageSize: Int? = null
    ): Response<TariffAreasResponse>

    /**
     * Metoda wyszukuje dni/obiegi dla zadanych parametrów.
     *
     * @param releaseId identyfikator releasu.
     * @param enabled oznaczenie aktywnych dni/obiegów.
     * @param date data.
     * @param kindOfDayCode kod dnia.
     * @param serviceCode kod obiegu.
     * @param validFrom data od.
     * @param validTo data do.
     * @param pageSize rozmiar strony.
     * @param pageNumber numer strony wyników.
     *
     * @return [TransCalendarsResponse] zawierające listę dni/obiegów.
     */
    @GET("v1/transcalendars")
    suspend fun getTransCalendars(
        @Query("releaseId") releaseId: Int,
        @Query("enabled") enabled: Boolean,
        @Query("date") date: String? = null,
        @Query("kindOfDayCode") kindOfDayCode: String? = null,
        @Query("serviceCode") serviceCode: String? = null,
        @Query("validFrom") validFrom: String? = null,
        @Query("validTo") validTo: String? = null,
        @Query("pageSize") pageSize: Int? = null,
        @Query("pageNumber") pageNumber: Int? = null
    ): Response<TransCalendarsResponse>
}
