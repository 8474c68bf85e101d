package pl.fenteto.spo.mob.mod_trip_planner.ui.planner

import app.resources.StringResources
import pl.fenteto.module.network.models.photon.Properties
import pl.fenteto.spo.mob.lib.spoapiclient.modules.tsp.tpe.line.PassingLine
import pl.fenteto.spo.mob.lib.spoapiclient.modules.tsp.tpe.poi.Poi
import pl.fenteto.spo.mob.lib.spoapiclient.modules.tsp.tpe.stop.Platform
import pl.fenteto.spo.mob.lib.spoapiclient.modules.tsp.tpe.stop.Stop
import pl.fenteto.spo.mob.lib.spoapiclient.modules.tsp.tpe.stop.TariffZone

/** The text of a string resource, as the planner reads it. */
fun StringResources.getString(stringResId: Int): String = StringResources.getString(this, stringResId)

/**
 * A stop rebuilt from a search-history row. The planner names the fields of the tpe Stop by their
 * place in it: id is the stopId, cityId the stopType (the history keeps the stop type there),
 * cityCode the companyId, subs and mainId the distance and duration, connection the platforms,
 * transport the passing lines, zoneId the tariff zone, altName the tariff zones, showInfo the
 * external key, longInfo and showInfoMix the on-demand and seasonal flags.
 */
fun Stop(
    id: Int,
    stopName: String,
    cityId: Int,
    cityCode: Int,
    latitude: Double,
    longitude: Double,
    subs: Int?,
    mainId: Int?,
    connection: List<Platform>,
    transport: List<PassingLine>,
    cityName: String?,
    zoneId: TariffZone?,
    altName: List<TariffZone>?,
    showInfo: String?,
    longInfo: Boolean?,
    showInfoMix: Boolean?,
): Stop = Stop(
    stopId = id,
    stopName = stopName,
    stopType = cityId,
    companyId = cityCode,
    latitude = latitude,
    longitude = longitude,
    distanceMeters = subs,
    durationMinutes = mainId,
    platforms = connection,
    passingLines = transport,
    cityName = cityName,
    tariffZone = zoneId,
    tariffZones = altName,
    externalKey = showInfo,
    onDemand = longInfo,
    seasonal = showInfoMix,
)

/**
 * A point of interest rebuilt from a search-history row, with the tpe Poi fields named as the
 * planner names them: id the poiId, poiName the name, groupId the poiType (the history keeps the
 * type there), groupName the description, zoom and precision the distance and duration, city the
 * city name and postCode the enabled flag.
 */
fun Poi(
    id: Int,
    poiName: String,
    groupId: Int,
    groupName: String,
    latitude: Double,
    longitude: Double,
    zoom: Int,
    precision: Int,
    city: String?,
    postCode: Boolean?,
): Poi = Poi(
    poiId = id,
    name = poiName,
    poiType = groupId,
    description = groupName,
    latitude = latitude,
    longitude = longitude,
    distanceMeters = zoom,
    durationMinutes = precision,
    cityName = city,
    enabled = postCode,
)

/**
 * Photon place properties rebuilt from a search-history row, under the Photon JSON names
 * (housenumber, countrycode, key for osm_key). context carries no field of Properties and a null
 * extent is an empty one; the OSM id, type and value and the county are not kept in the history.
 */
fun Properties(
    city: String?,
    country: String?,
    housenumber: String?,
    postcode: String?,
    context: List<String>,
    countrycode: String?,
    district: String?,
    extent: List<Double>?,
    key: String?,
    locality: String?,
    name: String?,
    state: String?,
    street: String?,
    type: String?,
): Properties = Properties(
    city = city,
    country = country,
    countryCode = countrycode,
    district = district,
    extent = extent.orEmpty(),
    locality = locality,
    name = name,
    osmId = null,
    osmKey = key,
    osmType = null,
    osmValue = null,
    postcode = postcode,
    state = state,
    street = street,
    houseNumber = housenumber,
    county = null,
    type = type,
)
