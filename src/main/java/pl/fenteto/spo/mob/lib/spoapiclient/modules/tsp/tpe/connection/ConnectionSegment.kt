/*
 * Carries one leg of a journey between two stops (times, stop ids and names, platforms, distances,
 * delay, tickets, a list of points and messages) and turns it into an Android Parcel and back.
 * writeToParcel writes every field in one fixed order, and the Parcel-reading constructor reads
 * them back in that same order. The CREATOR companions send the framework's createFromParcel to
 * that constructor. Point and Message use the same pattern and are written inline inside the
 * parent's stream. Trip, Product, Ticket and Platform values are written by their own
 * writeToParcel and read back by their own CREATOR at the matching position.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.modules.tsp.tpe.connection

import android.os.Parcel
import android.os.Parcelable
import pl.fenteto.spo.mob.lib.spoapiclient.modules.tsp.tpe.stop.Platform

/**
 * trainZones and routeStops default to null so callers can leave them out; a null there survives a
 * round trip through the parcel as null.
 */
data class ConnectionSegment(
    val trip: Trip?,
    val prices: List<Product>?,
    // domyślna jednostka - m
    val walkingDistanceMeters: Int?,
    // czas odjazdu z przystanku początkowego
    val departureTimeFrom: String,
    // czas przyjazdu do przystanku docelowego
    val arrivalTimeTo: String,
    // identyfikator przystanku początkowego
    val stopIdFrom: Int,
    // nazwa przystanku początkowego
    val stopNameFrom: String?,
    // peron przystanku początkowego
    val platformFrom: Platform?,
    // kolejność przystanku początkowego
    val stopOrderFrom: Short,
    // identyfikator przystanku docelowego
    val stopIdTo: Int,
    // nazwa przystanku docelowego
    val stopNameTo: String?,
    // peron przystanku docelowego
    val platformTo: Platform?,
    // kolejność przystanku docelowego
    val stopOrderTo: Short,
    val tariffDistance: Int,
    val realDistance: Int?,
    // domyślna jednostka - min
    val delayMinutes: Int?,
    // nazwa połączenia
    val routeName: String?,
    // numer segmentu w połączeniu
    val segmentNumber: Int?,
    // Liczba przystanków
    val stopsCount: Int?,
    val tickets: List<Ticket>?,
    val segments: List<Point>?,
    val busReplacement: Boolean?,
    val messages: List<Message>?,
    // Zestaw stref przejazdu
    val trainZones: List<String>? = null,
    // Zestaw przystanków zlokalizowanych w trasie
    val routeStops: List<Int>? = null
) : Parcelable {
    /**
     * One coordinate pair; segments holds these in order, each written as two doubles.
     */
    data class Point(
        val latitude: Double,
        val longitude: Double
    ) : Parcelable {
        /**
         * Must read latitude before longitude, mirroring writeToParcel; swapping either side
         * silently swaps the coordinates.
         */
        constructor(parcel: Parcel) : this(
            parcel.readDouble(),
            parcel.readDouble()
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeDouble(latitude)
            parcel.writeDouble(longitude)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Point> {
            override fun createFromParcel(parcel: Parcel): Point {
                return Point(parcel)
            }

            override fun newArray(size: Int): Array<Point?> {
                return arrayOfNulls(size)
            }
        }
    }

    data class Message(
        val context: Int,
        val text: String
    ) : Parcelable {
        /**
         * text is non-null, so the string read here is unwrapped with !!; a parcel holding a null
         * at this spot would throw.
         */
        constructor(parcel: Parcel) : this(
            parcel.readInt(),
            parcel.readString()!!
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(context)
            parcel.writeString(text)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Message> {
            override fun createFromParcel(parcel: Parcel): Message {
                return Message(parcel)
            }

            override fun newArray(size: Int): Array<Message?> {
                return arrayOfNulls(size)
            }
        }
    }

    // Nullable values are preceded by a 0/1 presence marker, lists additionally by their size
    constructor(parcel: Parcel) : this(
        parcel.let { if (it.readInt() == 0) null else Trip.CREATOR.createFromParcel(it) },
        parcel.let { if (it.readInt() == 0) null else List(it.readInt()) { _ -> Product.CREATOR.createFromParcel(parcel) } },
        parcel.let { if (it.readInt() == 0) null else it.readInt() },
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString(),
        parcel.let { if (it.readInt() == 0) null else Platform.CREATOR.createFromParcel(it) },
        parcel.readInt().toShort(),
        parcel.readInt(),
        parcel.readString(),
        parcel.let { if (it.readInt() == 0) null else Platform.CREATOR.createFromParcel(it) },
        parcel.readInt().toShort(),
        parcel.readInt(),
        parcel.let { if (it.readInt() == 0) null else it.readInt() },
        parcel.let { if (it.readInt() == 0) null else it.readInt() },
        parcel.readString(),
        parcel.let { if (it.readInt() == 0) null else it.readInt() },
        parcel.let { if (it.readInt() == 0) null else it.readInt() },
        parcel.let { if (it.readInt() == 0) null else List(it.readInt()) { _ -> Ticket.CREATOR.createFromParcel(parcel) } },
        parcel.let { if (it.readInt() == 0) null else List(it.readInt()) { _ -> Point.createFromParcel(parcel) } },
        parcel.let { if (it.readInt() == 0) null else it.readInt() != 0 },
        parcel.let { if (it.readInt() == 0) null else List(it.readInt()) { _ -> Message.createFromParcel(parcel) } },
        parcel.createStringArrayList(),
        parcel.let { if (it.readInt() == 0) null else List(it.readInt()) { _ -> parcel.readInt() } },
    )

    /**
     * Each nullable value other than a String gets an int marker first: 0 means null and nothing
     * follows, 1 means the value follows. A list also writes its size after the marker, so
     * segments with two points becomes 1, 2, lat, lon, lat, lon. Any change in order here must be
     * repeated in the Parcel constructor, or every later field is read from the wrong position.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (trip == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Trip writes its own fields here, and Trip.CREATOR must consume exactly the same
            // number of bytes, or the fields after it are read from the wrong position.
            trip.writeToParcel(parcel, flags)
        }
        if (prices == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The size comes before the elements so the reader's List(size) knows how many Product
            // values to build.
            parcel.writeInt(prices.size)
            for (product in prices) {
                product.writeToParcel(parcel, flags)
            }
        }
        if (walkingDistanceMeters == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(walkingDistanceMeters)
        }
        // Both times are non-null and are read back with !!.
        parcel.writeString(departureTimeFrom)
        parcel.writeString(arrivalTimeTo)
        parcel.writeInt(stopIdFrom)
        // Nullable strings need no marker because writeString stores null itself and readString
        // returns it.
        parcel.writeString(stopNameFrom)
        if (platformFrom == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            platformFrom.writeToParcel(parcel, flags)
        }
        // Parcel has no short method, so the value is widened to Int here and narrowed with
        // toShort on read.
        parcel.writeInt(stopOrderFrom.toInt())
        parcel.writeInt(stopIdTo)
        parcel.writeString(stopNameTo)
        if (platformTo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            platformTo.writeToParcel(parcel, flags)
        }
        parcel.writeInt(stopOrderTo.toInt())
        // tariffDistance is non-null and is written bare, with no marker, unlike realDistance next
        // to it.
        parcel.writeInt(tariffDistance)
        if (realDistance == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(realDistance)
        }
        if (delayMinutes == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(delayMinutes)
        }
        parcel.writeString(routeName)
        if (segmentNumber == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(segmentNumber)
        }
        if (stopsCount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(stopsCount)
        }
        if (tickets == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(tickets.size)
            for (ticket in tickets) {
                ticket.writeToParcel(parcel, flags)
            }
        }
        if (segments == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(segments.size)
            for (point in segments) {
                point.writeToParcel(parcel, flags)
            }
        }
        if (busReplacement == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The boolean takes two ints: the presence marker, then 1 for true or 0 for false. The
            // reader turns that second int back with != 0.
            parcel.writeInt(if (busReplacement) 1 else 0)
        }
        if (messages == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(messages.size)
            for (message in messages) {
                message.writeToParcel(parcel, flags)
            }
        }
        // writeStringList writes its own length, or -1 for null, so no separate marker is written;
        // createStringArrayList on read returns null for the -1 case.
        parcel.writeStringList(trainZones)
        if (routeStops == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(routeStops.size)
            // Stop ids are written as bare ints after the marker and size, and read back one by
            // one with readInt.
            for (stop in routeStops) {
                parcel.writeInt(stop)
            }
        }
    }

    /**
     * No file descriptors are written, so no content flags are reported.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The framework calls this to rebuild a segment from a parcel, for example when it is passed
     * in an Intent or Bundle.
     */
    companion object CREATOR : Parcelable.Creator<ConnectionSegment> {
        override fun createFromParcel(parcel: Parcel): ConnectionSegment {
            return ConnectionSegment(parcel)
        }

        /**
         * Typed arrays of Parcelable values are created empty through this method and filled in
         * later by the framework.
         */
        override fun newArray(size: Int): Array<ConnectionSegment?> {
            return arrayOfNulls(size)
        }
    }
}
