/*
 * Mutable value holder for one sale item description: a numeric id, the sale item reference, a
 * language code and two texts. Equality, hashing and the string form all cover the same five
 * fields. The no-argument constructor goes through the masked constructor with every default
 * applied.
 */
package app.sale;

import format.ToStringFormatter;
import kotlin.jvm.internal.Intrinsics;

public final class SaleItemDescription {
   public int id;

   public Integer saleItemId;
   public String languageCode;
   public String fullDescription;
   public String description;

   // Each set bit of mask replaces the matching argument with its default value.
   public SaleItemDescription(Integer saleItemId, String languageCode, String fullDescription, String description, int mask) {
      // No constructor takes id, so it always starts at 0. Bit 1 of mask is never tested. Bits 2,
      // 4, 8 and 16 map to saleItemId, languageCode, fullDescription and description. For example,
      // mask 6 gives saleItemId 0 and languageCode "", while both texts come from the arguments.
      this.id = 0;
      this.saleItemId = (mask & 2) != 0 ? Integer.valueOf(0) : saleItemId;
      this.languageCode = (mask & 4) != 0 ? "" : languageCode;
      this.fullDescription = (mask & 8) != 0 ? "" : fullDescription;
      this.description = (mask & 16) != 0 ? "" : description;
   }

   public SaleItemDescription() {
      // 31 sets bits 1 through 16, so the null arguments are never stored: the result has
      // saleItemId 0 and three empty strings.
      this(null, null, null, null, 31);
   }

   @Override public boolean equals(Object other) {
      if (this == other) return true;
      if (!(other instanceof SaleItemDescription)) return false;
      SaleItemDescription x = (SaleItemDescription) other;
      if (this.id != x.id) return false;
      // Nullable fields are compared null-safely, so two nulls count as equal.
      if (!Intrinsics.areEqual(this.saleItemId, x.saleItemId)) return false;
      if (!Intrinsics.areEqual(this.languageCode, x.languageCode)) return false;
      if (!Intrinsics.areEqual(this.fullDescription, x.fullDescription)) return false;
      if (!Intrinsics.areEqual(this.description, x.description)) return false;
      return true;
   }

   @Override public int hashCode() {
      // A multiply-by-31 chain over the fields equals uses. A default instance hashes to 0,
      // because id, saleItemId 0 and every empty string each contribute 0.
      int result = Integer.hashCode(this.id) * 31;
      result = (result + (this.saleItemId == null ? 0 : this.saleItemId.hashCode())) * 31;
      result = (result + (this.languageCode == null ? 0 : this.languageCode.hashCode())) * 31;
      result = (result + (this.fullDescription == null ? 0 : this.fullDescription.hashCode())) * 31;
      return result + (this.description == null ? 0 : this.description.hashCode());
   }

   @Override public String toString() {
      StringBuilder builder = new StringBuilder("SaleItemDescription(id=");
      builder.append(this.id);
      builder.append(", saleItemId=");
      builder.append(this.saleItemId);
      builder.append(", languageCode=");
      builder.append(this.languageCode);
      builder.append(", fullDescription=");
      builder.append(this.fullDescription);
      builder.append(", description=");
      return ToStringFormatter.finish(builder, this.description, ')');
   }
}
