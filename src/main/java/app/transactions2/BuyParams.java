/*
 * Parcelable set of purchase options: tariff and extra-product discounts, price, wallet flags,
 * card, stop, zones, volume, basket parameters, trip data, vehicle identifier and a timestamp.
 * writeToParcel and BuyParamsCreator.createFromParcel must visit the fields in exactly the same
 * order with the same markers. Each nullable object is preceded by an int flag (0 for null,
 * non-zero otherwise), each list also writes its size, and strings go straight through
 * writeString. Two entry points take a bit mask: the 13-argument constructor resets chosen
 * arguments to defaults, while copy keeps chosen fields from an existing instance.
 */
package app.transactions2;

import android.os.Parcel;
import android.os.Parcelable;

import java.time.OffsetDateTime;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.claim.model.ClaimUtils;
import kotlin.jvm.internal.Intrinsics;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.epi.dmn.ProductForBasketRequestV3;

public final class BuyParams implements Parcelable {
    /**
     * Android uses this static CREATOR to rebuild instances from a Parcel; it delegates to
     * BuyParamsCreator.
     */
    public static final Parcelable.Creator<BuyParams> CREATOR = new BuyParamsCreator();
    public final ProductsDiscount tariffDiscount;

    public final String dateFromPicker;

    public final String validOnLines;

    public final List<ProductsDiscount> additionalProductsDiscount;

    public final String totalPrice;

    public final boolean isWalletCharge;

    public final boolean payByWallet;

    public final Integer emvCardId;

    public final Integer stopId;

    public final List<Zone> zones;

    public final Integer volume;

    public final List<ProductForBasketRequestV3.Product.AdditionalParameter> additionalParameters;

    public final TripData tripData;

    public final String vehicleIdentifier;


    /**
     * Written with writeSerializable rather than as primitives, and always the last slot in the
     * parcel.
     */
    public final OffsetDateTime offsetDateTime;


    public BuyParams(ProductsDiscount tariffDiscount, String dateFromPicker, String validOnLines, List<ProductsDiscount> additionalProductsDiscount, String totalPrice, boolean isWalletCharge, boolean payByWallet, Integer emvCardId, Integer stopId, List<Zone> zones, Integer volume, List<ProductForBasketRequestV3.Product.AdditionalParameter> additionalParameters, TripData tripData, String vehicleIdentifier, OffsetDateTime offsetDateTime) {
        this.tariffDiscount = tariffDiscount;
        this.dateFromPicker = dateFromPicker;
        this.validOnLines = validOnLines;
        this.additionalProductsDiscount = additionalProductsDiscount;
        this.totalPrice = totalPrice;
        this.isWalletCharge = isWalletCharge;
        this.payByWallet = payByWallet;
        this.emvCardId = emvCardId;
        this.stopId = stopId;
        this.zones = zones;
        this.volume = volume;
        this.additionalParameters = additionalParameters;
        this.tripData = tripData;
        this.vehicleIdentifier = vehicleIdentifier;
        this.offsetDateTime = offsetDateTime;
    }

    public BuyParams() {
        // 32767 has the low 15 bits set, so every bit test in the masked constructor picks its
        // default: all references become null and walletCharge becomes false. That constructor
        // fixes totalPrice, payByWallet and emvCardId to null, false and null in every case.
        this(null, null, null, null, false, null, null, null, null, null, null, null, 32767);
    }

    @Override
    public int describeContents() {
        // No special contents such as file descriptors are flagged, so 0 is returned.
        return 0;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        // null fails instanceof and returns false. The two booleans compare with !=, while every
        // other field goes through null-safe Intrinsics.areEqual, in declaration order.
        if ( !(other instanceof BuyParams)) return false;
        BuyParams buyParams = (BuyParams) other;
        if ( !Intrinsics.areEqual(tariffDiscount, buyParams.tariffDiscount)) return false;
        if ( !Intrinsics.areEqual(dateFromPicker, buyParams.dateFromPicker)) return false;
        if ( !Intrinsics.areEqual(validOnLines, buyParams.validOnLines)) return false;
        if ( !Intrinsics.areEqual(additionalProductsDiscount, buyParams.additionalProductsDiscount)) return false;
        if ( !Intrinsics.areEqual(totalPrice, buyParams.totalPrice)) return false;
        if (isWalletCharge != buyParams.isWalletCharge) return false;
        if (payByWallet != buyParams.payByWallet) return false;
        if ( !Intrinsics.areEqual(emvCardId, buyParams.emvCardId)) return false;
        if ( !Intrinsics.areEqual(stopId, buyParams.stopId)) return false;
        if ( !Intrinsics.areEqual(zones, buyParams.zones)) return false;
        if ( !Intrinsics.areEqual(volume, buyParams.volume)) return false;
        if ( !Intrinsics.areEqual(additionalParameters, buyParams.additionalParameters)) return false;
        if ( !Intrinsics.areEqual(tripData, buyParams.tripData)) return false;
        if ( !Intrinsics.areEqual(vehicleIdentifier, buyParams.vehicleIdentifier)) return false;
        return Intrinsics.areEqual(offsetDateTime, buyParams.offsetDateTime);
    }

    @Override
    public int hashCode() {
        // The same 31-multiplier chain runs over all fifteen fields in declaration order, with
        // null as 0 and each boolean as 1 or 0. For instance, an instance from the no-argument
        // constructor has every term 0 and hashes to 0.
        int result = (tariffDiscount == null ? 0 : tariffDiscount.hashCode()) * 31;
        result = (result + (dateFromPicker == null ? 0 : dateFromPicker.hashCode())) * 31;
        result = (result + (validOnLines == null ? 0 : validOnLines.hashCode())) * 31;
        result = (result + (additionalProductsDiscount == null ? 0 : additionalProductsDiscount.hashCode())) * 31;
        result = (result + (totalPrice == null ? 0 : totalPrice.hashCode())) * 31;
        int result3 = isWalletCharge ? 1 : 0;
        result = (result + result3) * 31;
        int result4 = payByWallet ? 1 : 0;
        result = (result + result4) * 31;
        result = (result + (emvCardId != null ? emvCardId.hashCode() : 0)) * 31;
        result = (result + (stopId == null ? 0 : stopId.hashCode())) * 31;
        result = (result + (zones == null ? 0 : zones.hashCode())) * 31;
        result = (result + (volume == null ? 0 : volume.hashCode())) * 31;
        result = (result + (additionalParameters == null ? 0 : additionalParameters.hashCode())) * 31;
        result = (result + (tripData == null ? 0 : tripData.hashCode())) * 31;
        result = (result + (vehicleIdentifier == null ? 0 : vehicleIdentifier.hashCode())) * 31;
        return result + (offsetDateTime != null ? offsetDateTime.hashCode() : 0);
    }

    @Override
    public String toString() {
        return new StringBuilder("BuyParams(tariffDiscount=").append(tariffDiscount).append(", dateFromPicker=").append(dateFromPicker).append(", validOnLines=").append(validOnLines).append(", additionalProductsDiscount=").append(additionalProductsDiscount).append(", totalPrice=").append(totalPrice).append(", isWalletCharge=").append(isWalletCharge).append(", payByWallet=").append(payByWallet).append(", emvCardId=").append(emvCardId).append(", stopId=").append(stopId).append(", zones=").append(zones).append(", volume=").append(volume).append(", additionalParameters=").append(additionalParameters).append(", tripData=").append(tripData).append(", vehicleIdentifier=").append(vehicleIdentifier).append(", offsetDateTime=").append(offsetDateTime).append(')').toString();
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        // A nullable nested object is written as a 0 flag for null, otherwise 1 followed by the
        // object's own parcel form. The reader mirrors this by checking the flag before calling
        // ProductsDiscount.CREATOR.
        if (tariffDiscount == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            tariffDiscount.writeToParcel(out, flags);
        }
        out.writeString(dateFromPicker);
        out.writeString(validOnLines);
        // Lists take three parts: a presence flag, an element count, then each element in
        // iteration order. An empty but non-null list is therefore written as 1, 0 and read back
        // as an empty ArrayList rather than null.
        if (additionalProductsDiscount == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeInt(additionalProductsDiscount.size());
            Iterator iterator = additionalProductsDiscount.iterator();
            while (iterator.hasNext()) {
                ((ProductsDiscount) iterator.next()).writeToParcel(out, flags);
            }
        }
        out.writeString(totalPrice);
        out.writeInt(isWalletCharge ? 1 : 0);
        out.writeInt(payByWallet ? 1 : 0);
        // The reader for this slot reads one int and, when it is non-zero, a second int for the
        // value, so what writeOptionalInt emits here has to be that pair.
        if (emvCardId == null) {
            out.writeInt(0);
        } else {
            ClaimUtils.writeOptionalInt(out, 1, emvCardId);
        }
        if (stopId == null) {
            out.writeInt(0);
        } else {
            ClaimUtils.writeOptionalInt(out, 1, stopId);
        }
        if (zones == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeInt(zones.size());
            Iterator iterator = zones.iterator();
            while (iterator.hasNext()) {
                ((Zone) iterator.next()).writeToParcel(out, flags);
            }
        }
        if (volume == null) {
            out.writeInt(0);
        } else {
            ClaimUtils.writeOptionalInt(out, 1, volume);
        }
        if (additionalParameters == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeInt(additionalParameters.size());
            Iterator iterator = additionalParameters.iterator();
            while (iterator.hasNext()) {
                // These elements go through writeParcelable and come back through readParcelable.
                // The cast requires every element to implement Parcelable.
                out.writeParcelable((Parcelable) iterator.next(), flags);
            }
        }
        if (tripData == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            tripData.writeToParcel(out, flags);
        }
        out.writeString(vehicleIdentifier);
        // Last slot written; any field added after it must also be read after the timestamp.
        out.writeSerializable(offsetDateTime);
    }

    public final static class BuyParamsCreator implements Parcelable.Creator {
        @Override
        public Object createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Reads follow the writeToParcel order one to one; moving a line on either side shifts
            // every later read onto the wrong data.
            ProductsDiscount tariffDiscount = (ProductsDiscount) (parcel.readInt() == 0 ? null : ProductsDiscount.CREATOR.createFromParcel(parcel));
            String dateFromPicker = parcel.readString();
            String validOnLines = parcel.readString();
            ArrayList<ProductsDiscount> additionalProductsDiscount = null;
            if (parcel.readInt() != 0) {
                int size = parcel.readInt();
                // A negative count from a corrupt parcel makes the ArrayList constructor throw
                // IllegalArgumentException. The loop stops when the index equals size.
                ArrayList<ProductsDiscount> values = new ArrayList<>(size);
                for (int index = 0; index != size; index++) { values.add(ProductsDiscount.CREATOR.createFromParcel(parcel)); }
                additionalProductsDiscount = values;
            }
            String totalPrice = parcel.readString();
            // Booleans were written as 1 or 0, so any non-zero int reads as true.
            boolean isWalletCharge = parcel.readInt() != 0;
            boolean payByWallet = parcel.readInt() != 0;
            // The flag int is consumed first, and only a non-zero flag makes the second readInt
            // supply the value; the same holds for stopId and volume.
            Integer emvCardId = parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt());
            Integer stopId = parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt());
            ArrayList<Zone> zones = null;
            if (parcel.readInt() != 0) {
                int size = parcel.readInt();
                ArrayList<Zone> values = new ArrayList<>(size);
                for (int index = 0; index != size; index++) { values.add(Zone.CREATOR.createFromParcel(parcel)); }
                zones = values;
            }
            Integer volume = parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt());
            ArrayList additionalParameters = null;
            if (parcel.readInt() != 0) {
                int size = parcel.readInt();
                ArrayList values = new ArrayList(size);
                int index = 0;
                while (index != size) {
                    // readParcelable needs a class loader to locate the element class, and the one
                    // that loaded BuyParams is passed.
                    Object readParcelable = parcel.readParcelable(BuyParams.class.getClassLoader());
                    index++;
                    values.add(readParcelable);
                }
                additionalParameters = values;
            }
            TripData tripData = (TripData) (parcel.readInt() == 0 ? null : TripData.CREATOR.createFromParcel(parcel));
            String vehicleIdentifier = parcel.readString();
            // The timestamp is read inside the argument list; as the last argument Java evaluates
            // it after vehicleIdentifier was read, which matches the write order.
            return new BuyParams(tariffDiscount, dateFromPicker, validOnLines, additionalProductsDiscount, totalPrice, isWalletCharge, payByWallet, emvCardId, stopId, zones, volume, additionalParameters, tripData, vehicleIdentifier, (OffsetDateTime) parcel.readSerializable());
        }

        @Override
        public Object[] newArray(int size) {
            // Returns a typed array so Parcel helpers that build BuyParams arrays get the right
            // component type.
            return new BuyParams[size];
        }
    }

    // Each set bit in i replaces the matching argument with its default value.
    public BuyParams(ProductsDiscount tariffDiscount, String dateFromPicker, String validOnLines, List<ProductsDiscount> additionalProductsDiscount, boolean walletCharge, Integer stopId, List<Zone> zones, Integer volume, ArrayList<ProductForBasketRequestV3.Product.AdditionalParameter> additionalParameters, TripData tripData, String vehicleIdentifier, OffsetDateTime offsetDateTime, int i) {
        // Bits 16, 64 and 128 are never tested here, because totalPrice, payByWallet and emvCardId
        // have no parameter and are passed as null, false and null. For example, i = 1 | 4 = 5
        // nulls tariffDiscount and validOnLines and keeps every other argument.
        this((i & 1) != 0 ? null : tariffDiscount, (i & 2) != 0 ? null : dateFromPicker, (i & 4) != 0 ? null : validOnLines, (i & 8) != 0 ? null : additionalProductsDiscount, null, (i & 32) != 0 ? false : walletCharge, false, null, (i & 256) != 0 ? null : stopId, (i & 512) != 0 ? null : zones, (i & 1024) != 0 ? null : volume, (i & 2048) != 0 ? null : additionalParameters, (i & 4096) != 0 ? null : tripData, (i & 8192) != 0 ? null : vehicleIdentifier, (i & 16384) != 0 ? null : offsetDateTime);
    }

    // Each set bit in i keeps the matching field of that; cleared bits take the given argument or null/false.
    public static BuyParams copy(final app.transactions2.BuyParams that, String totalPrice, boolean payByWallet, Integer emvCardId, int i) {
        // Unlike the masked constructor, a set bit keeps the old value. Cleared bits 16, 64 and
        // 128 take the given totalPrice, payByWallet and emvCardId; every other cleared bit yields
        // null or false. Example: i = 32767 - 16 - 64 - 128 = 32559 copies everything from that
        // except those three, which come from the arguments. that is read only for set bits.
        ProductsDiscount tariffDiscount = (i & 1) != 0 ? that.tariffDiscount : null;
        String dateFromPicker = (i & 2) != 0 ? that.dateFromPicker : null;
        String validOnLines = (i & 4) != 0 ? that.validOnLines : null;
        List<ProductsDiscount> additionalProductsDiscount = (i & 8) != 0 ? that.additionalProductsDiscount : null;
        String totalPrice2 = (i & 16) != 0 ? that.totalPrice : totalPrice;
        boolean isWalletCharge = (i & 32) != 0 ? that.isWalletCharge : false;
        boolean payByWallet2 = (i & 64) != 0 ? that.payByWallet : payByWallet;
        Integer emvCardId2 = (i & 128) != 0 ? that.emvCardId : emvCardId;
        Integer stopId = (i & 256) != 0 ? that.stopId : null;
        List<Zone> zones = (i & 512) != 0 ? that.zones : null;
        Integer volume = (i & 1024) != 0 ? that.volume : null;
        List<ProductForBasketRequestV3.Product.AdditionalParameter> additionalParameters = (i & 2048) != 0 ? that.additionalParameters : null;
        TripData tripData = (i & 4096) != 0 ? that.tripData : null;
        String vehicleIdentifier = (i & 8192) != 0 ? that.vehicleIdentifier : null;
        OffsetDateTime offsetDateTime = (i & 16384) != 0 ? that.offsetDateTime : null;
        return new BuyParams(tariffDiscount, dateFromPicker, validOnLines, additionalProductsDiscount, totalPrice2, isWalletCharge, payByWallet2, emvCardId2, stopId, zones, volume, additionalParameters, tripData, vehicleIdentifier, offsetDateTime);
    }
}
