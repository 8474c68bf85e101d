/*
 * Immutable value holding one stop's distance, coordinates, id, name, type and company id.
 * Equality compares all seven fields, the hash combines all seven, and toString lists them in
 * declaration order. The constructor throws if stopName is null, so every instance has a non-null
 * name.
 */
package model.stop;

import kotlin.jvm.internal.Intrinsics;

import app.util.HashUtils;




public final class ReducedStop {
    public final int distanceMeters;
    public final double latitude;
    public final double longitude;
    public final int stopId;

    public final String stopName;
    public final int stopType;
    public final int companyId;

    public ReducedStop(int distanceMeters, double latitude, double longitude, int stopId, String stopName, int stopType, int companyId) {
        Intrinsics.checkNotNullParameter(stopName, "stopName");
        this.distanceMeters = distanceMeters;
        this.latitude = latitude;
        this.longitude = longitude;
        this.stopId = stopId;
        this.stopName = stopName;
        this.stopType = stopType;
        this.companyId = companyId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ReducedStop)) {
            return false;
        }
        ReducedStop reducedStop = (ReducedStop) obj;
        // Coordinates are compared with Double.compare rather than ==, so NaN equals NaN and 0.0
        // differs from -0.0. Any field added to this chain must also be added to hashCode, or
        // equal stops could hash differently.
        return this.distanceMeters == reducedStop.distanceMeters && Double.compare(this.latitude, reducedStop.latitude) == 0 && Double.compare(this.longitude, reducedStop.longitude) == 0 && this.stopId == reducedStop.stopId && Intrinsics.areEqual(this.stopName, reducedStop.stopName) && this.stopType == reducedStop.stopType && this.companyId == reducedStop.companyId;
    }

    @Override
    public final int hashCode() {
        // The running value starts at distance times 31 and is passed through HashUtils.mixHash
        // once per field with factor 31. companyId is added at the end without a multiplier. The
        // order of the steps affects the result, so reordering them changes every stored hash.
        int result = Integer.hashCode(this.distanceMeters) * 31;
        int withLatitude = HashUtils.mixHash(this.latitude, result, 31);
        int withLongitude = HashUtils.mixHash(this.longitude, withLatitude, 31);
        int withStopId = HashUtils.mixHash(this.stopId, withLongitude, 31);
        int withStopName = HashUtils.mixHash(this.stopName, withStopId, 31);
        int withStopType = HashUtils.mixHash(this.stopType, withStopName, 31);
        return Integer.hashCode(this.companyId) + withStopType;
    }

    @Override
    public final String toString() {
        // Produces text such as "ReducedStop(distanceMeters=120, latitude=..., ..., companyId=3)"
        // with fields in declaration order.
        StringBuilder builder = new StringBuilder("ReducedStop(distanceMeters=");
        builder.append(this.distanceMeters);
        builder.append(", latitude=");
        builder.append(this.latitude);
        builder.append(", longitude=");
        builder.append(this.longitude);
        builder.append(", stopId=");
        builder.append(this.stopId);
        builder.append(", stopName=");
        builder.append(this.stopName);
        builder.append(", stopType=");
        builder.append(this.stopType);
        builder.append(", companyId=");
        return builder.append(this.companyId).append(')').toString();
    }
}
