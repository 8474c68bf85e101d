/*
 * Carries one tariff record of seventeen fields: ids, contract and price codes, range bounds, unit
 * and algorithm texts, and a volume. It can be flattened into and rebuilt from Android Parcels.
 * writeToParcel and TariffCreator.createFromParcel are a matched pair. The writer emits the fields
 * in a fixed order, with each of the six nullable Integers as a 0 when null or through
 * ClaimUtils.writeOptionalInt otherwise. The reader consumes the fields in that same order. The
 * no-argument constructor delegates to the masked constructor, which in turn delegates to the full
 * constructor with id 0. equals, hashCode and toString each cover all seventeen fields.
 */
package app.sale;

import android.os.Parcel;
import android.os.Parcelable;
import app.claim.model.ClaimUtils;
import format.ToStringFormatter;
import kotlin.jvm.internal.Intrinsics;

public final class Tariff implements Parcelable {
   public int id;
   public Integer tariffId;
   public Integer tariffCompanyId;
   public String contractType;
   public String contractClass;
   public String priceCode;
   public String tariffStatus;
   public String tariffType;
   public Integer tariffEndValue;
   public Integer tariffStartValue;
   public String measureUnitType;
   public String value;
   public Integer tariffDataId;
   public String unitOfValue;
   public String algorithmName;
   public Integer volume;
   public String tariffDataDescription;
   /**
    * Android looks up a public static field named CREATOR to rebuild Parcelable objects; this one
    * hands out TariffCreator.
    */
   public static final Parcelable.Creator<Tariff> CREATOR = new TariffCreator();

   public Tariff() {
      // 131071 is 2 to the 17th minus 1, setting every bit from 1 to 65536. tariffId,
      // tariffCompanyId and tariffDataId become 0, id is 0, and the other thirteen fields become
      // null.
      this(null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 131071);
   }

   public int describeContents() {
      // 0 reports that the flattened form holds no special objects such as file descriptors.
      return 0;
   }

   /**
    * Stores every argument as given, nulls included. It is the only constructor that sets id, and
    * createFromParcel uses it.
    */
   public Tariff(int id, Integer tariffId, Integer tariffCompanyId, String contractType, String contractClass, String priceCode, String tariffStatus, String tariffType, Integer tariffEndValue, Integer tariffStartValue, String measureUnitType, String value, Integer tariffDataId, String unitOfValue, String algorithmName, Integer volume, String tariffDataDescription) {
      this.id = id;
      this.tariffId = tariffId;
      this.tariffCompanyId = tariffCompanyId;
      this.contractType = contractType;
      this.contractClass = contractClass;
      this.priceCode = priceCode;
      this.tariffStatus = tariffStatus;
      this.tariffType = tariffType;
      this.tariffEndValue = tariffEndValue;
      this.tariffStartValue = tariffStartValue;
      this.measureUnitType = measureUnitType;
      this.value = value;
      this.tariffDataId = tariffDataId;
      this.unitOfValue = unitOfValue;
      this.algorithmName = algorithmName;
      this.volume = volume;
      this.tariffDataDescription = tariffDataDescription;
   }

   public void writeToParcel(Parcel out, int flags) {
      Intrinsics.checkNotNullParameter(out, "out");
      // id goes first as a plain int, matching the first readInt in createFromParcel.
      out.writeInt(this.id);
      // A null Integer is written as a single 0, and the reader then reads no value for that
      // field. A present value must therefore start with a non-zero int, which the reader takes as
      // its presence flag before reading the value.
      if (this.tariffId == null) {
         out.writeInt(0);
      } else {
         ClaimUtils.writeOptionalInt(out, 1, this.tariffId);
      }

      if (this.tariffCompanyId == null) {
         out.writeInt(0);
      } else {
         ClaimUtils.writeOptionalInt(out, 1, this.tariffCompanyId);
      }

      // Strings need no flag because writeString stores null and readString gives it back.
      out.writeString(this.contractType);
      out.writeString(this.contractClass);
      out.writeString(this.priceCode);
      out.writeString(this.tariffStatus);
      out.writeString(this.tariffType);
      if (this.tariffEndValue == null) {
         out.writeInt(0);
      } else {
         ClaimUtils.writeOptionalInt(out, 1, this.tariffEndValue);
      }

      if (this.tariffStartValue == null) {
         out.writeInt(0);
      } else {
         ClaimUtils.writeOptionalInt(out, 1, this.tariffStartValue);
      }

      out.writeString(this.measureUnitType);
      out.writeString(this.value);
      if (this.tariffDataId == null) {
         out.writeInt(0);
      } else {
         ClaimUtils.writeOptionalInt(out, 1, this.tariffDataId);
      }

      out.writeString(this.unitOfValue);
      out.writeString(this.algorithmName);
      if (this.volume == null) {
         out.writeInt(0);
      } else {
         ClaimUtils.writeOptionalInt(out, 1, this.volume);
      }

      // A field added here must be read at the same position in createFromParcel; otherwise every
      // later field is decoded from the wrong ints or strings.
      out.writeString(this.tariffDataDescription);
   }

   @Override public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof Tariff)) {
         return false;
      } else {
         Tariff x = (Tariff)other;
         // Checks id first, then each remaining field null-safely in declaration order, returning
         // at the first mismatch.
         if (this.id != x.id) {
            return false;
         } else if (!Intrinsics.areEqual(this.tariffId, x.tariffId)) {
            return false;
         } else if (!Intrinsics.areEqual(this.tariffCompanyId, x.tariffCompanyId)) {
            return false;
         } else if (!Intrinsics.areEqual(this.contractType, x.contractType)) {
            return false;
         } else if (!Intrinsics.areEqual(this.contractClass, x.contractClass)) {
            return false;
         } else if (!Intrinsics.areEqual(this.priceCode, x.priceCode)) {
            return false;
         } else if (!Intrinsics.areEqual(this.tariffStatus, x.tariffStatus)) {
            return false;
         } else if (!Intrinsics.areEqual(this.tariffType, x.tariffType)) {
            return false;
         } else if (!Intrinsics.areEqual(this.tariffEndValue, x.tariffEndValue)) {
            return false;
         } else if (!Intrinsics.areEqual(this.tariffStartValue, x.tariffStartValue)) {
            return false;
         } else if (!Intrinsics.areEqual(this.measureUnitType, x.measureUnitType)) {
            return false;
         } else if (!Intrinsics.areEqual(this.value, x.value)) {
            return false;
         } else if (!Intrinsics.areEqual(this.tariffDataId, x.tariffDataId)) {
            return false;
         } else if (!Intrinsics.areEqual(this.unitOfValue, x.unitOfValue)) {
            return false;
         } else if (!Intrinsics.areEqual(this.algorithmName, x.algorithmName)) {
            return false;
         } else if (!Intrinsics.areEqual(this.volume, x.volume)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.tariffDataDescription, x.tariffDataDescription);
         }
      }
   }

   @Override public int hashCode() {
      // Each step adds a field's hash, or 0 for null, and multiplies by 31. With id 1 and every
      // other field null, this gives 1 times 31, then fifteen more multiplications by 31. The
      // result is 31 to the 16th, wrapped to int, plus a final 0.
      int result = Integer.hashCode(this.id) * 31;
      result = (result + (this.tariffId == null ? 0 : this.tariffId.hashCode())) * 31;
      result = (result + (this.tariffCompanyId == null ? 0 : this.tariffCompanyId.hashCode())) * 31;
      result = (result + (this.contractType == null ? 0 : this.contractType.hashCode())) * 31;
      result = (result + (this.contractClass == null ? 0 : this.contractClass.hashCode())) * 31;
      result = (result + (this.priceCode == null ? 0 : this.priceCode.hashCode())) * 31;
      result = (result + (this.tariffStatus == null ? 0 : this.tariffStatus.hashCode())) * 31;
      result = (result + (this.tariffType == null ? 0 : this.tariffType.hashCode())) * 31;
      result = (result + (this.tariffEndValue == null ? 0 : this.tariffEndValue.hashCode())) * 31;
      result = (result + (this.tariffStartValue == null ? 0 : this.tariffStartValue.hashCode())) * 31;
      result = (result + (this.measureUnitType == null ? 0 : this.measureUnitType.hashCode())) * 31;
      result = (result + (this.value == null ? 0 : this.value.hashCode())) * 31;
      result = (result + (this.tariffDataId == null ? 0 : this.tariffDataId.hashCode())) * 31;
      result = (result + (this.unitOfValue == null ? 0 : this.unitOfValue.hashCode())) * 31;
      result = (result + (this.algorithmName == null ? 0 : this.algorithmName.hashCode())) * 31;
      result = (result + (this.volume == null ? 0 : this.volume.hashCode())) * 31;
      return result + (this.tariffDataDescription == null ? 0 : this.tariffDataDescription.hashCode());
   }

   @Override public String toString() {
      // Fields appear in declaration order, and StringBuilder.append prints a null field as
      // "null".
      StringBuilder builder = new StringBuilder("Tariff(id=");
      builder.append(this.id);
      builder.append(", tariffId=");
      builder.append(this.tariffId);
      builder.append(", tariffCompanyId=");
      builder.append(this.tariffCompanyId);
      builder.append(", contractType=");
      builder.append(this.contractType);
      builder.append(", contractClass=");
      builder.append(this.contractClass);
      builder.append(", priceCode=");
      builder.append(this.priceCode);
      builder.append(", tariffStatus=");
      builder.append(this.tariffStatus);
      builder.append(", tariffType=");
      builder.append(this.tariffType);
      builder.append(", tariffEndValue=");
      builder.append(this.tariffEndValue);
      builder.append(", tariffStartValue=");
      builder.append(this.tariffStartValue);
      builder.append(", measureUnitType=");
      builder.append(this.measureUnitType);
      builder.append(", value=");
      builder.append(this.value);
      builder.append(", tariffDataId=");
      builder.append(this.tariffDataId);
      builder.append(", unitOfValue=");
      builder.append(this.unitOfValue);
      builder.append(", algorithmName=");
      builder.append(this.algorithmName);
      builder.append(", volume=");
      builder.append(this.volume);
      builder.append(", tariffDataDescription=");
      return ToStringFormatter.finish(builder, this.tariffDataDescription, ')');
   }

   // Each set bit of mask replaces the matching argument with its default value.
   public Tariff(Integer tariffId, Integer tariffCompanyId, String contractType, String contractClass, String priceCode, String tariffStatus, String tariffType, Integer tariffEndValue, Integer tariffStartValue, String measureUnitType, String value, Integer tariffDataId, String unitOfValue, String algorithmName, Integer volume, String tariffDataDescription, int mask) {
      // Bits 2, 4 and 4096 default tariffId, tariffCompanyId and tariffDataId to 0, and every
      // other bit defaults its argument to null. Bit 1 is never tested, since id is always 0 here.
      // For example, mask 6 gives tariffId 0 and tariffCompanyId 0, with all other fields taken
      // from the arguments.
      this(0,
            (mask & 2) != 0 ? Integer.valueOf(0) : tariffId,
            (mask & 4) != 0 ? Integer.valueOf(0) : tariffCompanyId,
            (mask & 8) != 0 ? null : contractType,
            (mask & 16) != 0 ? null : contractClass,
            (mask & 32) != 0 ? null : priceCode,
            (mask & 64) != 0 ? null : tariffStatus,
            (mask & 128) != 0 ? null : tariffType,
            (mask & 256) != 0 ? null : tariffEndValue,
            (mask & 512) != 0 ? null : tariffStartValue,
            (mask & 1024) != 0 ? null : measureUnitType,
            (mask & 2048) != 0 ? null : value,
            (mask & 4096) == 0 ? tariffDataId : Integer.valueOf(0),
            (mask & 8192) != 0 ? null : unitOfValue,
            (mask & 16384) != 0 ? null : algorithmName,
            (mask & 32768) != 0 ? null : volume,
            (mask & 65536) != 0 ? null : tariffDataDescription);
   }

   /**
    * Rebuilds a Tariff by reading values in exactly the order writeToParcel wrote them.
    */
   public static final class TariffCreator implements Parcelable.Creator {
      @Override public Object createFromParcel(Parcel in) {
         Intrinsics.checkNotNullParameter(in, "parcel");
         // Java evaluates constructor arguments left to right, so the reads follow parameter
         // order. For each nullable Integer, a flag int is read first, and a value is read only
         // when that flag is non-zero. A null therefore consumes one int and a present value
         // consumes two. Example: reading 0 gives null, while reading a non-zero flag followed by
         // 5 gives 5.
         return new Tariff(in.readInt(), in.readInt() == 0 ? null : in.readInt(), in.readInt() == 0 ? null : in.readInt(), in.readString(), in.readString(), in.readString(), in.readString(), in.readString(), in.readInt() == 0 ? null : in.readInt(), in.readInt() == 0 ? null : in.readInt(), in.readString(), in.readString(), in.readInt() == 0 ? null : in.readInt(), in.readString(), in.readString(), in.readInt() != 0 ? in.readInt() : null, in.readString());
      }

      @Override public Object[] newArray(int size) {
         // Returns an array of the requested size filled with nulls, which Parcel uses when
         // reading Tariff arrays.
         return new Tariff[size];
      }
   }
}
