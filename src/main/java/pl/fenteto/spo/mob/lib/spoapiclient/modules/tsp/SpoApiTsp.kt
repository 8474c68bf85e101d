/*
 * Declares the HTTP calls of a journey-planning and timetable service as a Retrofit interface, so
 * the methods hold no logic of their own. Retrofit builds the implementation, turns each argument
 * into a query or path parameter, and decodes the body into the declared response type. Every
 * method is a suspend function that returns a Response, so a non-2xx status comes back as a
 * Response to inspect instead of being thrown as an exception, while network failures still throw.
 * The interface keeps no state, and no call depends on an earlier one. Paths without a leading
 * slash resolve against the base URL; a leading slash replaces the base URL's path.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.modules.tsp

import okhttp3.ResponseBody
import pl.fenteto.spo.mob.lib.spoapiclient.modules.tsd.pojo.GetStopsResponse
import pl.fenteto.spo.mob.lib.spoapiclient.modules.tsd.pojo.RidesResponse
import pl.fenteto.spo.mob.lib.spoapiclient.modules.tsp.dmn.LineResponse
import pl.fenteto.spo.mob.lib.spoapiclient.modules.tsp.dmn.RidesByQueryResponse
import pl.fenteto.spo.mob.lib.spoapiclient.modules.tsp.dmn.Stop
import pl.fenteto.spo.mob.lib.spoapiclient.modules.tsp.dmn.TariffAreasResponse
import pl.fenteto.spo.mob.lib.spoapiclient.modules.tsp.dmn.TransCalendarsResponse
import pl.fenteto.spo.mob.lib.spoapiclient.modules.tsp.tpe.MessagesResponse
import pl.fenteto.spo.mob.lib.spoapiclient.modules.tsp.tpe.connection.PlannedDeparturesResponse
import pl.fenteto.spo.mob.lib.spoapiclient.modules.tsp.tpe.connection.SearchResponse
import pl.fenteto.spo.mob.lib.spoapiclient.modules.tsp.tpe.parameters.ParametersRequest
import pl.fenteto.spo.mob.lib.spoapiclient.modules.tsp.tpe.parameters.ParametersResponse
import pl.fenteto.spo.mob.lib.spoapiclient.modules.tsp.tpe.poi.NearestPoisResponse
import pl.fenteto.spo.mob.lib.spoapiclient.modules.tsp.tpe.poi.PoisResponse
import pl.fenteto.spo.mob.lib.spoapiclient.modules.tsp.tpe.route.ModelRouteResponse
import pl.fenteto.spo.mob.lib.spoapiclient.modules.tsp.tpe.route.WalkingRouteResponse
import pl.fenteto.spo.mob.lib.spoapiclient.modules.tsp.tpe.stop.NearestStopsResponse
import pl.fenteto.spo.mob.lib.spoapiclient.modules.tsp.tpe.trip.TripDetailsResponse
import pl.fenteto.spo.mob.lib.spoapiclient.modules.tsp.tpe.vehicle.NearestVehiclesResponse
import pl.fenteto.spo.mob.lib.spoapiclient.modules.tsp.tsm.lines.LinesDetailsResponse
import pl.fenteto.spo.mob.lib.spoapiclient.modules.tsp.tsm.lines.LinesDirectlyResponse
import pl.fenteto.spo.mob.lib.spoapiclient.modules.tsp.tsm.lines.LinesResponse
import pl.fenteto.spo.mob.lib.spoapiclient.modules.tsp.tsm.rides.RidesInDatesResponse
import pl.fenteto.spo.mob.lib.spoapiclient.modules.tsp.tsm.stop.StopsDirectlyResponse
import pl.fenteto.spo.mob.lib.spoapiclient.modules.tsp.tsm.stop.StopsResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface SpoApiTsp {

    /**
     * PLANOWANE ODJAZDY / DEPARTURES
     *
     * Pobranie odjazdów z przystanku.
     */
    @GET("v1/tpe/Connections/DeparturesFromStop")
    suspend fun getDeparturesFromStop(
        @Query("stopId") stopId: Int,
        @Query("platform") platform: Int,
        @Query("dateTime") dateTime: String,
        @Query("maxCount") maxCount: Int = 10,
        @Query("maxMinutes") maxMinutes: Int = 60 * 12, // 720 min
        @Query("lineIds") lineIds: List<Int>? = null,
        @Query("companyId") companyId: Int? = null
    ): Response<PlannedDeparturesResponse>


    /**
     * @param pageNumber numer strony w wyniku zapytania
     * @param pageSize wielkość jednej strony w wyniku
     */
    @GET("v1/tpe/Connections/DeparturesFromStop")
    suspend fun getDeparturesFromStopV1(
        @Query("stopId") stopId: Int,
        @Query("platform") platform: Int,
        @Query("dateTime") dateTime: String,
        @Query("maxCount") maxCount: Int = 10,
        @Query("maxMinutes") maxMinutes: Int? = null,
        @Query("lineId") lineId: Int? = null,
        @Query("pageSize") pageSize: Int? = null,
        @Query("pageNumber") pageNumber: Int? = null,
        @Query("sortAttribute") sortAttribute: Int? = null,
        @Query("companyId") companyId: Int? = null
    ): Response<PlannedDeparturesResponse>

    /**
     * SZCZEGÓŁY ODJAZDU / DEPARTURE DETAILS
     */

    /**
     * Pobranie szczegółów danego odjazdu.
     */
    @GET("v1/tpe/Trips/Detail")
    suspend fun getTripDetails(
        @Query("tripId") tripId: Int
    ): Response<TripDetailsResponse>


    /**
     * KOMUNIKATY O NIEREGULARNOŚCIACH / IRREGULARITY MESSAGES
     */

    /**
     * (GET) Pobranie komunikatów o nieregularnościach dla danego przystanku i okresu czasu.
     */
    @GET("v1/tpe/Messages")
    suspend fun getMessages(
        @Query("stopId") stopId: Int?,
        @Query("validFrom") validFrom: String,
        @Query("validTo") validTo: String,
        @Query("lineNumber") lineNumber: String,
        @Query("tripNumber") tripNumber: Int?,
        @Query("companyId") companyId: Int?
    ): Response<MessagesResponse>


    /**
     * PRZYSTANKI / STOPS
     */
    /**
     * (GET) Pobranie przystanków w pobliżu
     */
    @GET("v1/tpe/Stops/Nearest")
    suspend fun getNearestStops(
        @Query("latitude") latitude: Double,
        @Query("longitude") longitude: Double,
        @Query("maxCount") maxCount: Int = 100,
        @Query("radiusMeters") radiusMeters: Int = 1000
    ): Response<NearestStopsResponse>

    /**
     * (GET) Pobranie przystanków w pobliżu
     */
    @GET("/v1/tpe/Stops/Nearest")
    suspend fun getNearestStopsV1(
        @Query("latitude") latitude: Double,
        @Query("longitude") longitude: Double,
        @Query("maxCount") maxCount: Int? = null,
        @Query("radiusMeters") radiusMeters: Int? = null,
        @Query("pageSize") pageSize: Int? = null,
        @Query("pageNumber") pageNumber: Int? = null,
        @Query("sortAttribute") sortAttribute: Int? = null

        ): Response<NearestStopsResponse>

    /**
     * Pobranie przystanków po nazwie.
     */
    @GET("v1/tpe/Stops/ByName")
    suspend fun getStopsByName(
        @Query("queryString") queryString: String,
        @Query("latitude") latitude: Double? = null,
        @Query("longitude") longitude: Double? = null,
        @Query("maxCount") maxCount: Int = 25,
        @Query("stopType") stopType: Int? = null,
    ): Response<pl.fenteto.spo.mob.lib.spoapiclient.modules.tsp.tpe.stop.StopsResponse>

    /**
     * Fetches one stop from the v1 stops resource, with the id URL-encoded into the path. The
     * result is the dmn Stop type, not the tpe Stop returned by the getStops(id) overload below,
     * so the two results are not interchangeable even for the same id.
     */
    @GET("v1/stops/{id}")
    suspend fun getStopById(
        @Path("id") id: Int,
    ): Response<Stop>

    /**
     * This getStops overload is keyed by a path id. Its id is a non-null Int, so a positional call
     * such as getStops(5) resolves here rather than to the all-optional overload whose first
     * parameter is Int?, because Kotlin prefers the more specific type. A call to getStops() with
     * no arguments goes to that other overload instead.
     */
    @GET("v1/tpe/Stops/{id}")
    suspend fun getStops(
        @Path("id") id: Int,
    ): Response<pl.fenteto.spo.mob.lib.spoapiclient.modules.tsp.tpe.stop.Stop>

    /**
     * Both arguments are required and sent on every call, with enabled written as true or false.
     * No page size is sent, so the server decides how large each page is, and a caller walks the
     * result by incrementing pageNumber. A call whose first argument is a Boolean always resolves
     * to this overload, since neither other getStops takes one in that position.
     */
    @GET("v1/stops")
    suspend fun getStops(
        @Query("enabled") enabled: Boolean,
        @Query("pageNumber") pageNumber: Int
    ): Response<GetStopsResponse>

    /**
     * Pobranie listy linii komunikacyjnych.
     */
    @GET("/tsm/timetable/lines")
    suspend fun getLines(
        @Query("validFrom") validFrom: String? = null,
        @Query("validTo") validTo: String? = null,
        @Query("companyID") companyId: String? = null,
        @Query("pageSize") pageSize: Int? = null,
        @Query("pageNumber") pageNumber: Int? = null,
        @Query("sortAttribute") sortAttribute: Int? = null
    ): Response<LinesResponse>

    /**
     * Pobranie szczegółowych informacji o liniach komunikacyjnych.
     */
    @GET("tsm/timetable/lines/detail")
    suspend fun getLineDetails(
        @Query("date") date: String? = null,
        @Query("lineNumber") lineNumber: String? = null,
        @Query("companyID") companyId: String? = null,
        @Query("lineID") lineId: Int? = null,
        @Query("tripDirection") tripDirection: Boolean? = null,
        @Query("tripNumber") tripNumber: Int? =  null,
        @Query("tripExternalKey") tripExternalKey: String? = null,
        @Query("tripID") tripId: Int? = null,
        @Query("pageSize") pageSize: Int? = null,
        @Query("pageNumber") pageNumber: Int? = null,
        @Query("sortAttribute") sortAttribute: Int? = null
    ): Response<LinesDetailsResponse>

    /**
     * Takes the same eleven parameters as getLineDetails and returns the same
     * LinesDetailsResponse. Only the path differs, by its v1 prefix, so the endpoint reached
     * depends solely on which method is called. Every filter is optional, and tripDirection, when
     * set, is sent as true or false.
     */
    @GET("v1/tsm/timetable/lines/detail")
    suspend fun getLineDetailsV1(
        @Query("date") date: String? = null,
        @Query("lineNumber") lineNumber: String? = null,
        @Query("companyID") companyId: String? = null,
        @Query("lineID") lineId: Int? = null,
        @Query("tripDirection") tripDirection: Boolean? = null,
        @Query("tripNumber") tripNumber: Int? =  null,
        @Query("tripExternalKey") tripExternalKey: String? = null,
        @Query("tripID") tripId: Int? = null,
        @Query("pageSize") pageSize: Int? = null,
        @Query("pageNumber") pageNumber: Int? = null,
        @Query("sortAttribute") sortAttribute: Int? = null
    ): Response<LinesDetailsResponse>

    /**
     * This third getStops overload filters the v1 timetable stops by any mix of company, stop,
     * platform, stop zone and tariff zone. Every parameter is optional, so getStops() with no
     * arguments sends a request with no query string. Unlike getStopsV0 it has no pageSize or
     * pageNumber, so paging is never requested through this method. The query keys companyID,
     * stopID, stopZoneID and tariffZoneID keep their upper-case ID spelling, while the Kotlin
     * names use camel case.
     */
    @GET("v1/tsm/timetable/stops")
    suspend fun getStops(
        @Query("companyID") companyId: Int? = null,
        @Query("stopID") stopId: Int? = null,
        @Query("stopExternalKey") stopExternalKey: String? = null,
        @Query("stopName") stopName: String? = null,
        @Query("platformNumber") platformNumber: Int? = null,
        @Query("stopZoneID") stopZoneId: Int? = null,
        @Query("stopZoneCode") stopZoneCode: String? = null,
        @Query("tariffZoneID") tariffZoneId: Int? = null,
        @Query("tariffZoneCode") tariffZoneCode: String? = null,

        @Query("sortAttribute") sortAttribute: Int? = null,
    ): Response<StopsResponse>

    /**
     * Takes the same filters as the v1 getStops overload plus pageSize and pageNumber, but targets
     * the path without the v1 prefix, appended to the base URL. Passing pageNumber without
     * pageSize sends only the page index and leaves the page size to the server.
     */
    @GET("tsm/timetable/stops")
    suspend fun getStopsV0(
        @Query("companyID") companyId: Int? = null,
        @Query("stopID") stopId: Int? = null,
        @Query("stopExternalKey") stopExternalKey: String? = null,
        @Query("stopName") stopName: String? = null,
        @Query("platformNumber") platformNumber: Int? = null,
        @Query("stopZoneID") stopZoneId: Int? = null,
        @Query("stopZoneCode") stopZoneCode: String? = null,
        @Query("tariffZoneID") tariffZoneId: Int? = null,
        @Query("tariffZoneCode") tariffZoneCode: String? = null,
        @Query("pageSize") pageSize: Int? = null,
        @Query("pageNumber") pageNumber: Int? = null,
        @Query("sortAttribute") sortAttribute: Int? = null,
    ): Response<StopsResponse>

    /**
     * Queries the v1 lines resource with optional filters for area, organization, stop, line,
     * provider and date range. dateFrom is nullable but has no default, so every call must supply
     * it, possibly as null. Supplying it positionally would require all twelve earlier arguments,
     * so in practice callers name it. A null dateFrom is left out of the URL, like the other
     * filters.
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
        @Query("dateFrom") dateFrom: String?,
        @Query("providerCode") providerCode: String? = null,
        @Query("dateTo") dateTo: String? = null,
    ): Response<LinesDirectlyResponse>

    /**
     * Fetches one line by id from the same v1 lines resource. Unlike the stop lookups, the id is a
     * String, which Retrofit URL-encodes before placing it in the path. An id containing a slash
     * or a space therefore still forms a single path segment.
     */
    @GET("v1/lines/{id}")
    suspend fun getLine(
        @Path("id") id: String,
    ): Response<LineResponse>

    /**
     * PARAMETRY TSP / TSP PARAMETERS
     */
    /**
     * Pobranie parametrów TSP
     */
    @GET("v1/tpe/Parameters")
    suspend fun getParameters(): Response<ParametersResponse>


    /**
     * SZUKAJ POŁĄCZEŃ / SEARCH CONNECTIONS
     */
    /**
     * (GET) Wyszukaj połączenia miedzy dwoma punktami.
     */
    @GET("v1/tpe/Connections/FromLocationToLocation")
    suspend fun getConnectionsFromLocationToLocation(
        @Query("originLatitude") originLatitude: Double,
        @Query("originLongitude") originLongitude: Double,
        @Query("destinationLatitude") destinationLatitude: Double,
        @Query("destinationLongitude") destinationLongitude: Double,
        @Query("departures") departures: Boolean,
        @Query("dateTime") dateTime: String,
        @Query("maxCount") maxCount: Int,
        @Query("maxTransfer") maxTransfer: Int,
        @Query("vehicleType") vehicleType: List<Int>,
        @Query("zenneBex") zenneBex: Int,
        @Query("travelRestrictions") travelRestrictions: Int,
        @Query("searchOptions[transferTimeReserve]") transferTimeReserve: Int,
        @Query("searchOptions[walkSpeed]") walkSpeed: Double,
        @Query("searchOptions[maxWalkingMeters]") maxWalkingMeters: Int,
        @Query("searchOptions[extendedWalkingMeters]") extendedWalkingMeters: Int?,
        @Query("excludedCompanies") excludedCompanies: List<Int>,
        @Query("excludedStops") excludedStops: List<Int>,
        @QueryMap(encoded = true) queryMap: Map<String, String>, // dodatkowe, już zakodowane parametry zapytania
        @Query("carOptions[fuelPrice]") fuelPrice: Double? = null,
        @Query("carOptions[fuelConsumption]") fuelConsumption: Double? = null,
        @Query("carOptions[emission]") emission: Double? = null,
    ): Response<SearchResponse>

    /**
     * (GET) Wyszukaj połączenia między dwoma przystankami.
     */
    @GET("v1/tpe/Connections/FromStopToStop")
    suspend fun getConnectionsFromStopToStop(
            @Query("stopIdFrom") stopIdFrom: Int,
            @Query("stopIdTo") stopIdTo: Int,
            @Query("departures") departures: Boolean,
            @Query("dateTime") dateTime: String,
            @Query("maxCount") maxCount: Int?,
            @Query("maxTransfer") maxTransfer: Int?,
            @Query("stopType") stopType: Int?,
            @Query("searchOptions[transferTimeReserve]") transferTimeReserve: Int?,
            @Query("searchOptions[walkSpeed]") walkSpeed: Int?,
            @Query("searchOptions[maxWalkingMeters]") maxWalkingMeters: Int?,
            @Query("searchOptions[extendedWalkingMeters]") extendedWalkingMeters: Int?,
            @Query("viaPoints") viaPoints: List< Int>?,
            @Query("viaBreakTimes") viaBreakTimes: List<Int>?,

            @Query("offerOfCompany") offerOfCompanyId: Int? = null,
            @Query("vehicleType") vehicleTypeId: List<Int>? = null,
            @Query("excludedCompanies") excludedCompanies: List<Int>? = null,
            @QueryMap(encoded = true) queryMap: Map<String, Int> = emptyMap() // dodatkowe, już zakodowane parametry zapytania
    ): Response<SearchResponse>


    /**
     * ŚLEDŹ POJAZDY
     */
    /**
     * Pobranie najbliższych pojazdów.
     */
    @GET("v1/tpe/Vehicles/Nearest")
    suspend fun getNearestVehicles(
        @Query("latitude") latitude: Double,
        @Query("longitude") longitude: Double,
        @Query("maxCount") maxCount: Int = 100,
        @Query("radiusMeters") radiusMeters: Int = 1000,
    ): Response<NearestVehiclesResponse>


    /**
     * Pobranie najbliższych miejsc.
     */
    @GET("v1/tpe/Pois/Nearest")
    suspend fun getNearestPois(
        @Query("latitude") latitude: Double,
        @Query("longitude") longitude: Double,
        @Query("maxCount") maxCount: Int = 100,
        @Query("radiusMeters") radiusMeters: Int = 1000,
        @Query("poiType") poiType: Int? = null,
    ): Response<NearestPoisResponse>

    /**
     * Pobiera miejsca po nazwie.
     */
    @GET("v1/tpe/Pois/ByName")
    suspend fun getPoisByName(
        @Query("queryString") queryString: String,
        @Query("latitude") latitude: Double? = null,
        @Query("longitude") longitude: Double? = null,
        @Query("maxCount") maxCount: Int = 25,
        @Query("poiType") poiType: Int? = null,
    ): Response<PoisResponse>


    /**
     * Zapisanie parametrów użytkownika.
     */
    @POST("v1/tpe/Parameters/Users/clientAccountID/{clientAccountId}")
    suspend fun createUserParameters(
        @Path("clientAccountId") clientAccountId: String,
        @Body parametersRequest: ParametersRequest
    ): Response<ResponseBody>

    /**
     * Pobranie parametrów użytkownika.
     */
    @GET("v1/tpe/Parameters/Users/clientAccountID/{clientAccountId}")
    suspend fun getUserParameters(
        @Path("clientAccountId") clientAccountId: String
    ): Response<ParametersResponse>


    /**
     * ROUTE ON MAP
     */
    /**
     * (GET) Pobranie trasy na mapie
     */
    @GET("v1/tpe/Routes/Model")
    suspend fun getRoutesModel(
        @Query("tripId") tripId: Int,
        @Query("orderFrom") orderFrom: Int? = null,
        @Query("orderTo") orderTo: Int? = null
    ): Response<ModelRouteResponse>

    /**
     * (GET) Pobranie trasy pieszej między dwoma lokalizacjami
     */
    @GET("v1/tpe/Routes/WalkingBetweenLocations")
    suspend fun getWalkingBetweenLocation(
        @Query("originLatitude") originLatitude: Double,
        @Query("originLongitude") originLongitude: Double,
        @Query("destinationLatitude") destinationLatitude: Double,
        @Query("destinationLongitude") destinationLongitude: Double,
    ): Response<WalkingRouteResponse>


    /**
     * ROZKŁADY INTERNETOWE / ONLINE TIMETABLES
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
        @Query("stopType") stopType: String? = null,
    ): Response<StopsDirectlyResponse>

    /**
     * Lists rides within a date window. providerCode, dateFrom, dateTo and releaseId are required
     * and always sent; the other filters and the paging pair are left out when null. The dates are
     * plain strings, so their format is whatever the caller builds, and nothing here checks that
     * dateFrom comes before dateTo.
     */
    @GET("v1/ridesInDates")
    suspend fun getRidesInDatesV1(
        @Query("pageNumber") pageNumber: Int? = null,
        @Query("pageSize") pageSize: Int? = null,
        @Query("executingTeam") executingTeam: String? = null,
        @Query("lineCode") lineCode: String? = null,
        @Query("providerCode") providerCode: String,
        @Query("rideCode") rideCode: String? = null,
        @Query("dateFrom") dateFrom: String,
        @Query("lastModification") lastModification: String? = null,
        @Query("dateTo") dateTo: String,
        @Query("releaseId") releaseId: Int,
    ): Response<RidesInDatesResponse>

    /**
     * This first getRides overload runs a filtered query and returns RidesByQueryResponse.
     * releaseId and dateTo are mandatory while dateFrom is optional, so a call can ask for
     * everything up to dateTo. Line, ride, stop, executing-team and paging filters can narrow the
     * result further. A call whose first argument is an Int resolves here; one whose first
     * argument is a String goes to the path overload below.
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
        @Query("pageSize") pageSize: Int? = null,
    ): Response<RidesByQueryResponse>

    /**
     * This second getRides overload fetches a single ride by a String id placed in the path, and
     * it returns RidesResponse rather than the query result type. Its only parameter is a String,
     * so getRides("12") always reaches this overload and never the filtered one.
     */
    @GET("v1/rides/{id}")
    suspend fun getRides(
        @Path("id") id: String,
    ): Response<RidesResponse>

    /**
     * Lists transport calendars for one release. releaseId and enabled are always sent, with
     * enabled as true or false, so a single call returns only one enabled state. The date,
     * kind-of-day, service and validity filters, and the paging pair, are dropped when null.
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
        @Query("pageNumber") pageNumber: Int? = null,
    ): Response<TransCalendarsResponse>

    /**
     * Lists tariff areas for one release, optionally narrowed by area code, stop id or code, route
     * code or line code. When only releaseId is given, the request carries that single query
     * parameter and the server chooses the page. pageNumber and pageSize follow the same rule as
     * the rest of the interface: a null value is left out of the URL.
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
        @Query("pageSize") pageSize: Int? = null,
    ): Response<TariffAreasResponse>
}
